/*
 * Supplies the content of a bottom popup for the cash page: a single-button group and an inflated
 * body with top, title, message and close views. The button advances the view model's scene state,
 * while the close view only notifies the TripEndListener. Each of these logs a click event, and
 * createView logs a show event, all with the same omegaParams map.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.tripend3.TripEndListener
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.util13.ViewHelper

class CashPopup(
    private val viewModel: TripEndViewModel,
    private val topText: String?,
    private val messageText: String?,
    private val titleStr: String,
    private val btnStr: String,
    private val callback: TripEndListener,
    private val omegaParams: java.util.HashMap<String, Any>
) : PopupContent() {

    /**
     * Readable from outside but assigned only in createView, so it stays null until the view is
     * inflated.
     */
    var topView: TextView? = null
        private set
    private var messageView: TextView? = null
    private var titleView: TextView? = null
    private var closeView: View? = null

    override fun createButtonGroup(context: Context): GlobalButtonGroup {
        return GlobalButtonGroup.Builder(context).run {
            setUnionStyle(0)
            setButton1Text(btnStr)
            setButton1Listener { _ ->
                viewModel.advanceSceneState()
                OmegaSDKAdapter.trackEvent("ibt_gd_cashpage_popup_btn_ck", omegaParams)
            }
            build()
        }
    }

    override fun createView(context: Context): View {
        return View.inflate(context, R.layout.tripend_v2_popup_cash_v2, null).apply {
            topView = findViewById(R.id.tv_top_popup)
            titleView = findViewById(R.id.tv_title_popup)
            closeView = findViewById(R.id.tv_close_popup)
            messageView = findViewById(R.id.tv_message_popup)
            topView?.text = topText
            messageView?.text = messageText
            // TextUtils.isEmpty is true for both null and empty text, so either one hides the
            // message row.
            if (TextUtils.isEmpty(messageText)) {
                messageView?.let { ViewHelper.hide(it) }
            }
            // Forces one extra layout pass of the top text after its first global layout. The flag
            // keeps that to a single requestLayout even when the listener is not removed because
            // the observer is no longer alive.
            topView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                var first: Boolean = true

                override fun onGlobalLayout() {
                    if (first) {
                        first = false
                        topView?.requestLayout()
                    }
                    if (topView?.viewTreeObserver?.isAlive() == true) {
                        topView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
            // Closing calls onCompleted on the listener rather than advancing the scene state as
            // the button does.
            closeView?.setOnClickListener { _ ->
                callback.onCompleted()
                OmegaSDKAdapter.trackEvent("ibt_gd_cashpage_popup_close_ck", omegaParams)
            }
            titleView?.text = titleStr
            // Logged each time createView runs, so inflating the view twice records two show
            // events.
            OmegaSDKAdapter.trackEvent("ibt_gd_cashpage_popup_sw", omegaParams)
        }
    }
}
