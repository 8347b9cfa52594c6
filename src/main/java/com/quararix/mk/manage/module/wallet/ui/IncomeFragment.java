/*
 * Lists wallet entries month by month. getData fetches mThisMonth at page mPage. Each reply either
 * appends rows and advances the page, or, once the month ends, appends its last rows and one title
 * row for the next month. The title binder calls back into onItemClick, which moves paging to that
 * month from page 1, with mIsLoading blocking overlapping taps. A matching EventBus event empties
 * mItems and restarts at the current month. newInstance sets no arguments, so nothing is read from
 * a bundle.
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
import com.quararix.mk.manage.common.util.TimeUtils;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshFragment;
import com.quararix.mk.manage.module.home.bean.IncomeBean;
import com.quararix.mk.manage.module.wallet.WalletService;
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

/**
 * Income-only wallet list. It pages month by month like AllFragment, but the type is fixed to
 * WalletDetailPOJO.TYPE_INCOME and requests go through WalletService.
 */
public class IncomeFragment extends BaseSmartRefreshFragment implements OnItemClickListener {

    @BindView(R.id.common_recycler_view)
    RecyclerView mRecyclerView;

    private Activity mActivity;
    private MultiTypeAdapter mAdapter;
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * The next month as reported by the latest successful reply. It is copied into mThisMonth when
     * a title is tapped.
     */
    private String mLastMoth;
    /**
     * Sent with each request. It is set from the current date in initData and again on the
     * withdraw event.
     */
    private String mThisMonth;
    /**
     * The page within mThisMonth to ask for next. It returns to 1 when the month ends or the month
     * changes.
     */
    private int mPage = 1;
    /**
     * True from a title tap until onComplete. Taps made in between are ignored.
     */
    private boolean mIsLoading = false;
    /**
     * The title row currently in mItems, kept so the reply for its month can remove it.
     */
    private WalletMonthTitleBean mWalletMonthTitleBean;

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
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
        mRefreshLayout.setEnableRefresh(false);
        // onSuccess turns load-more on only while the server says the month has more pages.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        mActivity = getActivity();
        // Must be set before getData, which sends mThisMonth in its first request.
        mThisMonth = TimeUtils.formatCurrentToYYYYMM();
        getData();
    }

    private void initRecyclerView() {
        // 初始化
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(IncomeBean.class, new WalletDetailItemViewBinder());
        // The title row's binder gets this fragment as its listener, and that is the route by
        // which a tap reaches onItemClick.
        mAdapter.register(WalletMonthTitleBean.class, new WalletSectionTitleViewBinder(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItems(mItems);
    }

    private void getData() {
        // mThisMonth and mPage are read when the call is made. The callback moves mPage on for the
        // next call.
        WalletService.getInstance().getWalletDetail(
                TAG,
                WalletDetailPOJO.TYPE_INCOME,
                mThisMonth,
                mPage,
                new MKCallback<WalletDetailPOJO>() {
                    @Override
                    public void onSuccess(WalletDetailPOJO obj) {
                        // Drops the reply before mItems or the refresh layout is touched if the
                        // host activity is gone or finishing.
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }

                        // A reply without data leaves mPage, load-more and the title row
                        // unchanged.
                        if (obj == null || obj.getData() == null) {
                            return;
                        }

                        // Only one title row exists at a time. It goes once the month it names
                        // has come in, so a failed reply leaves it to be tapped again.
                        if (mItems.contains(mWalletMonthTitleBean)) {
                            mItems.remove(mWalletMonthTitleBean);
                        }
                        WalletDetailBean data = obj.getData();
                        // 如果需要展开更多，这个是展开的月份
                        mLastMoth = data.getNextMonth();

                        ArrayList<IncomeBean> list = data.getList();
                        // For example, take a month whose second page carries isEnd 1. Page 1
                        // appends its rows, sets mPage to 2 and turns load-more on. Page 2 appends
                        // its rows if there are any, sets mPage back to 1, turns load-more off,
                        // and ends the list with a title row for data.getNextMonth().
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
                            // The new title row is saved in mWalletMonthTitleBean so that the next
                            // reply can remove it.
                            mItems.add(mWalletMonthTitleBean);
                        } else {
                            // 没有结束，page++
                            mPage++;
                            mRefreshLayout.setEnableLoadMore(true);
                            mItems.addAll(list);
                        }
                        // A full refresh, because a single reply can remove one row and add many.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorMsg, int code) {
                        if (mActivity.isFinishing()) {
                            return;
                        }

                        // Shows only a toast. The list, mPage and the title row keep their state,
                        // so a later tap or load can try again.
                        ToastNewUitl.showShort(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        // Releases the tap guard that onItemClick set.
                        mIsLoading = false;
                    }
                }
        );
    }

    @Override
    public void onItemClick(View view, int position) {
        // While a month request is in flight, further taps are ignored, so mThisMonth cannot jump
        // ahead twice.
        if (!mIsLoading) {
            // The tapped title's month becomes the month to page, starting again at page 1. Its
            // rows go below those already shown.
            mThisMonth = mLastMoth;
            mPage = 1;
            mIsLoading = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventBusItem) {
        // Any other event type leaves the list as it is.
        if ("com.quararix.mk.managewithdraw_success".equals(eventBusItem.getEventType())) {
            mThisMonth = TimeUtils.formatCurrentToYYYYMM();
            mPage = 1;
            mItems.clear();
            // Notifying at once clears the old rows from the screen before the fresh reply
            // arrives. The stale title reference then matches nothing in the emptied list.
            mAdapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
        // The load-more indicator closes after a fixed 1000 ms, whether or not the page has
        // arrived.
        refreshLayout.finishLoadMore(1000);
    }
}
