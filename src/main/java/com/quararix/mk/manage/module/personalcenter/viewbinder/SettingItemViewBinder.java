/*
 * Shows one row of a settings list, with the title chosen from the item's type constant; a click
 * on the row reports its adapter position to the listener passed in. Each holder inflates the row
 * layout and wires its click handler when created, and binding changes only the title text.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.personalcenter.bean.SettingItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class SettingItemViewBinder extends ItemViewBinder<SettingItemBean, SettingItemViewBinder.ItemViewHolder> {
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public SettingItemViewBinder(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies the layout params; false leaves attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.item_setting, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, SettingItemBean item) {
        // Only tv_title changes here, so a type that matches none of the constants keeps whatever
        // title the reused holder last showed.
        switch (item.getType()) {
            case SettingItemBean.UPDATEPASSWORD:
                holder.tv_title.setText(R.string.updatepassword);
                break;
            case SettingItemBean.PRICERULE:
                holder.tv_title.setText(R.string.pricerule);
                break;
            case SettingItemBean.FEEDBACK:
                holder.tv_title.setText(R.string.feedback);
                break;
            case SettingItemBean.ABOUT:
                holder.tv_title.setText(R.string.about);
                break;
            case SettingItemBean.NAVIGATION:
                holder.tv_title.setText(R.string.default_navigation);
                break;
            case SettingItemBean.RECORD:
                holder.tv_title.setText(R.string.record_agreement);
                break;
            default:
                break;
        }
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_setting)
        RelativeLayout rl_itemsetting;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Used right after super returns, so the view fields must already be bound by then.
            rl_itemsetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder no longer attached to an adapter item reports NO_POSITION, and such
                    // clicks are dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        // Passes the row view and its position, not the item, so the listener must
                        // look up the item by position in its own list.
                        mOnItemClickListener.onItemClick(rl_itemsetting, getAdapterPosition());
                    }
                }
            });
        }
    }
}
