/*
 * Shows each PullDownBean as an item_pulldown row whose title is the bean's key. A tap anywhere on
 * the row's LinearLayout goes to the listener given at construction, together with the row's
 * adapter position, so the caller looks up the chosen bean itself.
 */
package com.quararix.mk.manage.module.login.viewbinder;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.login.bean.PullDownBean;

import me.drakeet.multitype.ItemViewBinder;

public class PullDownViewBinder extends ItemViewBinder<PullDownBean, PullDownViewBinder.ItemViewHolder> {
    /**
     * May be null; clicks are then ignored after the position check.
     */
    private OnItemClickListener mOnItemClickListener;

    public PullDownViewBinder(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pulldown, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull PullDownBean pullDownBean) {
        // Only the key is displayed, and the click path passes a position, not the bean.
        holder.tv_title.setText(pullDownBean.getKey());
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.item_pulldown)
        LinearLayout item_pulldown;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Registered once per holder in the constructor rather than on each bind, so the
            // position is read at click time and stays current after the list shifts.
            item_pulldown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Judge if value legal (>= 0)
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Execute the event
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item_pulldown, getAdapterPosition());
                    }
                }
            });
        }
    }

}
