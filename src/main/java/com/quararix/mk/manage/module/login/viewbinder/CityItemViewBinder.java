/*
 * Binds each CityBean in a multi-type RecyclerView list to an item_city row that shows the city
 * name and, only for the first city of its letter section, a letter header. The hosting
 * ChooseCityActivity does the section lookup, mapping positions to sections and back. A tap on the
 * name goes to the supplied click listener with the row's current adapter position.
 */
package com.quararix.mk.manage.module.login.viewbinder;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.choosecity.CityBean;
import com.quararix.mk.manage.module.login.ui.ChooseCityActivity;

import me.drakeet.multitype.ItemViewBinder;

public class CityItemViewBinder extends ItemViewBinder<CityBean, CityItemViewBinder.ItemViewHolder>{

    /**
     * Supplies getSectionForPosition and getPositionForSection, so the header logic depends on how
     * the activity orders the list.
     */
    private ChooseCityActivity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public CityItemViewBinder(ChooseCityActivity activity, OnItemClickListener onItemClickListener) {
        this.mActivity = activity;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull CityBean cityBean) {
        int position = holder.getAdapterPosition();
        // Example: if the activity reports that the section covering positions 4 to 6 begins at 4,
        // row 4 shows its letter and rows 5 and 6 hide the title.
        int nowSection = mActivity.getSectionForPosition(position);
        //这里通过判断当前item的位置是不是该section的第一个Item位置,从而决定是否显示和title；
        if (holder.getAdapterPosition() == mActivity.getPositionForSection(nowSection)) {
            //说明是Title
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(cityBean.getCityLetter());
        } else {
            // Setting GONE explicitly matters because holders are recycled; a row that once showed
            // a header would otherwise keep showing it.
            holder.tv_title.setVisibility(View.GONE);
        }
        holder.tv_cityname.setText(cityBean.getCityName());
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_cityname)
        TextView tv_cityname;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_cityname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Judge if value legal (>= 0)
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Execute the event
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(tv_cityname, getAdapterPosition());
                    }
                }
            });
        }
    }
}
