/*
 * Callback reporting a click on a list item view and its position.
 */
package com.quararix.mk.manage.module.base.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
