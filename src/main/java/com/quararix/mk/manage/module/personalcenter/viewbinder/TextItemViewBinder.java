/*
 * Shows a two-line text row: onCreateViewHolder inflates item_text, and onBindViewHolder copies
 * the item's title and message into the holder's views, with no click handling.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.personalcenter.bean.TextItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class TextItemViewBinder extends ItemViewBinder<TextItemBean, TextItemViewBinder.ItemViewHolder> {
    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_text, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, TextItemBean item) {
        // Both texts are set on every bind, so a reused holder never keeps an earlier item's text.
        holder.tv_title.setText(item.getTitle());
        holder.tv_message.setText(item.getMessage());
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_message)
        TextView tv_message;

        /**
         * Holds only the two bound TextViews; the constructor adds no listeners.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
