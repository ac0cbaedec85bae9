/*
 * Loads the URL from the url_key extra into a WebView built in code and added to the container.
 * The screen is titled from the title extra or, when there is none, from the page's own title once
 * loading finishes. The WebView is destroyed with the activity.
 */
package com.velvodex.shop.agentweb;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * Shows the web page given under "url_key" (agreements, privacy, about), titled by "title" or by
 * the page's own title.
 */
public class AgentWebActivity extends BaseActivity {
    TextView mTvTitle;
    RelativeLayout mTitleLayout;
    LinearLayout mContainer;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web);
        unbinder = ButterKnife.bind(this);
        setMarginTopStatusBarHeight();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTvTitle.setText(title);
        }
        // The WebView is created here, not in the layout, then added to mContainer at full width
        // and height.
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title extra always wins; the page title fills the heading only when no title
                // was passed.
                if (getIntent().getStringExtra("title") == null && view.getTitle() != null) {
                    mTvTitle.setText(view.getTitle());
                }
            }
        });
        mContainer.addView(mWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(getIntent().getStringExtra("url_key"));
    }

    void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity is still alive.
        mWebView.destroy();
        super.onDestroy();
    }
}
