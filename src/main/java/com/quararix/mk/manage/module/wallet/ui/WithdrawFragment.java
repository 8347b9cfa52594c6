/*
 * Shows the wallet's withdrawn records month by month, starting from the current month. `initData`
 * fetches page 1 through `WalletService`, and each successful reply appends rows to `mItems`,
 * which the adapter displays directly. While a month still has pages, load-more stays on and
 * `onLoadMore` asks for the next page. When a month's last page arrives, a title row naming the
 * next month is appended, and tapping it loads that month. A withdraw-success EventBus event
 * clears the list and reloads from the current month; registration happens in `onCreate` and
 * removal in `onDestroy`.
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
 * 首页-->钱包-->已提现
 */
public class WithdrawFragment extends BaseSmartRefreshFragment implements OnItemClickListener {
    /**
     * Filled in by `WithdrawFragment_ViewBinding` from the shared layout's recycler id.
     */
    @BindView(R.id.common_recycler_view)
    RecyclerView mRecyclerView;                    //RecyclerView
    private MultiTypeAdapter mAdapter;             //RecyclerView适配器
    private ArrayList<Object> mItems = new ArrayList<>(); //数据源
    /**
     * Next page to request: it starts at 1, rises after each non-final page and goes back to 1
     * once a month's last page has come in.
     */
    private int mPage = 1;                        //当前分页数
    /**
     * Set only by a title tap and cleared in `onComplete`, so it guards title taps but not
     * `onLoadMore` calls.
     */
    private boolean mIsLoading = false;            //是否正在加载数据
    private Activity mActivity;
    /**
     * Overwritten by `getNextMonth()` on every successful reply; a title tap copies it into
     * `mThisMonth`.
     */
    private String mLastMoth;                     //上个月份，点击后再加载指定月份
    /**
     * Month sent with each request; it starts as `TimeUtils.formatCurrentToYYYYMM()` and is later
     * replaced by `mLastMoth` or reset by the withdraw-success event.
     */
    private String mThisMonth;                     //月份
    /**
     * The title row appended after the last page of a month. It is removed when the next month's
     * rows arrive, so only one title row ever sits at the bottom.
     */
    private WalletMonthTitleBean mWalletMonthTitleBean; //本页最后一个月

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public WithdrawFragment() {
    }

    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }

    //返回当前布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_smartrefresh_recyclerview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initView() {
        super.initView();
        initRecyclerView(); //初始化recyclerview
        hideLoadingLayout();//隐藏正在加载视图
        // Pull-to-refresh stays off for good; load-more stays off until a reply reports more
        // pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Cached so the callbacks can check `isFinishing()` before touching the list.
        mActivity = getActivity();
        mThisMonth = TimeUtils.formatCurrentToYYYYMM(); //当前是几月份
        getData();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(IncomeBean.class, new WalletDetailItemViewBinder()); //列表项
        // The title binder receives this fragment as its click listener, so tapping a title row
        // calls `onItemClick`.
        mAdapter.register(WalletMonthTitleBean.class, new WalletSectionTitleViewBinder(this)); //分割线+点击
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter keeps this same list, so later appends and clears show after
        // `notifyDataSetChanged()` without calling `setItems` again.
        mAdapter.setItems(mItems);
    }


    /*******
     * 获取我的钱包数据
     ******/
    private void getData() {
        WalletService.getInstance().getWalletDetail(TAG, WalletDetailPOJO.TYPE_WITHDRAW, mThisMonth, mPage, new MKCallback<WalletDetailPOJO>() {
            @Override
            public void onSuccess(WalletDetailPOJO walletDetailPOJO) {
                // Replies that arrive after the host is gone or finishing are dropped.
                if (mActivity == null || mActivity.isFinishing()) return;
                if (walletDetailPOJO != null && walletDetailPOJO.getData() != null) {
                    // The title goes once the month it names has come in, so a failed reply
                    // leaves it to be tapped again.
                    if (mItems.contains(mWalletMonthTitleBean)) {
                        mItems.remove(mWalletMonthTitleBean);
                    }
                    WalletDetailBean walletDetailBean = walletDetailPOJO.getData();
                    mLastMoth = walletDetailBean.getNextMonth();////上个月份，点击后再加载指定月份
                    //检查分页
                    ArrayList<IncomeBean> itemList = walletDetailBean.getList(); //本页数据
                    // Example: a month with two pages. The first reply is not the end, so `mPage`
                    // becomes 2 and load-more turns on. Pulling up requests page 2, and that reply
                    // has `isEnd` 1: its rows are appended, `mPage` returns to 1, load-more turns
                    // off and a title for the next month is added.
                    if (walletDetailBean.getIsEnd() == 1) {// 已经到了最后一页，加上月份标题
                        mPage = 1;
                        mRefreshLayout.setEnableLoadMore(false);
                        if (!Utils.isEmpty(itemList)) {
                            mItems.addAll(itemList);
                        }
                        // The title is added even when the page has no rows, so an empty month
                        // still offers a way on to the next one.
                        mWalletMonthTitleBean = new WalletMonthTitleBean(walletDetailBean.getNextMonth());
                        mItems.add(mWalletMonthTitleBean);
                    } else {
                        mPage++;
                        mRefreshLayout.setEnableLoadMore(true);
                        mItems.addAll(itemList);
                    }
                    //刷新
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String message, int errorCode) {
                // Server failures show the returned message as a short toast.
                if (mActivity.isFinishing()) return;
                ToastNewUitl.showShort(message);
            }

            @Override
            public void onComplete() {
                // Clears the flag set by a title tap, so a later tap can fetch again.
                mIsLoading = false;
            }
        });

    }

    /**
     * 点击分割线
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Taps made while a title-triggered fetch is still running are ignored, so the same month
        // is not appended twice.
        if (!mIsLoading) {
            // The tapped position is not used; any title tap loads whichever month the latest
            // reply named.
            mThisMonth = mLastMoth;
            mPage = 1;
            mIsLoading = true;
            getData();
        }
    }


    /***********
     * EventBus事件
     **********/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem event) {
        //提现成功后，刷新本页
        if ("com.quararix.mk.managewithdraw_success".equals(event.getEventType())) {
            // Goes back to the current month from page 1 and empties the list before fetching, so
            // the new rows do not stack on the old ones.
            mThisMonth = TimeUtils.formatCurrentToYYYYMM();
            mPage = 1;
            mItems.clear();
            mAdapter.notifyDataSetChanged();
            getData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreate`.
        EventBus.getDefault().unregister(this);
    }

    //没有下拉
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData();
        // The load-more footer is closed after 1000 ms whether or not the reply has arrived.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; data comes straight from `WalletService`.
        return null;
    }
}
