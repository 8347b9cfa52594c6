/*
 * Renders plain String items of a multi-type list as section headers by inflating
 * item_city_sectiontitle and putting the string into its title view; it holds no state and handles
 * no clicks.
 */
package com.quararix.mk.manage.module.login.viewbinder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class CitySectionTitleViewBinder extends ItemViewBinder<String, CitySectionTitleViewBinder.ItemViewHolder>{
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city_sectiontitle, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull String s) {
        // The item itself is the header text and is shown unchanged; no formatting or lookup
        // happens here.
        holder.tv_title.setText(s);
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
