package com.quararix.mk.manage.module.base.presenter;

import com.quararix.mk.manage.common.bean.LoadingMoreBean;
import com.quararix.mk.manage.module.base.view.ILoadView;

import me.drakeet.multitype.Items;

public abstract class BaseLoadPresenter<V extends ILoadView> extends BasePresenter<V> {
    /**
     * first get data
     */
    public static final int TYPE_FIRST_GET_DATA = 0;

    /**
     * refresh the data
     */
    public static final int TYPE_REFRESH_DATA = 1;

    /**
     * loading more data
     */
    public static final int TYPE_LOAD_MORE_DATA = 2;

    /**
     * loading more
     */
    public static final int LOADING_MORE = 1;
    public static final int LOADING_MORE_FAILED = 2;
    public static final int LOADING_MORE_END = 3;

    protected Items mItems = new Items();
    /**
     * A single shared footer item; its status decides whether load-more proceeds.
     */
    protected LoadingMoreBean mLoadingMoreBean = new LoadingMoreBean(LOADING_MORE);
    protected int mPageNo = 1;
    protected int mLastPageNo = 1;
    protected boolean isLoading;

    /**
     * first get data
     *
     * @param objs some params maybe you need
     */
    public void firstGetData(Object... objs) {
        getData(TYPE_FIRST_GET_DATA, objs);
    }

    /**
     * refresh data
     *
     * @param objs some params maybe you need
     */
    public void refreshData(Object... objs) {
        getData(TYPE_REFRESH_DATA, objs);
    }

    public void loadMoreData(Object... objs) {
        getData(TYPE_LOAD_MORE_DATA, objs);
    }

    /**
     * get data
     *
     * @param what get data type, see the TYPE_* int values
     * @param objs maybe you need more params
     */
    protected abstract void getData(int what, Object... objs);


    /**
     * Returns whether the request may start; true leaves isLoading set for the caller to clear.
     */
    protected boolean initLoading(int what) {
        if (isLoading) {
            if (TYPE_REFRESH_DATA == what) {
                // A dropped refresh still hides its spinner.
                mView.hideRefreshLoading();
            }
            return false;
        }

        // No further pages once the end status is set.
        if (TYPE_LOAD_MORE_DATA == what && mLoadingMoreBean.getStatus() == LOADING_MORE_END) {
            return false;
        }

        isLoading = true;

        // First load and refresh restart from page 1.
        if (TYPE_LOAD_MORE_DATA != what) {
            mPageNo = 1;
        }

        if (TYPE_REFRESH_DATA == what) {
            mView.showRefreshLoading();
        } else if (TYPE_LOAD_MORE_DATA == what) {
            if (mLoadingMoreBean.getStatus() == LOADING_MORE) {
                // Adds the footer only to a non-empty list and only once, checked by identity.
                if (mItems.size() > 0 && mItems.get(mItems.size() - 1) != mLoadingMoreBean) {
                    mItems.add(mLoadingMoreBean);
                }
                mView.refreshItems(mItems);
            } else if (mLoadingMoreBean.getStatus() == LOADING_MORE_FAILED) {
                // After a failure, load-more does not start and the busy flag is undone.
                isLoading = false;
                return false;
            }
        }
        return true;
    }
}
