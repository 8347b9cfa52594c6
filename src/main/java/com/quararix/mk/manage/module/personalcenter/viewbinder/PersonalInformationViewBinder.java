/*
 * Shows one row of a driver's personal information list in a multitype RecyclerView list, taking
 * the row's title and value from the item's numeric type and the driver data given at
 * construction. onCreateViewHolder inflates the row and builds a holder that passes row clicks,
 * with their adapter position, to the listener. onBindViewHolder then fills that holder. Every row
 * reads the same DriverInfoBean, so a change to it shows up only when rows are bound again.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.DriverInfoBean;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.personalcenter.bean.PersonalInformationItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class PersonalInformationViewBinder extends ItemViewBinder<PersonalInformationItemBean, PersonalInformationViewBinder.ItemViewHolder> {
    /**
     * Set from each holder's view context as holders are created, so it holds the context of the
     * most recent one.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private DriverInfoBean mDriverInfoBean;

    /**
     * Either argument may be null: a null listener makes clicks do nothing, and a null driver bean
     * makes binding leave rows untouched.
     */
    public PersonalInformationViewBinder(OnItemClickListener onItemClickListener, DriverInfoBean driverInfoBean) {
        this.mOnItemClickListener = onItemClickListener;
        this.mDriverInfoBean = driverInfoBean;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        View view = inflater.inflate(R.layout.item_personalinformation, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, PersonalInformationItemBean item) {
        //需要判空,否则会出现崩溃的情况
        if (mDriverInfoBean == null) {
            // Returning here skips every setText, so a reused row keeps the texts it had before.
            return;
        }

        // The arrow is hidden first because holders are reused; only types 12, 13 and 14 turn it
        // back on, so a row reused from an arrow row loses its arrow.
        holder.iv_arrow.setVisibility(View.GONE);

        // Example: an item of type 5 gets the phoneno title and the driver's phone as content,
        // while a type outside 1 to 14 falls to default and changes no text.
        switch (item.getType()) {
            case 1:
                holder.tv_title.setText(R.string.avatar);
                holder.tv_content.setText("");
                break;
            case 2:
                holder.tv_title.setText(R.string.name);
                holder.tv_content.setText(mDriverInfoBean.getDriverName());
                break;
            case 3:
                holder.tv_title.setText(R.string.identity_card);
                holder.tv_content.setText(mDriverInfoBean.getIdCarNo());
                break;
            case 4:
                holder.tv_title.setText(R.string.identity_card_date);
                holder.tv_content.setText(mDriverInfoBean.getLicenseIssueDate());
                break;
            case 5:
                holder.tv_title.setText(R.string.phoneno);
                holder.tv_content.setText(mDriverInfoBean.getDriverPhone());
                break;
            case 6:
                holder.tv_title.setText(R.string.car_no);
                holder.tv_content.setText(mDriverInfoBean.getCarNo());
                break;
            case 7:
                holder.tv_title.setText(R.string.car_type);
                holder.tv_content.setText(mDriverInfoBean.getCarGroupName());
                break;
            case 8:
                holder.tv_title.setText(R.string.car_holder);
                holder.tv_content.setText(mDriverInfoBean.getVehicleOwner());
                break;
            case 9:
                holder.tv_title.setText(R.string.driving_license_date);
                holder.tv_content.setText(mDriverInfoBean.getCarBookDate());
                break;
            case 10:
                holder.tv_title.setText(R.string.company);
                holder.tv_content.setText(mDriverInfoBean.getCompany());
                break;
            case 11:
                holder.tv_title.setText(R.string.city);
                holder.tv_content.setText(mDriverInfoBean.getCityName());
                break;
            case 12:
                // Uses the same title as type 3, but shows the fixed audit_success text instead of
                // the card number, and adds an arrow.
                holder.tv_title.setText(R.string.identity_card);
                holder.tv_content.setText(R.string.audit_success);
                holder.iv_arrow.setVisibility(View.VISIBLE);
                break;
            case 13:
                holder.tv_title.setText(R.string.driving_licence);
                holder.tv_content.setText(R.string.audit_success);
                holder.iv_arrow.setVisibility(View.VISIBLE);
                break;
            case 14:
                holder.tv_title.setText(R.string.passenger_qrcode);
                holder.tv_content.setText("");
                holder.iv_arrow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Inner, non-static class, so its click handler can reach the outer listener and mContext.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_personalinformation)
        RelativeLayout rl_personalinformationitem;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            // rl_personalinformationitem is used right after super returns, so the view fields
            // must already be bound by then.
            rl_personalinformationitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is no longer tied to an adapter item, for
                    // example while it is being removed, so the click is dropped rather than
                    // reporting -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(rl_personalinformationitem, getAdapterPosition());
                    }
                }
            });
        }
    }
}
