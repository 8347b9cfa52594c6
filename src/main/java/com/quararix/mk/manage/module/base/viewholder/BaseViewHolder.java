/*
 * Base holder for list rows: constructing one binds the subclass's annotated views from the row
 * view. They are therefore ready as soon as the subclass constructor body runs.
 */
package com.quararix.mk.manage.module.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 列表ViewHolder基类，构造时绑定子类的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
