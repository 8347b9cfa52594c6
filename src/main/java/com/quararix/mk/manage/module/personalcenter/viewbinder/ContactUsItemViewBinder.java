/*
 * Draws contact-us rows in a MultiTypeAdapter list: each row's title comes from the bean's type
 * and its content from the bean's message. Taps on a row go to the OnItemClickListener given to
 * the constructor, along with the row layout and its adapter position, so the listener can find
 * the bean in its own list.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.viewholder.BaseViewHolder;
import com.quararix.mk.manage.module.personalcenter.bean.ContactUsItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class ContactUsItemViewBinder extends ItemViewBinder<ContactUsItemBean, ContactUsItemViewBinder.ItemViewHolder> {
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public ContactUsItemViewBinder(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_contactus, container, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull ContactUsItemBean item) {
        // Reset first because holders are recycled; without this, a row that once showed the
        // customer arrow would keep it.
        holder.iv_arrow.setVisibility(View.GONE);

        // A type that matches no case leaves tv_title as it was last set on this holder, while
        // tv_content is still updated.
        switch (item.getType()) {
            case ContactUsItemBean.CUSTOMER:
                // 只有客服电话可点击
                holder.iv_arrow.setVisibility(View.VISIBLE);
                holder.tv_title.setText(R.string.customer_phone);
                break;
            case ContactUsItemBean.URL:
                holder.tv_title.setText(R.string.web_url);
                break;
            case ContactUsItemBean.QQ:
                holder.tv_title.setText(R.string.qq);
                break;
            case ContactUsItemBean.WECHAT:
                holder.tv_title.setText(R.string.wechat);
                break;
            case ContactUsItemBean.ADDRESS:
                holder.tv_title.setText(R.string.contact_address);
                break;
        }
        holder.tv_content.setText(item.getMessage());
    }

    /**
     * Inner rather than static, so the click handler can reach the binder's mOnItemClickListener.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_contactus)
        RelativeLayout rl_item_contactus;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // rl_item_contactus must already be filled when super returns, or this line throws.
            rl_item_contactus.setOnClickListener(new View.OnClickListener() {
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
                        mOnItemClickListener.onItemClick(rl_item_contactus, getAdapterPosition());
                    }
                }
            });
        }
    }
}
