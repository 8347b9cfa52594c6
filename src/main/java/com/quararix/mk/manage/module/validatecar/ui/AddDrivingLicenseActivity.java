/*
 * Shows a searchable, paged list of cars, and tapping a row opens the detail screen for that car's
 * open id. getData sends the current search text with pageNum and pageSize. Its reply either
 * replaces the rows when on page 1 or appends them, and then advances pageNum. onResume, the
 * search icon and pull-to-refresh restart at page 1, while load-more asks for the next page until
 * an empty page sets isLoadFinish. These entry points and the asynchronous callback share pageNum,
 * isLoadFinish, mIsLoading and mRequestCount.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.validatecar.bean.CarBean;
import com.quararix.mk.manage.module.validatecar.bean.CarListPOJO;
import com.quararix.mk.manage.module.validatecar.viewbinder.CarItemViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class AddDrivingLicenseActivity extends BaseSmartRefreshActivity implements OnItemClickListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.common_recycler_view)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    /**
     * Handed to the adapter once and then changed in place, so every change to it must be followed
     * by notifyDataSetChanged for the list to redraw.
     */
    private ArrayList<CarBean> mItems = new ArrayList<>();
    /**
     * Points to the next page to request. A reply advances it only after passing the early
     * returns, so a failure or a null body asks for the same page again.
     */
    private int pageNum = 1;//请求页码
    private int pageSize = 10;//单页请求个数
    /**
     * Set when a later page comes back with no data or an empty list; onLoadMore then stops
     * sending requests. onResume and refreshData clear it.
     */
    private boolean isLoadFinish = false;
    /**
     * Set only by refreshData and cleared by a handled reply or any failure. It holds back a
     * second refresh while one is pending, but not load-more or resume requests.
     */
    private boolean mIsLoading = false;
    /**
     * Counts the list requests sent. Only the reply to the latest one is handled, so a reply
     * overtaken by a refresh or a second load-more adds no rows.
     */
    private int mRequestCount = 0;

    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, AddDrivingLicenseActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolBar("添加行驶证");
        setToolbarRightTv("切换租车人");
        hideToolBarDivider();
        // The loading layout stays up until a non-empty first page or a failure hides it.
        showLoadingLayout();

    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    /**
     * Reloads from the first page on every resume, so returning from the detail screen shows the
     * list afresh for the current search text.
     */
    @Override
    protected void onResume() {
        // onResume also follows the first start, so this request loads the list the first time
        // too.
        super.onResume();
        isLoadFinish = false;
        pageNum = 1;
        getData();
    }

    @OnClick(R.id.common_tv_tool_bar_righttv)
    void gotoZcr() {
        ZCRHomeActivity.runActivity(this);
    }

    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(CarBean.class, new CarItemViewBinder(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItems(mItems);
    }

    private void getData() {
        // The text is read when each request is sent, so a new search text applies to the next
        // request of any kind, load-more included.
        String searchContent = et_search.getText().toString();
        // Incremented before sending and captured in a final local, so the callback can compare
        // its own number against the latest.
        final int request = ++mRequestCount;
        MKClient.getDownloadService().getList_dzb(TAG, searchContent, pageNum, pageSize).enqueue(new MKCallback<CarListPOJO>() {
            @Override
            public void onSuccess(CarListPOJO pojo) {
                // Keeps the callback from touching views once the screen is closing, and drops a
                // reply that a later request has overtaken.
                if (isFinishing() || request != mRequestCount) {
                    return;
                }

                // Cleared only for a reply that passes the guard; a dropped reply leaves the flag
                // as the newer request set it.
                mIsLoading = false;
                // A null body counts as no data whatever the page, and pageNum does not advance.
                if (pojo == null) {
                    showNoDataLayout();
                    return;
                }
                if (pageNum == 1) {
                    //第一页需要判断，如果长度等于0 需要显示无数据
                    if (pojo.getData() == null) {
                        showNoDataLayout();
                        return;
                    }
                    // Clearing waits until data is known to be present, so a reply without data
                    // leaves the old rows behind the no-data layout.
                    mItems.clear();
                    ArrayList<CarBean> list = pojo.getData().getList();
                    if (Utils.isEmpty(list)) {
                        // The rows were just cleared, so the adapter must be told even though
                        // nothing is added.
                        mAdapter.notifyDataSetChanged();
                        showNoDataLayout();
                        return;
                    }
                    hideLoadingLayout();
                    mItems.addAll(list);
                } else {
                    // On a later page, a missing or empty list marks the end, yet pageNum still
                    // advances. Example: page 3 returns 10 rows and pageNum becomes 4; page 4
                    // returns none, so isLoadFinish is set and pageNum becomes 5; the next
                    // onLoadMore then reports no more data.
                    if (pojo.getData() != null) {
                        ArrayList<CarBean> list = pojo.getData().getList();
                        if (Utils.isEmpty(list)) {
                            isLoadFinish = true;
                        } else {
                            mItems.addAll(list);
                        }
                    } else {
                        isLoadFinish = true;
                    }
                }
                pageNum++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg, int code) {
                // Failures are not matched against mRequestCount, so even an overtaken request
                // hides the loading layout and shows its message.
                mIsLoading = false;
                if (isFinishing()) {
                    return;
                }
                hideLoadingLayout();
                ToastUtil.showShortToast(AddDrivingLicenseActivity.this, msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.iv_search)
    void search() {
        refreshData();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_carlist:
                // The position indexes mItems directly, which works because the adapter holds this
                // same list.
                AddDrivingLicenseDetailActivity.runActivity(this, mItems.get(position).getWmsCarOpenId());
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoadFinish) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            getData();
            // The indicator closes after a fixed 1000 ms delay, not when the reply arrives.
            refreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
        // As with load-more, the refresh indicator closes after 1000 ms, whether or not a reply
        // has come.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Paging is reset before the guard. When no new request starts, the pending refresh asks for
     * page 1 too; a pending load-more does not hold the refresh back, and its reply is dropped.
     */
    private void refreshData() {
        isLoadFinish = false;
        pageNum = 1;
        if (!mIsLoading) {
            mIsLoading = true;
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddrivinglicense;
    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter, so requests go straight through MKClient.
        return null;
    }
}
