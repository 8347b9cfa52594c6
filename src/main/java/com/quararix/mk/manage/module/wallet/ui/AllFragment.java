/*
 * Shows one wallet ledger list, chosen by the type in its arguments, and fills it a month at a
 * time from the wallet-detail endpoint. getData asks for mThisMonth at page mPage. A reply either
 * appends rows, advances the page and enables load-more, or, when the month ends, appends the last
 * rows plus one title row naming the next month. The title row's binder reaches onItemClick, which
 * moves paging to that month from page 1, with mIsLoading blocking overlapping taps. A matching
 * EventBus event empties the list and starts again from the current month.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.TimeUtils;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshFragment;
import com.quararix.mk.manage.module.home.bean.IncomeBean;
import com.quararix.mk.manage.module.wallet.bean.WalletDetailBean;
import com.quararix.mk.manage.module.wallet.bean.WalletDetailPOJO;
import com.quararix.mk.manage.module.wallet.bean.WalletMonthTitleBean;
import com.quararix.mk.manage.module.wallet.viewbinder.WalletDetailItemViewBinder;
import com.quararix.mk.manage.module.wallet.viewbinder.WalletSectionTitleViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllFragment extends BaseSmartRefreshFragment implements OnItemClickListener {

    @BindView(R.id.common_recycler_view)
    RecyclerView mRecyclerView;

    private Activity mActivity;
    /**
     * Read from the wallet_type argument in initData and sent with every request.
     */
    private int mType;
    private MultiTypeAdapter mAdapter;
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * The month named by the latest reply's getNextMonth. onItemClick copies it into mThisMonth.
     */
    private String mLastMoth;
    private String mThisMonth;
    /**
     * The next page to ask for within mThisMonth. It goes back to 1 when a month ends, when a
     * title is tapped, and on the withdraw event.
     */
    private int mPage = 1;
    /**
     * Set only by onItemClick and cleared in onComplete. onLoadMore and the event handler neither
     * check it nor set it.
     */
    private boolean mIsLoading = false;
    /**
     * The single title row now in mItems, kept so the next successful reply can find it and remove
     * it.
     */
    private WalletMonthTitleBean mWalletMonthTitleBean;

    public static AllFragment newInstance(int type) {
        AllFragment walletFragment = new AllFragment();
        Bundle bundle = new Bundle();
        // initData reads this key back. A fragment created without this bundle would fail at
        // getArguments() there.
        bundle.putInt("wallet_type", type);
        walletFragment.setArguments(bundle);
        return walletFragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_smartrefresh_recyclerview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        hideLoadingLayout();
        // Both gestures start off. onSuccess turns load-more on only while the server reports that
        // more pages remain in the month.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // mActivity and mThisMonth must be set before getData runs, because the request sends
        // mThisMonth and the callbacks check mActivity.
        mActivity = getActivity();
        mThisMonth = TimeUtils.formatCurrentToYYYYMM();
        mType = getArguments().getInt("wallet_type");
        getData();
    }

    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(IncomeBean.class, new WalletDetailItemViewBinder());
        // The title binder gets this fragment as its listener, and that is how a tap on a month
        // title reaches onItemClick.
        mAdapter.register(WalletMonthTitleBean.class, new WalletSectionTitleViewBinder(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItems(mItems);
    }

    private void getData() {
        // mType, mThisMonth and mPage are read when the call is made. The callback then moves
        // mPage on, so the next call carries on where this one stopped.
        MKClient.getDownloadService().getWalletDetail(TAG, mType, mThisMonth, mPage).enqueue(new MKCallback<WalletDetailPOJO>() {
            @Override
            public void onSuccess(WalletDetailPOJO obj) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                // A reply with no data changes nothing, including mPage, so the next load asks for
                // the same page again.
                if (obj == null || obj.getData() == null) {
                    return;
                }

                // Only one title row exists at a time. It goes once the month it names has come
                // in, so a failed reply leaves it to be tapped again.
                if (mItems.contains(mWalletMonthTitleBean)) {
                    mItems.remove(mWalletMonthTitleBean);
                }
                WalletDetailBean data = obj.getData();
                // 如果需要展开更多，这个是展开的月份
                mLastMoth = data.getNextMonth();

                ArrayList<IncomeBean> list = data.getList();
                // Example: take a month served in three pages. Pages 1 and 2 come back with isEnd
                // 0, so mPage goes 1→2→3 and load-more stays on. Page 3 comes back with isEnd 1,
                // so its rows are appended, mPage returns to 1, load-more turns off, and a title
                // row for getNextMonth closes the list.
                if (data.getIsEnd() == 1) {
                    // 结束了，重置page
                    mPage = 1;
                    // 没有更多数据了
                    mRefreshLayout.setEnableLoadMore(false);
                    // 添加收益
                    if (!Utils.isEmpty(list)) {
                        mItems.addAll(list);
                    }
                    // 添加月份
                    mWalletMonthTitleBean = new WalletMonthTitleBean(data.getNextMonth());
                    mItems.add(mWalletMonthTitleBean);
                } else {
                    // 没有结束，page++
                    mPage++;
                    mRefreshLayout.setEnableLoadMore(true);
                    mItems.addAll(list);
                }
                // The whole list is refreshed because one reply can both remove the title row and
                // add rows.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (mActivity.isFinishing()) {
                    return;
                }

                // The list, mPage and any title row stay as they were, so the same page or month
                // can be asked for again.
                ToastNewUitl.showShort(errorMsg);
            }

            @Override
            public void onComplete() {
                // Clears the guard that onItemClick set, so another month title can be tapped.
                mIsLoading = false;
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!mIsLoading) {
            // Rows already shown stay in place, and the new month's rows are appended below them.
            mThisMonth = mLastMoth;
            mPage = 1;
            mIsLoading = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventBusItem) {
        // Only this event type restarts the list. Every other EventBusItem is ignored.
        if ("com.quararix.mk.managewithdraw_success".equals(eventBusItem.getEventType())) {
            mThisMonth = TimeUtils.formatCurrentToYYYYMM();
            mPage = 1;
            mItems.clear();
            // Notifying right after the clear removes the old rows before the new reply arrives.
            // mWalletMonthTitleBean still refers to the removed row, so the next contains check
            // finds nothing to remove.
            mAdapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
        // The load-more indicator closes after a fixed 1000 ms, whether or not the reply has
        // arrived by then.
        refreshLayout.finishLoadMore(1000);
    }
}
