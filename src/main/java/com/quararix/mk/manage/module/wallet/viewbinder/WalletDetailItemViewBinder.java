/*
 * Renders one IncomeBean as a wallet transaction row in a MultiType list. onCreateViewHolder
 * inflates the row layout, and the holder's constructor stores the Context in the shared mContext
 * field, which onBindViewHolder then uses for strings and colours. Binding fills the time, title
 * and amount. It shows or hides the reference number and the two description lines depending on
 * whether their text is empty, and it picks the amount colour from the operation type.
 */
package com.quararix.mk.manage.module.wallet.viewbinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.home.bean.IncomeBean;

import me.drakeet.multitype.ItemViewBinder;

public class WalletDetailItemViewBinder extends ItemViewBinder<IncomeBean, WalletDetailItemViewBinder.ItemViewHolder> {

    /**
     * Set by every ItemViewHolder constructor rather than passed in, so it holds the context of
     * the most recently created holder; binding relies on at least one holder having been created
     * first.
     */
    private Context mContext;

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_wallet_detail, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ItemViewHolder holder, @NonNull final IncomeBean item) {
        holder.tv_time.setText(item.getOperateDate());
        final String orderNo = item.getOrderNo();
        // An empty order number hides the reference line entirely; otherwise type 301 formats it
        // with the serial-number string and every other type with the order-number string.
        if (Utils.isEmpty(orderNo)) {
            holder.tv_orderstatus.setVisibility(View.GONE);
        } else {
            holder.tv_orderstatus.setVisibility(View.VISIBLE);
            if(item.getOperateType()==301){
                holder.tv_orderstatus.setText(String.format(mContext.getString(R.string.serialno), orderNo));
            } else {
                holder.tv_orderstatus.setText(String.format(mContext.getString(R.string.incmoe_orderno), orderNo));
            }
        }

        // Each description line is shown only when its text is non-empty and is hidden explicitly
        // otherwise, so a recycled row does not keep the previous item's line.
        if(!Utils.isEmpty(item.getPayChannelDesc())){
            holder.tv_line1.setVisibility(View.VISIBLE);
            holder.tv_line1.setText(item.getPayChannelDesc());
        } else {
            holder.tv_line1.setVisibility(View.GONE);
        }

        if(!Utils.isEmpty(item.getStatusDesc())){
            holder.tv_line2.setVisibility(View.VISIBLE);
            holder.tv_line2.setText(item.getStatusDesc());
        } else {
            holder.tv_line2.setVisibility(View.GONE);
        }
        // Types 301, 401 to 404 and 601 draw the amount in the dark colour; any other type, for
        // example 101, gets the yellow colour.
        if(item.getOperateType()==301||item.getOperateType()==401
                ||item.getOperateType()==402||item.getOperateType()==403
                ||item.getOperateType()==404||item.getOperateType()==601){
            holder.tv_consume_money.setTextColor(ContextCompat.getColor(mContext,R.color.black_262f52));
        } else {
            holder.tv_consume_money.setTextColor(ContextCompat.getColor(mContext,R.color.yellow_b78140));
        }

        holder.tv_consume_money.setText(item.getAmount());
        holder.tv_title.setText(item.getOperateTypeDesc());
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_line1)
        TextView tv_line1;
        @BindView(R.id.tv_line2)
        TextView tv_line2;
        @BindView(R.id.tv_orderstatus)
        TextView tv_orderstatus;
        @BindView(R.id.tv_consume_money)
        TextView tv_consume_money;
        @BindView(R.id.tv_title)
        TextView tv_title;


        public ItemViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
        }
    }

    /**
     * Places the success icon at the start of the text; the drawable's bounds are set to its
     * minimum size because setCompoundDrawables draws with whatever bounds the drawable already
     * has.
     */
    private void setDrawable(TextView tv) {
        Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_success_orange);
        if(null!=drawable){
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void setDrawable(TextView tv, int status) {
        // Statuses 0 and 1 share one icon and status 2 gets another; any other status leaves the
        // view's drawables as they are.
        switch (status){
            case 0:
            case 1:
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_zfb_blue);
                if(null!=drawable){
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 2:
                Drawable drawable_wechat= mContext.getResources().getDrawable(R.drawable.ic_round_wechat);
                if(null!=drawable_wechat){
                    drawable_wechat.setBounds(0, 0, drawable_wechat.getMinimumWidth(), drawable_wechat.getMinimumHeight());
                    tv.setCompoundDrawables(drawable_wechat, null, null, null);
                }
                break;
        }
    }
}
