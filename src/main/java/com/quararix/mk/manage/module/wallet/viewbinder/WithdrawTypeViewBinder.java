/*
 * Renders each PayChannelBean as a withdrawal-channel row with its name, channel icon and a
 * binding-status line, and reports taps on the row container to the OnItemClickListener passed in.
 * As in the other binders here, the holder constructor stores the Context in mContext for binding
 * to use.
 */
package com.quararix.mk.manage.module.wallet.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.wallet.bean.PayChannelBean;

import me.drakeet.multitype.ItemViewBinder;

public class WithdrawTypeViewBinder extends ItemViewBinder<PayChannelBean, WithdrawTypeViewBinder.ItemViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public WithdrawTypeViewBinder(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_withdraw_mode, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ItemViewHolder holder, @NonNull final PayChannelBean item) {
        holder.tv_name.setText(item.getPayChannelDesc());
        // A value of 1 shows the username in the priority text in yellow. A value of 0 shows grey
        // text: the bound text with the username when hasBind is 1, or a fixed prompt otherwise.
        // Any other value leaves the status line's text and colour unchanged.
        int defaultPayChannel = item.getDefaultPayChannel();
        if(defaultPayChannel==1){
            holder.tv_bd.setText(String.format(mContext.getString(R.string.has_binding_priority), item.getUsername()));
            holder.tv_bd.setTextColor(mContext.getResources().getColor(R.color.yellow_b78140));
        } else if(defaultPayChannel==0){
            holder.tv_bd.setTextColor(mContext.getResources().getColor(R.color.gray_acb3c9));
            if(item.getHasBind()==1){
                holder.tv_bd.setText(String.format(mContext.getString(R.string.has_binding), item.getUsername()));
            } else {
                holder.tv_bd.setText("立即绑定");
            }
        }
        // Comparing from the literal side lets a null channel fall through without an exception;
        // channels other than the two named keep the icon the view already had.
        if("ALIPAY".equals(item.getPayChannel())){
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zfb), null, null, null);
        } else if("WECHATPAY".equals(item.getPayChannel())){
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_wechat), null, null, null);
        }
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_bd)
        TextView tv_bd;
        @BindView(R.id.rl_mode)
        RelativeLayout rl_mode;


        public ItemViewHolder(final View itemView) {
            super(itemView);
            // Overwrites the binder-wide context each time a holder is created.
            mContext = itemView.getContext();
            rl_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made while the holder has no adapter position are ignored, so the
                    // listener never receives NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(rl_mode, getAdapterPosition());
                    }
                }
            });
        }
    }
}
