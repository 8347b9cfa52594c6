/*
 * Shows one of four paged car lists in a refreshable RecyclerView; the list type comes from the
 * fragment arguments. initData gets the host ValidateCarActivity and the type, then requests page
 * 1. Each request sends the text of the activity's search box as the keyword; the keyword
 * parameter passed along is never read. The reply updates the shared mItems, pageNum and
 * isLoadFinish. Load-more asks for the next page, while a pull-to-refresh or a submit-success
 * event starts again at page 1. Tapping a row opens the detail screen for that car's id.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshFragment2;
import com.quararix.mk.manage.module.base.viewholder.RecyclerViewCommonBinder;
import com.quararix.mk.manage.module.validatecar.bean.CarBean;
import com.quararix.mk.manage.module.validatecar.bean.CarListPOJO;
import com.quararix.mk.manage.module.validatecar.viewbinder.CarItemViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarListFragment extends BaseSmartRefreshFragment2 implements OnItemClickListener {

  /**
   * getListByType maps each type to its own endpoint. Any value other than 1, 2 or 3 falls through
   * to the last endpoint.
   */
  public static final int TYPE_DYC = 1;
  public static final int TYPE_RKQFJ = 2;
  public static final int TYPE_TK = 3;
  public static final int TYPE_TKQFJ = 4;

  /**
   * The next page to request. It only advances after a handled successful reply, so after a
   * failure the next load asks for the same page again.
   */
  private int pageNum = 1;

  /**
   * Rows asked for per page; sent with every list request.
   */
  private int pageSize = 10;
  /**
   * Set only by refreshData and cleared by a failure or a handled reply. The requests started from
   * initData and onLoadMore do not set it.
   */
  private boolean mIsLoading = false;
  /**
   * Counts the list requests sent. Only the reply to the latest one is handled, so a reply
   * overtaken by a refresh or a second load-more adds no rows.
   */
  private int mRequestCount = 0;
  /**
   * Set when a later page comes back empty or without data. onLoadMore then stops requesting, and
   * refreshData clears the flag.
   */
  private boolean isLoadFinish = false;

  private ValidateCarActivity mActivity;

  // one of the TYPE_* list types
  private int mType;

  /**
   * The type is stored under "wallet_type", the key initData reads back. The fragment must be
   * created here, or getArguments() in initData is null.
   */
  public static CarListFragment newInstance(int type) {
    CarListFragment fragment = new CarListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("wallet_type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // EventBus refuses to register the same subscriber twice. The view can be created again while
    // the fragment lives, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Unregisters when the view goes away; onDestroy unregisters once more.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_smartrefresh_recyclerview;
  }

  @Override
  public void initView() {
    super.initView();
    initRecyclerView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusItem event) {
    // Only this event type triggers a reload. It goes through refreshData, so the same rule for a
    // refresh already in progress applies.
    if ("com.quararix.mk.managevalidatecar_submitsuccess".equals(event.getEventType())) {
      refreshData("");
    }
  }

  @Override
  public void initData() {
    // The cast ties this fragment to ValidateCarActivity. mActivity is later used for the search
    // text, for finishing checks and for toasts.
    mActivity
        = (ValidateCarActivity) getActivity();
    mType = getArguments().getInt("wallet_type");
    getData("");
  }

  private void initRecyclerView() {
    // mItems belongs to the base fragment and may hold both CarBean rows and String items, each
    // with its own binder.
    mAdapter = new MultiTypeAdapter();
    mAdapter.register(CarBean.class, new CarItemViewBinder(this));
    mAdapter.register(String.class, new RecyclerViewCommonBinder());
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(mLinearLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setItems(mItems);
    // The loading view stays up until the first reply, whether it succeeds or fails.
    showLoading();
  }

  private void getData(String keyword) {
    final int request = ++mRequestCount;
    getListByType(mActivity.et_search.getText().toString(), new MKCallback<CarListPOJO>() {
      @Override
      public void onSuccess(CarListPOJO pojo) {
        // No UI is touched once the activity is finishing or a later request has been sent.
        if (mActivity.isFinishing() || request != mRequestCount) {
          return;
        }
        mIsLoading = false;
        hideLoading();
        // A null body shows the empty state on any page and leaves pageNum unchanged.
        if (pojo == null) {
          showNodata();
          return;
        }

        // The first page replaces the list: mItems is cleared only once the reply carries data. An
        // empty first page shows the empty state without advancing pageNum, so the next load asks
        // for page 1 again.
        if (pageNum == 1) {
          if (pojo.getData() == null) {
            showNodata();
            return;
          } else {
            mItems.clear();
            ArrayList<CarBean> list = pojo.getData().getList();
            if (Utils.isEmpty(list)) {
              showNodata();
              return;
            } else {
              mItems.addAll(list);
            }
          }
        } else {
          // Later pages append their rows. An empty or missing page ends paging, but pageNum still
          // advances.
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
        // For example, a first page of 10 rows leaves pageNum at 2, so the next load-more asks for
        // page 2.
        pageNum++;
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFail(String msg, int errorCode) {
        // Unlike onSuccess, this path has no request-number check. Any failure clears mIsLoading,
        // hides the loading view and shows the server message, unless the activity is finishing.
        mIsLoading = false;
        if (mActivity.isFinishing()) {
          return;
        }
        hideLoading();
        ToastUtil.showShortToast(mActivity, msg);
      }

      @Override
      public void onComplete() {

      }
    });
  }

  /**
   * TAG is passed to each endpoint along with the keyword, the current pageNum and pageSize. The
   * callback runs when the enqueued call completes.
   */
  public void getListByType(String keyword, MKCallback<CarListPOJO> callback) {
    if (mType == TYPE_DYC) {
      MKClient.getDownloadService()
          .getList_dyc(TAG, keyword, pageNum, pageSize)
          .enqueue(callback);
    } else if (mType == TYPE_RKQFJ) {
      MKClient.getDownloadService()
          .getList_rkqfj(TAG, keyword, pageNum, pageSize)
          .enqueue(callback);
    } else if (mType == TYPE_TK) {
      MKClient.getDownloadService()
          .getList_tk(TAG, keyword, pageNum, pageSize)
          .enqueue(callback);
    } else {
      MKClient.getDownloadService()
          .getList_tkqfj(TAG, keyword, pageNum, pageSize)
          .enqueue(callback);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    // Only a click on the row view itself opens the detail screen; other ids are ignored. The
    // clicked position must hold a CarBean for the cast to work.
    switch (view.getId()) {
      case R.id.item_carlist:
        CarBean bean = (CarBean) mItems.get(position);
        ValidateCarDetailActivity.runActivity(getActivity(), bean.getWmsCarOpenId());
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    if (isLoadFinish) {
      // Shows the footer's no-more-data state without sending any request.
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      getData("");
      // The footer is closed after a fixed delay of 1000 ms, whether or not the reply has arrived.
      refreshLayout.finishLoadMore(1000);
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    refreshData("");
    // The refresh header is likewise closed after 1000 ms, independent of the request.
    refreshlayout.finishRefresh(1000);
  }

  public void refreshData(String keyword) {
    // A finished list may have disabled load-more, so a refresh turns it back on together with
    // clearing isLoadFinish.
    mRefreshLayout.setEnableLoadMore(true);
    isLoadFinish = false;
    pageNum = 1;
    // If a refresh is already running, only the paging state is reset; that request asks for page
    // 1 too. A running load-more does not hold the refresh back, and its reply is dropped.
    if (!mIsLoading) {
      mIsLoading = true;
      getData(keyword);
    }
  }
}
