/*
 * Renders a WalletMonthTitleBean as a clickable section header in a MultiType list. The holder's
 * constructor stores the Context in mContext, which binding uses to format the header text. The
 * constructor also attaches a click listener that passes the container layout and its adapter
 * position to the OnItemClickListener given to the binder's constructor.
 */
package com.quararix.mk.manage.module.wallet.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.wallet.bean.WalletMonthTitleBean;

import me.drakeet.multitype.ItemViewBinder;

public class WalletSectionTitleViewBinder extends ItemViewBinder<WalletMonthTitleBean, WalletSectionTitleViewBinder.ItemViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public WalletSectionTitleViewBinder(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_wallet_sectiontitle, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ItemViewHolder holder, @NonNull final WalletMonthTitleBean item) {
        String title = item.getTitle();
        // Only a title containing a dash is formatted: for the title "a-b", the parts "a" and "b"
        // fill the format's two placeholders; a title without a dash leaves tv_message with
        // whatever text it already had.
        if(title.contains("-")){
            String[] split = title.split("-");
            String message = String.format(mContext.getResources().getString(R.string.wallet_sectiontitle_message), split[0], split[1]);
            holder.tv_message.setText(message);
        }
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_wallet_sectiontitle)
        RelativeLayout rl_sectiontitle;
        @BindView(R.id.tv_message)
        TextView tv_message;


        public ItemViewHolder(final View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            rl_sectiontitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that arrives while the holder has no adapter position, such as
                    // during removal, is dropped so that no invalid index reaches the listener.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener may be null, in which case clicks do nothing.
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(rl_sectiontitle, getAdapterPosition());
                    }
                }
            });
        }
    }
}
