/*
 * Shows one web page in a WebView under a toolbar. Callers go through start, which routes to this
 * screen with the title and URL as string extras; main reads both back from the intent to set the
 * toolbar title and load the page. The toolbar back button steps back through the page history
 * before leaving the screen.
 */
package com.garrotix.doctor.business.web;

import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.databinding.ActivityWebBinding;
import com.garrotix.doctor.utils.StatusBarExUtil;

/**
 * 网页：标题和地址由 start 传入
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    /**
     * Both values may be null; a null title or URL is passed straight to setTitle and loadUrl.
     */
    public static void start(String title, String url) {
        ARouter.getInstance().build("/web/index")
                .withString(KEY_TITLE, title)
                .withString(KEY_URL, url)
                .navigation();
    }

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        // Links open inside this page rather than in another browser.
        mBinding.web.setWebViewClient(new WebViewClient());
        mBinding.web.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void onToolBarBackClick() {
        // Only the toolbar back button is routed through the page history here; when there is no
        // earlier page it falls back to the base back handling.
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack();
        } else {
            super.onToolBarBackClick();
        }
    }
}
