/*
 * Lets the user pick a city from a server-provided, letter-grouped list and reports the choice
 * over EventBus. initData starts a one-shot AMap location, builds the RecyclerView, and wires the
 * side letter bar and search box. When the location arrives, its ad code is sent to getCityList;
 * if locating failed, an empty string is sent instead. The response fills mAllData and the
 * displayed copy mItems, and may show a current-city row. Picking a list item or the current city
 * posts it under the key "com.quararix.mk.managechoose_city", then closes the page with a
 * slide-out animation.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseStatusbarActivity;
import com.quararix.mk.manage.module.choosecity.CityBean;
import com.quararix.mk.manage.module.choosecity.CityPOJO;
import com.quararix.mk.manage.module.choosecity.PinYinUtils;
import com.quararix.mk.manage.module.choosecity.PinyinComparator;
import com.quararix.mk.manage.module.choosecity.SideBar;
import com.quararix.mk.manage.module.login.viewbinder.CityItemViewBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市页面
 */
public class ChooseCityActivity extends BaseStatusbarActivity implements OnItemClickListener, AMapLocationListener {
    /**
     * Created on the first startlocation call and reused afterwards.
     */
    private AMapLocationClient mLocationClient;
    @BindView(R.id.recyclerview_city)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog)
    TextView mDialogTv;
    @BindView(R.id.sidrbar)
    SideBar mSideBar;
    @BindView(R.id.et_querycity)
    EditText mQueryCityEt;
    @BindView(R.id.tv_location_city_title)
    TextView mLocationCityTitleTv;
    @BindView(R.id.tv_location_city)
    TextView mLocationCityTv;

    private MultiTypeAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    private PinyinComparator pinyinComparator;

    /**
     * Every city flattened from the server's letter groups; filterData reads from here, never from
     * mItems.
     */
    private List<CityBean> mAllData = new ArrayList<>();

    /**
     * The list the adapter shows. It is the same object passed to setItems, so it is changed in
     * place and then notifyDataSetChanged is called.
     */
    private List<CityBean> mItems = new ArrayList<>();

    public PinYinUtils mPinYinUtils = new PinYinUtils();

    /**
     * Set only on a successful location fix; chooseLocationCity uses it as the gate for posting
     * mCurrentCity.
     */
    private String mLocationCityName;

    /**
     * Current city as returned by the server, not the AMap result; null hides the current-city
     * row.
     */
    private CityBean mCurrentCity;

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseCityActivity.class));
        // Slides this page in from the right, with no exit animation for the caller; cancel plays
        // the matching right_out.
        activity.overridePendingTransition(R.anim.right_in, 0);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: this screen calls MKClient directly.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // The adapter must exist before the city response is handled, because the success handler
        // calls mAdapter.notifyDataSetChanged.
        startlocation();
        initRecyclerView();
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosecity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the city-name view select a city; position indexes mItems, the possibly
        // filtered list on screen.
        if (view.getId() == R.id.tv_cityname) {
            CityBean city = mItems.get(position);
            EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managechoose_city", city));
            cancel();
        }
    }

    @OnClick(R.id.tv_location_city)
    void chooseLocationCity() {
        // Without a successful location fix the click does nothing, even if the server returned a
        // current city.
        if (Utils.isEmpty(mLocationCityName)) {
            return;
        }
        EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managechoose_city", mCurrentCity));
        cancel();
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        finish();
        // An enter animation of 0 and an exit of right_out slide this page off to the right.
        overridePendingTransition(0, R.anim.right_out);
    }

    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAdapter.register(CityBean.class, new CityItemViewBinder(this, this));
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // mItems is handed to the adapter here, and later updates mutate this same list.
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    private void getCityData(String adCode) {
        MKClient.getDownloadService().getCityList(TAG, adCode).enqueue(new MKCallback<CityPOJO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(CityPOJO cityPOJO) {
                // The response may come while the page is closing, and the views are then left
                // untouched.
                if (isFinishing()) {
                    return;
                }
                if (cityPOJO == null || cityPOJO.getData() == null) {
                    return;
                }

                mCurrentCity = cityPOJO.getData().getCurrentCity();

                if (mCurrentCity != null) {
                    mLocationCityTitleTv.setVisibility(View.VISIBLE);
                    mLocationCityTv.setVisibility(View.VISIBLE);
                    mLocationCityTv.setText(mCurrentCity.getCityName());
                } else {
                    mLocationCityTitleTv.setVisibility(View.GONE);
                    mLocationCityTv.setVisibility(View.GONE);
                }

                // Each group's letter is copied onto its cities, in server order. For example,
                // group B holding two cities yields two CityBeans with cityLetter B. The side bar
                // lookup in getPositionForSection relies on this letter.
                if (!Utils.isEmpty(cityPOJO.getData().getCityGroupVOList())) {
                    for (int i = 0; i < cityPOJO.getData().getCityGroupVOList().size(); i++) {
                        String letter = cityPOJO.getData().getCityGroupVOList().get(i).getCityLetter();
                        for (int j = 0; j < cityPOJO.getData().getCityGroupVOList().get(i).getCityVOList().size(); j++) {
                            CityBean cityBean = cityPOJO.getData().getCityGroupVOList().get(i).getCityVOList().get(j);
                            cityBean.setCityLetter(letter);
                            mAllData.add(cityBean);
                        }
                    }
                }
                // The display list is replaced with the full list and the adapter refreshed.
                mItems.clear();
                mItems.addAll(mAllData);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg, int code) {
                // Failure only shows a toast; the list stays as it was.
                ToastUtil.showShortToast(ChooseCityActivity.this, errorMsg);
            }
        });
    }

    private void initList() {
        pinyinComparator = new PinyinComparator();

        mSideBar.setTextView(mDialogTv);
        // 设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0));
                // A result of -1 means no city has that letter, so the list does not move.
                // Otherwise the first city of that group is scrolled to the top with zero offset.
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        mQueryCityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filtering runs on every text change, against the whole mAllData.
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void filterData(String filterStr) {
        mItems.clear();
        // Empty text restores every city.
        if (TextUtils.isEmpty(filterStr)) {
            mItems.addAll(mAllData);
        } else {
            for (CityBean city : mAllData) {
                String name = city.getCityName();
                // A city matches if the query is a substring of its name or a prefix of its
                // pinyin. For 北京 the query 京 matches by substring. A pinyin prefix such as bei
                // matches only in the letter case getStringPinYin produces, since startsWith is
                // case-sensitive.
                if (name.contains(filterStr) || mPinYinUtils.getStringPinYin(name).startsWith(filterStr)) {
                    mItems.add(city);
                }
            }
        }
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }



    /**
     * 根据列表的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the stored letter, not upper-cased, e.g. 'B' gives 66.
        return mItems.get(position).getCityLetter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mItems.size(); i++) {
            String sortStr = mItems.get(i).getCityLetter();
            // Only the stored letter is upper-cased here, so a section of 'B' matches cities
            // stored with b or B.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    private void startlocation() {
        // The client is built once; later calls only start locating again.
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置定位参数
            locationOption.setOnceLocation(true);
            // Once-location mode delivers a single fix to onLocationChanged, so getCityData runs
            // once per startLocation.
            mLocationClient.setLocationOption(locationOption);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An empty ad code is still sent when locating fails, so the list is requested anyway;
        // mLocationCityName then stays unset.
        String cityAdCode = "";

        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                mLocationCityName = aMapLocation.getCity();
                cityAdCode = aMapLocation.getAdCode();
            }
        }
        getCityData(cityAdCode);
    }
}
