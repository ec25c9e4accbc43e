package global.didi.pay.threeds.method.cybs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The issuer's challenge: its step-up page in a web view. The page going to the return address
 * ends the challenge; backing out of the dialog cancels it.
 */
class CybsChallengeDialog(
    context: Context,
    private val stepUpUrl: String,
    private val returnUrl: String,
    private val callback: Callback
) : Dialog(context) {

    interface Callback {
        fun onComplete()

        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(context)
        page.settings.javaScriptEnabled = true
        page.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(returnUrl)) {
                    return false
                }
                setOnCancelListener(null)
                dismiss()
                callback.onComplete()
                return true
            }
        }
        setContentView(page)
        setOnCancelListener { callback.onCancel() }
        page.loadUrl(stepUpUrl)
    }
}
