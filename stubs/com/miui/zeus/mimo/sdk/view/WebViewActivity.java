// Stand-in for the mimo SDK's landing-page activity: shows the "load_url" extra in a WebView.
package com.miui.zeus.mimo.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("load_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
