/*
 * Activity base that adds a shared toolbar: a back icon, a title, text and image right-hand
 * buttons, and a divider, all bound by id. Each setter and show/hide method checks its view for
 * null first, so calls made while the views are unbound do nothing. A click on the back icon calls
 * back(), which finishes the activity with a custom slide animation.
 */
package com.quararix.mk.manage.module.base.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.view.IBaseView;

/**
 * 带Toolbar的基类
 * 包括右按钮的显示/隐藏
 * */
public abstract class BaseToolbarStatusbarActivity<P extends BasePresenter> extends BaseStatusbarActivity<P> implements IBaseView{

    @BindView(R.id.common_iv_tool_bar_back)
    ImageView mToolbarBackIv;    // 退回按钮

    @BindView(R.id.common_tv_tool_bar_title)
    TextView mToolbarTitleTv;    // 标题

    @BindView(R.id.common_tv_tool_bar_righttv)
    TextView mToolbarRightTv;    // 右按钮

    @BindView(R.id.common_iv_tool_bar_rightbtn)
    ImageView mToolbarRightIv;    // 带图片填的右按钮

    @BindView(R.id.common_tv_tool_bar_divider)
    View mDividerView;    // tool bar 的分隔线

    /**
     * Only delegates to the parent, which applies the status-bar style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike setToolBarTitle, this sets the text without making the title visible, so a hidden
     * title stays hidden.
     */
    public void initToolBar(String title){
        if (mToolbarTitleTv != null) {
            mToolbarTitleTv.setText(title);
        }
    }

    /**
     * 返回一前个页面
     */
    @OnClick({R.id.common_iv_tool_bar_back})
    public void back() {
        // 退回
        finish();
        // This call follows finish() to replace the default exit transition with the
        // left-in/right-out pair.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Returns null once the views are unbound.
     */
    public ImageView getToolBarBackIv(){
        return mToolbarBackIv;
    }

    /**
     * 设置标题
     * */
    public void setToolBarTitle(String title) {
        if (mToolbarTitleTv != null) {
            mToolbarTitleTv.setVisibility(View.VISIBLE);
            mToolbarTitleTv.setText(title);
        }
    }

    /**
     * 设置右按钮
     */
    public void setToolbarRightTv(String title) {
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setVisibility(View.VISIBLE);
            mToolbarRightTv.setText(title);
        }
    }

    /**
     * Returns the text button, not the image button, so callers can attach their own click
     * handling.
     */
    public TextView getToolBarRightBtn(){
        return mToolbarRightTv;
    }

    /**
     * 隐藏标题栏右按钮
     */
    public void hideToolBarRightBtn() {
        // Affects only the text button; the image button has its own hideToolBarRightIv.
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示标题栏右按钮
     */
    public void showToolBarRightBtn() {
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏标题栏后退按钮
     */
    public void hideToolBarBackBtn() {
        if (mToolbarBackIv != null) {
            mToolbarBackIv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示标题栏后退按钮
     */
    public void showToolBarBackBtn() {
        if (mToolbarBackIv != null) {
            mToolbarBackIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 右按钮是否隐藏中
     */
    public boolean rightBtnIsGone(){
        if (mToolbarRightTv != null) {
           // Only GONE counts as hidden; INVISIBLE returns false, and so does an unbound view.
           return mToolbarRightTv.getVisibility() == View.GONE;
        }
        return false;
    }

    /**
     * 隐藏tool bar 的分割线
     * */
    public void hideToolBarDivider() {
        if (mDividerView != null) {
            mDividerView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右按钮
     */
    public void setToolbarRightIv(Drawable drawable) {
        // Setting a drawable also makes the image button visible; passing null clears the image
        // but leaves the button shown.
        if (mToolbarRightIv != null) {
            mToolbarRightIv.setVisibility(View.VISIBLE);
            mToolbarRightIv.setImageDrawable(drawable);
        }
    }

    public ImageView getToolBarRightIv(){
        return mToolbarRightIv;
    }

    /**
     * 隐藏右边的Imageview
     */
    public void hideToolBarRightIv() {
        if (mToolbarRightIv != null) {
            mToolbarRightIv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右边的Imageview
     */
    public void showToolBarRightIv() {
        if (mToolbarRightIv != null) {
            mToolbarRightIv.setVisibility(View.VISIBLE);
        }
    }

}
