/*
 * Renders each PersonalCenterItemBean as one grid cell. onCreateViewHolder inflates the cell, and
 * ItemViewHolder sizes it and reports clicks to the listener passed in. onBindViewHolder chooses a
 * title and an icon by the item's type. The listener receives the container view and the adapter
 * position, which the caller uses to find the item in its own list. SPANCOUNT is shared with the
 * grid's layout manager, so the cells fill one row exactly.
 */
package com.quararix.mk.manage.module.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.home.bean.PersonalCenterItemBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * description:个人中心的item约束
 */
public class PersonalCenterItemViewBinder extends ItemViewBinder<PersonalCenterItemBean, PersonalCenterItemViewBinder.ItemViewHolder> {


    /**
     * May be null, in which case clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 每行的个数
     */
    public static int SPANCOUNT = 3;

    public PersonalCenterItemViewBinder(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only for its layout params.
        View view = inflater.inflate(R.layout.item_personalcenter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull PersonalCenterItemBean item) {
        // A type with no case leaves the title and icon as the recycled holder last showed them.
        switch (item.getType()) {
            /*个人中心的item*/
            case PersonalCenterItemBean.INFORMATION: // 个人资料
                holder.tv_title.setText(R.string.personalcenter_information);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_information);
                break;
            case PersonalCenterItemBean.ORDER: // 我的订单
                holder.tv_title.setText(R.string.personalcenter_myorder);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_order);
                break;
            case PersonalCenterItemBean.STATUS_TEST:
                holder.tv_title.setText(R.string.personalcenter_statustest);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_ordertest);
                break;
            case PersonalCenterItemBean.CAR: // 我的车辆
                holder.tv_title.setText(R.string.personalcenter_mycar);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_car);
                break;
            case PersonalCenterItemBean.GRADE:
                holder.tv_title.setText(R.string.personalcenter_grade);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_grade);
                break;
            case PersonalCenterItemBean.CUSTOMER: // 客服电话
                holder.tv_title.setText(R.string.personalcenter_customer);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_customer);
                break;
            case PersonalCenterItemBean.SETTING: // 设置
                holder.tv_title.setText(R.string.personalcenter_setting);
                holder.iv_icon.setImageResource(R.drawable.ic_personalcenter_setting);
                break;
            case PersonalCenterItemBean.WALLET: // 钱包
                holder.tv_title.setText(R.string.my_wallet);
                holder.iv_icon.setImageResource(R.drawable.ic_wallet);
                break;
        }
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_personalcenter)
        LinearLayout ll_personalcenteritem;
        @BindView(R.id.tv_personalcenter_itemtitle)
        TextView tv_title;
        @BindView(R.id.iv_personalcenter_itemicon)
        ImageView iv_icon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder and reads the position at click time, so it
            // stays correct after the holder is rebound.
            ll_personalcenteritem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the item is being removed or has not been laid out yet;
                    // such clicks are dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(ll_personalcenteritem, getAdapterPosition());
                    }
                }
            });
            initSize();
        }

        /**
         * 根据屏幕的大小来设置宽度
         */
        private void initSize() {
            ViewGroup.LayoutParams lp = ll_personalcenteritem.getLayoutParams();
            // Each cell gets an equal share of the screen width, for example 1080 px / 3 = 360 px;
            // integer division drops any remainder.
            lp.width = Utils.getScreenSize(itemView.getContext()).x / SPANCOUNT;
            ll_personalcenteritem.setLayoutParams(lp);
        }
    }
}
