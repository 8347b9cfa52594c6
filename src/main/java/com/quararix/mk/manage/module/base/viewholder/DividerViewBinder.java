/*
 * Renders a DividerBean as a fixed blank row. Each holder inflates item_divider, and binding
 * changes nothing because the bean carries no display data.
 */
package com.quararix.mk.manage.module.base.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.DividerBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 列表中的空白分隔行
 */
public class DividerViewBinder extends ItemViewBinder<DividerBean, BaseViewHolder> {

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView, not the inflater, adds the row to parent.
        View view = inflater.inflate(R.layout.item_divider, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Left empty on purpose, since every divider row looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull DividerBean item) {
    }
}
