/*
 * Shows one accessory as a list row with a name and a pair of radio buttons, and reports taps on
 * either button to a listener. onCreateViewHolder inflates the row layout and builds the holder,
 * whose constructor attaches the click handlers. onBindViewHolder then sets the text, the checked
 * button and the button labels from the bean. The holder is an inner class, so its handlers read
 * the binder's listener field directly.
 */
package com.quararix.mk.manage.module.validatecar.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.validatecar.bean.AccessoryBean;

import me.drakeet.multitype.ItemViewBinder;

public class AccessoryItemViewBinder extends ItemViewBinder<AccessoryBean, AccessoryItemViewBinder.ItemViewHolder> {


    private Context mContext;
    /**
     * May be null; taps on the buttons then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public AccessoryItemViewBinder(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_accessory, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, AccessoryBean item) {
        holder.tv_name.setText(item.getAccessoryName());
        // Status 2 checks the no button; any other value, 0 or 1 alike, checks the has button.
        // Both buttons are set every time because a recycled holder keeps the checked state of its
        // previous item.
        if (item.getAccessoryStatus() == 2){
            holder.radio_no.setChecked(true);
            holder.radio_has.setChecked(false);
        }else {
            holder.radio_no.setChecked(false);
            holder.radio_has.setChecked(true);
        }

        // Show type 1 labels the pair as have/none; any other value labels it as good/damaged.
        if (item.getAccessoryShowType() == 1) {
            holder.radio_has.setText("有");
            holder.radio_no.setText("无");
        } else {
            holder.radio_has.setText("良好");
            holder.radio_no.setText("损坏");
        }
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.radio_has)
        RadioButton radio_has;
        @BindView(R.id.radio_no)
        RadioButton radio_no;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the binder's single shared context with the context of
            // its own view.
            mContext = itemView.getContext();
            // The listener gets the clicked button itself plus the position, so it can tell which
            // choice was tapped. getAdapterPosition is NO_POSITION while the item is being removed
            // or is not yet laid out, and such taps are dropped.
            radio_has.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(radio_has, getAdapterPosition());
                    }
                }
            });
            radio_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(radio_no, getAdapterPosition());
                    }
                }
            });
        }
    }
}
