/*
 * Shows one image at full size, loaded from a URL passed in the launching Intent, with a caption
 * built from a passed name. `runActivity` packs the name and URL into extras under `IMG_NAME` and
 * `IMG_URL`. `initView` reads them back through `initIntent`, then uses them for the toolbar
 * title, the image and the caption, so reading the Intent has to happen first. Glide loads the URL
 * into `mImgPinimg`. A null or empty URL leaves the image view as the layout defines it.
 */
package com.quararix.mk.manage.module.personalcenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;

/**
 * @describe 预览图片
 */

public class BigImagePagerActivity extends BaseToolbarStatusbarActivity {

    /**
     * Filled from `R.id.img_pinimg` by `BigImagePagerActivity_ViewBinding`, which fails if the
     * layout lacks that view or it is not an `ImageView`.
     */
    @BindView(R.id.img_pinimg)
    ImageView mImgPinimg;
    @BindView(R.id.tv_pinimg)
    TextView tv_pinimg;

    /**
     * `IMG_URL` and `IMG_NAME` are the extra keys shared by `runActivity`, which writes them, and
     * `initIntent`, which reads them. Both sides must keep using the same constants or the values
     * arrive as null.
     */
    public static final String IMG_URL = "IMG_URL";
    public String mImgUrl;
    public String mImgName;
    public static final String IMG_NAME = "IMG_NAME";
    public static final String STATUS = "status";

    /**
     * A null or empty name is stored as "", so a screen started here always has a non-null name.
     * The URL is stored as given and may be null. The new screen uses the `right_in`/`left_out`
     * transition pair.
     */
    public static void runActivity(Activity activity, String imgName, String imgUrl) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        imgName = TextUtils.isEmpty(imgName) ? "" : imgName;
        intent.putExtra(IMG_NAME, imgName);
        intent.putExtra(IMG_URL, imgUrl);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain both `img_pinimg` and `tv_pinimg`, since the binding class
        // requires each of them.
        return R.layout.activity_big_image_pager;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // `initIntent` runs first because `initToolBar`, `initImg` and `initTV` all read
        // `mImgName` or `mImgUrl`, which are null until it has run.
        initIntent();
        initToolBar(mImgName);
        initImg();

        initTV();
    }

    private void initTV() {

        // The caption is the name followed by a fixed string resource. A screen started without
        // the `IMG_NAME` extra gets a null name, which string concatenation renders as "null".
        String content = mImgName + getString(R.string.rz_tongguo);
        tv_pinimg.setText(content);

        Drawable drawable = getResources().getDrawable(R.drawable.rztg_samll);
        // `setCompoundDrawables` draws a drawable only within its bounds, so the bounds are set to
        // the drawable's minimum size before it is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        tv_pinimg.setCompoundDrawables(drawable, null, null, null);
        tv_pinimg.setTextColor(getResources().getColor(R.color.black_333333));
    }

    private void initImg() {

        mImgPinimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Returning here also protects `toUpperCase` below, which would throw on a null URL.
        if (TextUtils.isEmpty(mImgUrl)) {
            return;
        }
        if (mImgUrl.toUpperCase().endsWith(".GIF")) {
            Glide.with(this).load(mImgUrl).into(mImgPinimg);
        } else {
            Glide.with(this).load(mImgUrl).into(mImgPinimg);
        }

    }

    private void rollback() {
        onBackPressed();
    }


    /**
     * `getStringExtra` returns null for any key the launching Intent did not set.
     */
    private void initIntent() {
        Intent intent = getIntent();
        mImgUrl = intent.getStringExtra(IMG_URL);
        mImgName = intent.getStringExtra(IMG_NAME);
    }


}
