/*
 * Shows a web page in a WebView under a toolbar and lets the user leave only through a
 * confirmation dialog. runActivity packs the URL and title into the intent. initData loads the
 * URL, configures the WebView, keeps followed links inside it and copies each finished page's
 * title into the toolbar. The back icon and the hardware back key first walk the WebView's
 * history, then show the dialog once there is none; the toolbar's right button shows it directly.
 * Confirming the dialog, or page script calling the exposed close(), leaves through
 * ActivityUtils.openHomeOrInfoVerify.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.ActivityUtils;
import com.quararix.mk.manage.common.util.DialogUtil;
import com.quararix.mk.manage.common.view.ProgressWebView;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseStatusbarActivity;

/**
 * 推荐司机
 */
public class RecommendDriverWebViewActivity extends BaseStatusbarActivity {
  public static final String EXTRA_URL = "EXTRA_URL";
  public static final String EXTRA_TITLE = "EXTRA_TITLE";
  /**
   * Read with a default of false, and runActivity never sets it, so the toolbar is hidden only
   * when some other caller adds this extra.
   */
  public static final String EXTRA_HIDE_TOOLBAR = "EXTRA_HIDE_TOOLBAR"; //用于隐藏tool_bar
  @BindView(R.id.common_rl_tool_bar)
  RelativeLayout mWebToolbar;
  @BindView(R.id.common_iv_tool_bar_back)
  ImageView mBackIv;
  @BindView(R.id.common_tv_tool_bar_title)
  TextView mTitleTv;
  @BindView(R.id.webview)
  ProgressWebView mWebView;

  public static void runActivity(Activity activity, String url, String title) {
    Intent intent = new Intent(activity, RecommendDriverWebViewActivity.class);
    intent.putExtra(EXTRA_URL, url);
    intent.putExtra(EXTRA_TITLE, title);
    activity.startActivity(intent);
    // Applies the slide animations to the launch just started, so it has to follow startActivity.
    activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_recommenddriver_webview;
  }

  @Override
  protected BasePresenter getPresenter() {
    // Returns no presenter; all of this screen's behaviour lives in this class.
    return null;
  }

  @Override
  public void initData() {
    mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    if (getIntent().getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)) {
      mWebToolbar.setVisibility(View.GONE);
    }
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Page script reaches JSInterface under the global name mkandroid, so a page that calls
    // mkandroid.close() leaves this screen.
    mWebView.addJavascriptInterface(new RecommendDriverWebViewActivity.JSInterface(), "mkandroid");
    webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
    webSettings.setDefaultTextEncodingName("utf-8");//设置默认编码
    webSettings.setTextZoom(100);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // The mixed-content setter exists only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= 21) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
          SslError sslError) {
        // Cancelling makes a page with a certificate error stop loading instead of proceeding.
        sslErrorHandler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every followed link inside this WebView.
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // After each page finishes, the toolbar shows that page's own title whenever the page
        // provides one.
        if (webView.getTitle() != null) {
          mTitleTv.setText(webView.getTitle());
        }
      }
    });

    mBackIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mWebView != null && mWebView.canGoBack()) {
          mWebView.goBack();
        } else {
          showTipDialog();
        }
      }
    });
  }

  @Override
  protected void initView() {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back key in both branches, so the default back handling never
    // finishes the activity; other keys go to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mWebView != null && mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        showTipDialog();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    // Teardown order: blank the page and clear its history, detach the WebView from its parent,
    // then destroy it. Nulling the field makes the null checks in the back handlers skip it from
    // then on.
    if (mWebView != null) {
      mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      mWebView.clearHistory();
      ((ViewGroup) mWebView.getParent()).removeView(mWebView);
      mWebView.destroy();
      mWebView = null;
    }
    super.onDestroy();
  }

  @OnClick(R.id.common_tv_tool_bar_rightbtn)
  void noRecommendDriver() {
    showTipDialog();
  }

  private void exit() {
    ActivityUtils.openHomeOrInfoVerify(this);
  }

  private void showTipDialog() {
    // okAction leaves the screen; cancelAction does nothing, so the user stays on the page.
    DialogUtil.showCommonDialog(RecommendDriverWebViewActivity.this, getString(R.string.warm_prompt),
        "您关闭此页后，将不可再次填写推荐司机", "暂不关闭", "立即关闭", new DialogUtil.DialogClickListener() {
      @Override
      public void okAction() {
        exit();
      }

      @Override
      public void cancelAction() {

      }
    });
  }

  //定义JS需要调用的方法
  //被JS调用的方法必须加入@JavascriptInterface注解
  class JSInterface {
    /**
     * WebView calls this method on a thread of its own, not on the main thread.
     */
    @JavascriptInterface
    public void close() {
      RecommendDriverWebViewActivity.this.exit();
    }
  }
}
