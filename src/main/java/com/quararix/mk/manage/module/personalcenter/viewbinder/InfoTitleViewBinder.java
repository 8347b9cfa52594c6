/*
 * Shows section-title rows in a MultiTypeAdapter list and sets each row's only text view to the
 * bean's title; these rows do not respond to taps.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.personalcenter.bean.InfoTitleBean;

import me.drakeet.multitype.ItemViewBinder;

public class InfoTitleViewBinder extends ItemViewBinder<InfoTitleBean, InfoTitleViewBinder.ItemViewHolder> {


    /**
     * Holds no state, so one instance can serve every title row.
     */
    public InfoTitleViewBinder() {

    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_infotitle, container, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull InfoTitleBean item) {
        // Every bind overwrites the text, so a recycled holder never shows an old title.
        holder.tv_title.setText(item.getTitle());
    }

    /**
     * Adds nothing beyond the bound tv_title field.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_infotitle)
        TextView tv_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
