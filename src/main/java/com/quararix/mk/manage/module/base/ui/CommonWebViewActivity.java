/*
 * Generic web page screen that shows the title and URL passed in the Intent. The toolbar back
 * button and the hardware back key both go through goBack, which walks back through web history
 * before closing the screen.
 */
package com.quararix.mk.manage.module.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.view.ProgressWebView;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;

/**
 * 通用H5页面：显示标题，加载url，返回时先在网页历史中后退
 */
public class CommonWebViewActivity extends BaseStatusbarActivity {

    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @BindView(R.id.common_tv_tool_bar_title)
    TextView mTitleTv;
    @BindView(R.id.common_iv_tool_bar_back)
    ImageView mBackIv;
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    /**
     * The slide-in animation here pairs with the reverse animation that goBack uses when the
     * screen closes.
     */
    public static void runActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonwebview;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, so BaseActivity skips attach and detach.
        return null;
    }

    @Override
    protected void initView() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void initData() {
        mTitleTv.setText(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // When there is no earlier page, the screen closes with the reverse slide animation.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }
}
