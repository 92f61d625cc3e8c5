/*
 * Screen that loads one URL from its Intent in a WebView with JavaScript on. It shows each page's
 * title in the header, and Back walks the page history before leaving.
 */
package com.landedor.trailwayticket.global;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.widget.HeaderBackView;

/**
 * 网页
 * Shows the page named by the "url" extra, such as a banner's campaign page.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The header follows the title of whichever page is current, updating as the user
        // navigates.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mHeaderView.setTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in the WebView; only on the first page does it
        // close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
