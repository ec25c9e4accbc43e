/*
 * Hosts the Latin invoice form: it creates a bare container at runtime, adds a
 * LatinInvoiceFragment carrying the launch intent's invoice extras, and then sets up the title
 * bar. A per-user open counter in the latin_invoice preferences decides whether the title bar
 * keeps its close button. Once the configured limit is reached, back presses are ignored as well;
 * back and close otherwise both go through finishSafely.
 */
package com.didiglobal.driver.gsui.invoice

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.driver.proxy.UserSession
import app.order.filter2.OrderFilterPolicy
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.FragmentHelper
import com.didiglobal.driver.gsui.R
import com.didiglobal.driver.gsui.invoice.view.LatinInvoiceFragment
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy
import app.globalconfig.ZaldaNixConfig
import storage.prefs.PrefsManager
import trace.TraceLogger

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
class LatinInvoiceActivity : RawActivity() {
    /**
     * Includes the user id so each user has a separate open counter; the id is read when the
     * activity object is constructed.
     */
    private val timesKey = "new_latin_invoice_activity_times" + UserSession.getInstance().userId
    private val prefs = PrefsManager.forName("latin_invoice")
    /**
     * Cleared by initTitleBar once the open limit is reached, after which onBackPressed does
     * nothing.
     */
    private var backEnabled = true

    private fun finishSafely() {
        if (isDestroyed) {
            return
        }
        finish()
    }

    private fun showInvoiceFragment(intent: Intent?) {
        val bundle = Bundle()
        // A null intent leaves the bundle empty, so the fragment gets no extras.
        intent?.let {
            bundle.putString("invoice_url", it.getStringExtra("invoice_url"))
            bundle.putString("invoice_msg", it.getStringExtra("invoice_msg"))
            bundle.putString("invoice_pre_rfc", it.getStringExtra("invoice_pre_rfc"))
        }
        val latinInvoiceFragment = LatinInvoiceFragment()
        latinInvoiceFragment.arguments = bundle
        FragmentHelper.getInstance().addFragment(
            this@LatinInvoiceActivity, R.id.content_layout, latinInvoiceFragment
        )
    }

    private fun initTitleBar() {
        // The counter starts at 1 on a first open and is stored incremented, so with
        // new_invoice_dialog_times of 3 the third open takes the first branch; a value of -1 turns
        // the limit off.
        val times = prefs.getInt(timesKey, 1)
        prefs.putInt(timesKey, times + 1)
        val showTimes = ZaldaNixConfig.getInstance().getInt("new_invoice_dialog_times")
        if (showTimes != -1 && times >= showTimes) {
            titleBar.setTitleWithColor("", null)
            backEnabled = false
        } else {
            titleBar.setTitle("", null, {
                finishSafely()
            },
                getString(R.string.safety_center_title_close_btn_name), null, {
                    finishSafely()
                }
            )
        }
    }

    override fun onBackPressed() {
        if (backEnabled) {
            finishSafely()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.begin("com.didiglobal.driver.gsui.invoice.LatinInvoiceActivity", "onCreate")
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // Set before showInvoiceFragment, which adds the fragment into R.id.content_layout.
        container.id = R.id.content_layout
        setContentView(container)
        showInvoiceFragment(intent)
        initTitleBar()
        TraceLogger.end("com.didiglobal.driver.gsui.invoice.LatinInvoiceActivity", "onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    companion object
}
