/*
 * Shows the trip cancellation reasons cached in CancelReasonManager and passes the driver's choice
 * to a ToolkitCallback presenter. If no cached response exists, onCreate finishes at once.
 * Otherwise the conflict flag picks the path: TripCancelCommitPresenter with the order id and the
 * newer layout, or PreCancelPresenter with the legacy layout. Both binders fill the same reason
 * container through populateReasons, and each row calls the presenter when clicked. finish clears
 * the cancel state for the order id in the intent.
 */
package com.didi.gsui.orderflow.tripend.tripcancel

import app.tracking2.ActionConstants
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.order.cancel.CancelReasonManager
import cancelreason.ReasonData
import cancel.CancelManager
import com.didi.gsui.orderflow.tripend.model.TripGetCancelReasonResponse
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.ui.text.GlobalTextView
import com.didichuxing.driver.sdk.DriverApplication
import activity.FilterAwareActivity
import app.listener.PreCancelPresenter
import app.listener.ToolkitCallback
import app.listener.TripCancelCommitPresenter
import trace.TraceLogger
import app.ui.util.ScreenUtil

class TripCancelReasonActivity : RawActivity(), FilterAwareActivity {
    override fun isImmersive(): Boolean = true
    override fun isBackEnabled(): Boolean = false
    override fun useGlobalTitleBar(): Boolean = true

    private var mPresenter: ToolkitCallback? = null
    private var mUseLegacyLayout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.begin("com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity", "onCreate")
        super.onCreate(savedInstanceState)

        val response = CancelReasonManager.cancelResponse
        // With no cached response there is nothing to bind, so the activity finishes before any
        // layout is set and closes the trace on this early path.
        if (response == null) {
            finish()
            TraceLogger.end("com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity", "onCreate")
            return
        }

        val channel = intent.getStringExtra("channel")
        val isConflict = CancelReasonManager.isCancelConflict

        // The conflict flag decides presenter, layout and binder together, and only this path
        // sizes the R.id.v_status_bar placeholder.
        if (isConflict) {
            val oid = intent.getStringExtra("params_oid")
            mPresenter = TripCancelCommitPresenter(this, oid)
            mUseLegacyLayout = false
            setContentView(R.layout.activity_trip_cancel_reason)
            adjustStatusBarHeight()
            bindView(response)
        } else {
            mPresenter = PreCancelPresenter(this)
            mUseLegacyLayout = true
            setContentView(R.layout.activity_trip_cancel_reason_legacy)
            bindLegacyView(response)
        }

        lightTitleBar?.let { bar ->
            bar.setBackButtonVisible(true)
            // Title bar back finishes the page, which clears the cancel state, and then sends
            // ACTION_CLOSE_PAGE on the application-wide local broadcast manager, the same
            // broadcast onBackPressed sends.
            bar.setBackClickListener { _ ->
                finish()
                val intent = Intent(ActionConstants.ACTION_CLOSE_PAGE)
                LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent)
            }
        }

        mPresenter?.onResult(channel)
        TraceLogger.end("com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity", "onCreate")
    }

    /**
     * Title and message become visible only when their text is non-empty; otherwise they keep the
     * visibility the legacy layout declares.
     */
    private fun bindLegacyView(response: TripGetCancelReasonResponse) {
        val titleView = findViewById<TextView>(R.id.tv_title)
        val messageView = findViewById<TextView>(R.id.tv_message)
        val reasonsContainer = findViewById<LinearLayout>(R.id.ll_reasons)
        val data = response.data.cancelReason
        if (!TextUtils.isEmpty(data.title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = data.title
        }
        if (!TextUtils.isEmpty(data.context)) {
            messageView.visibility = View.VISIBLE
            messageView.text = data.context
        }
        populateReasons(reasonsContainer, data.reasonList)
    }

    /**
     * Title and description are always shown, but their text is replaced only when the response
     * value is non-empty, so the layout's text stays otherwise. The feedback icon forwards to the
     * presenter's onStart.
     */
    private fun bindView(response: TripGetCancelReasonResponse) {
        findViewById<View>(R.id.iv_feedback).setOnClickListener { _ ->
            mPresenter?.onStart()
        }

        val titleView = findViewById<TextView>(R.id.title)
        val messageView = findViewById<TextView>(R.id.description)
        val reasonsContainer = findViewById<LinearLayout>(R.id.ll_reasons)
        val data = response.data.cancelReason
        titleView.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(data.title)) {
            titleView.text = data.title
        }
        messageView.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(data.context)) {
            messageView.text = data.context
        }
        populateReasons(reasonsContainer, data.reasonList)
    }

    /**
     * Rebuilds the container from scratch and puts a divider before every kept reason except the
     * first. The divider test uses the current child count, not the list index, so skipped reasons
     * leave no stray divider: for [A invalid, B, C] the result is B, divider, C.
     */
    private fun populateReasons(container: LinearLayout, reasonList: List<ReasonData>) {
        container.removeAllViews()
        for (reason in reasonList) {
            if (!reason.isValid()) continue
            if (container.childCount > 0) {
                container.addView(createDivider())
            }
            container.addView(createReasonView(reason))
        }
    }

    private fun createDivider(): View {
        val divider = View(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ScreenUtil.dpToPx(0.5f)
        )
        params.leftMargin = ScreenUtil.dpToPx(16f)
        divider.layoutParams = params
        divider.setBackgroundColor(0xFFF3F4F4.toInt())
        return divider
    }

    private fun createReasonView(reason: ReasonData): GlobalTextView {
        val tv = GlobalTextView(this)
        tv.text = reason.text
        tv.textSize = 16f
        tv.maxLines = 1
        tv.ellipsize = android.text.TextUtils.TruncateAt.END
        tv.setBackgroundResource(2131231885)
        tv.setTextColor(0xFF333333.toInt())
        val paddingH = ScreenUtil.dpToPx(16f)
        val paddingV = ScreenUtil.dpToPx(17.5f)
        tv.setPadding(paddingH, paddingV, paddingH, paddingV)
        // The order id is read from the intent at click time and passed to onError with this
        // reason's id; nothing happens if no presenter is set.
        tv.setOnClickListener { _ ->
            val oid = intent.getStringExtra("params_oid")
            val cb = mPresenter
            cb?.onError(oid, reason.reasonId)
        }
        return tv
    }

    /**
     * When the platform status_bar_height resource is missing, its identifier is 0 and the
     * placeholder is shown at zero height.
     */
    private fun adjustStatusBarHeight() {
        val statusBarPlaceholder = findViewById<View>(R.id.v_status_bar)
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        val params = statusBarPlaceholder.layoutParams
        params.height = statusBarHeight
        statusBarPlaceholder.layoutParams = params
        statusBarPlaceholder.visibility = View.VISIBLE
    }

    /**
     * Each exit, including the early one for a missing response, clears the cancel state for the
     * intent's order id, which is null if the extra is absent.
     */
    override fun finish() {
        CancelManager.getInstance().clearCancel(intent.getStringExtra("params_oid"))
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(ActionConstants.ACTION_CLOSE_PAGE)
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent)
    }
}
