/*
 * Shows four car lists as tabs in a ViewPager: cars waiting for inspection, stocked-in missing
 * attachments, returned, and returned missing attachments. The fragments read the activity's
 * search box for every request. The search icon refreshes only the tab on screen. The toolbar's
 * right-hand text opens the renter home screen.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.wallet.ui.WalletPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ValidateCarActivity extends BaseToolbarStatusbarActivity {

  @BindView(R.id.tablayout)
  TabLayout mTabLayout;
  @BindView(R.id.viewpager)
  ViewPager mViewPager;
  /**
   * Public because each CarListFragment reads this box directly when it builds a request.
   */
  @BindView(R.id.et_search)
  public EditText et_search;
  @BindView(R.id.iv_search)
  ImageView iv_search;

  private List<Fragment> fragments;
  private WalletPagerAdapter mWalletPagerAdapter;

  public static void runActivity(Activity activity) {
    Intent intent = new Intent(activity, ValidateCarActivity.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_validatecar;
  }

  @Override
  protected void initView() {
    initToolBar("验车");
    setToolbarRightTv("切换租车人");
    hideToolBarDivider();
  }

  @Override
  public void initData() {
    initTab();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @OnClick(R.id.common_tv_tool_bar_righttv)
  void gotoZcr() {
    ZCRHomeActivity.runActivity(this);
  }

  private void initTab() {
    // The titles must be in the same order as the fragments added below, since the adapter pairs
    // them by position.
    String[] titles = {"待验车", "入库缺附件", "退库", "退库缺附件"};

    fragments = new ArrayList<>();
    fragments.add(CarListFragment.newInstance(CarListFragment.TYPE_DYC));
    fragments.add(CarListFragment.newInstance(CarListFragment.TYPE_RKQFJ));
    fragments.add(CarListFragment.newInstance(CarListFragment.TYPE_TK));
    fragments.add(CarListFragment.newInstance(CarListFragment.TYPE_TKQFJ));
    mWalletPagerAdapter = new WalletPagerAdapter(getSupportFragmentManager(), fragments, titles);
    mViewPager.setAdapter(mWalletPagerAdapter);
    // With a limit of 3, all four pages stay alive. Each keeps its loaded list and its EventBus
    // registration while the user switches tabs.
    mViewPager.setOffscreenPageLimit(3);
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @OnClick(R.id.iv_search)
  void search() {
    // The cast holds because every page is a CarListFragment. The fragment reads the search box
    // again when it sends the request.
    String keyword = et_search.getText().toString();
    ((CarListFragment) fragments.get(mViewPager.getCurrentItem())).refreshData(keyword);
  }
}
