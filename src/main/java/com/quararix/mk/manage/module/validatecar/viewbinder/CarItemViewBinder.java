/*
 * Shows one car as a clickable list row and passes row taps to a listener. onCreateViewHolder
 * inflates the row and builds the holder, whose constructor puts one click handler on the whole
 * row container. onBindViewHolder fills the four labels from the bean.
 */
package com.quararix.mk.manage.module.validatecar.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.validatecar.bean.CarBean;

import me.drakeet.multitype.ItemViewBinder;

public class CarItemViewBinder extends ItemViewBinder<CarBean, CarItemViewBinder.ItemViewHolder> {


    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public CarItemViewBinder(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_carlist, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, CarBean item) {
        // Prefixes the VIN with a label and a full-width colon. For example, vin ABC123 shows as
        // VIN：ABC123, and a null vin shows as VIN：null.
        holder.tv_vin.setText("VIN："+item.getVin());
        holder.tv_color.setText(item.getColor());
        // The year label is filled from getPropertyName, not from a year field of the bean.
        holder.tv_year.setText(item.getPropertyName());
        holder.tv_status.setText(item.getStatusDesc());
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_carlist)
        RelativeLayout item_carlist;
        @BindView(R.id.tv_vin)
        TextView tv_vin;
        @BindView(R.id.tv_color)
        TextView tv_color;
        @BindView(R.id.tv_year)
        TextView tv_year;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the binder's shared context with the context of its own
            // view.
            mContext = itemView.getContext();
            // The whole row container is the tap target. The listener receives that container view
            // and the row's adapter position, and taps on a row whose position is NO_POSITION are
            // ignored.
            item_carlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position is read again after that check. A null listener makes the tap
                    // do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item_carlist, getAdapterPosition());
                    }
                }
            });
        }
    }
}
