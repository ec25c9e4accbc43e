/*
 * Hosts one FusionWebView that loads the URL from the launching intent's "url" extra. When that
 * extra is absent or empty, the activity finishes with a canceled result. Start, stop and destroy
 * events are forwarded to the view, and each forward checks for null because the view is never
 * created when the activity finishes early.
 */
package com.didi.jalvalio.webview.container;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

public class FusionWebActivityInternal extends BaseHybridableActivity {
    private FusionWebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (!intent.hasExtra("url")) {
            Toast.makeText(this.getApplicationContext(), "WebActivity can not get WebViewModel from extra data, exit.", Toast.LENGTH_SHORT).show();
            // Only the missing-extra case shows a toast; an empty url finishes silently.
            this.finishWithResultCodeCanceled();
        } else {
            String url = intent.getStringExtra("url");
            if (TextUtils.isEmpty(url)) {
                this.finishWithResultCodeCanceled();
            } else {
                this.setContentView(R.layout.activity_web);
                this.webView = this.findViewById(R.id.fusion_webview);
                this.webView.loadUrl(url);
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }

    }

    protected void onStart() {
        super.onStart();
        if (this.webView != null) {
            this.webView.onActivityStart();
        }

    }

    protected void onStop() {
        super.onStop();
        if (this.webView != null) {
            this.webView.onActivityStop();
        }

    }

    @Override
    public FusionWebView getWebView() {
        return this.webView;
    }

    void finishWithResultCodeCanceled() {
        // 0 equals Activity.RESULT_CANCELED, so the launching caller sees this start as canceled.
        this.setResult(0);
        this.finish();
    }
}
