package com.didi.payment.base.view.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.base.ui.FinBaseActivity

/**
 * The wallet's web page: opens the url of its [WebModel] (the extra "WEB_MODEL") under the
 * model's custom title bar layout, when it names one, and its title. Links open in the page
 * itself; back goes back in the page first.
 */
class WalletWebActivity : FinBaseActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = intent.getSerializableExtra("WEB_MODEL") as? WebModel
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val nav = model?.customNav
        if (nav != null && nav.layoutId != 0) {
            root.addView(LayoutInflater.from(this).inflate(nav.layoutId, root, false))
        }
        val title = nav?.title ?: model?.title
        if (!title.isNullOrEmpty()) {
            root.addView(TextView(this).apply { text = title; textSize = 18f })
        }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        model?.url?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        /** Opens [url] in this page under [title]; from a context that is no activity, in a new task. */
        @JvmStatic
        fun launch(context: Context, title: String?, url: String?) {
            val intent = Intent(context, WalletWebActivity::class.java)
            intent.putExtra("WEB_MODEL", WebModel(title, url))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
