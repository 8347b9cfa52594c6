/*
 * Renders a String list item as a state row. item_common_state holds a loading block and a no-data
 * block, and the item's text picks which one is visible.
 */
package com.quararix.mk.manage.module.base.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quararix.mk.manage.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 列表内的加载中("item_loading")与无数据("item_nodata")行
 */
public class RecyclerViewCommonBinder extends ItemViewBinder<String, BaseViewHolder> {

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_common_state, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull String item) {
        // Both views are looked up on every bind, because the holder keeps no references to them.
        View loading = holder.itemView.findViewById(R.id.ll_item_loading);
        View nodata = holder.itemView.findViewById(R.id.ll_item_nodata);
        // "item_loading" shows only the loading block and "item_nodata" only the no-data block.
        // Any other string hides both.
        loading.setVisibility("item_loading".equals(item) ? View.VISIBLE : View.GONE);
        nodata.setVisibility("item_nodata".equals(item) ? View.VISIBLE : View.GONE);
    }
}
