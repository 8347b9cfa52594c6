/*
 * Draws personal-information rows: a title marked with an asterisk when the field is required, a
 * value whose colour flags a passed identity-card check, and an arrow only on rows that can be
 * tapped. Taps on a row go to the constructor's OnItemClickListener along with the row layout and
 * its adapter position. The Context used for drawables, strings and colours is taken from a
 * holder's view and kept in mContext, so binding relies on this binder having created a holder
 * first.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.personalcenter.bean.PersonalInfoItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class PersonalInfoViewBinder extends ItemViewBinder<PersonalInfoItemBean, PersonalInfoViewBinder.ItemViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set in each ItemViewHolder constructor; null until the first row is created.
     */
    private Context mContext;

    public PersonalInfoViewBinder(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_personalinformation, container, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull PersonalInfoItemBean item) {
        // The asterisk goes on the left of the title, and the else branch clears it because a
        // recycled holder may still carry it.
        if (item.isMust()) {
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_asterisk), null, null, null);
        } else {
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        holder.tv_title.setText(item.getTitle());

        // Colour is only set when Utils.notEmpty accepts the value; otherwise tv_content keeps the
        // colour left from an earlier bind.
        if (Utils.notEmpty(item.getValue())) {
            //身份证检测通过显示黄色
            if (item.getValue().equals(mContext.getString(R.string.identity_card_tishi_tg))) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.yellow_b78140));
            } else {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.gray_9ca5b5));
            }
        }

        holder.tv_content.setText(item.getValue());

        // The arrow shows only for beans marked clickable, but the tap itself is still reported
        // for every row.
        holder.iv_arrow.setVisibility(item.isCanClick() ? View.VISIBLE : View.GONE);

    }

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
            // Every holder writes the same binder-wide field; all rows of one list share a
            // context, so the last write wins.
            mContext = itemView.getContext();

            rl_personalinformationitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or is not laid out yet, so there
                    // is no item to report.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    if (mOnItemClickListener != null) {
                        // The row layout is passed as the view so the listener can switch on its
                        // id.
                        mOnItemClickListener.onItemClick(rl_personalinformationitem, getAdapterPosition());
                    }
                }
            });
        }
    }
}
