/*
 * Shows the fare adjustment of one order and lets the driver confirm finishing that order.
 * onCreate loads the layout and registers a local receiver that closes the page when an
 * order-finish broadcast arrives. It then caches the views and fills them from the intent's order
 * id, scene and NAdjustFare. The help view opens the stored help URL in a web view, and the
 * confirm button hands the order to FinishOrderWrapper with the scene. onDestroy unregisters the
 * receiver.
 */
package com.didi.gsui.orderflow.changeprice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.gsui.orderflow.common.FinishOrderWrapper
import com.didi.nmodel.NAdjustFare
import com.didi.ui.DidiTextView
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.model.FourPartRecord
import com.didiglobal.driver.core.support.util.WebUtils
import order.serving2.OrderRepository
import trace.TraceLogger
import app.context.TrackerProvider
import app.order.phoneprotect.DriverTracker

/**
 * 价格调整详情页面
 */
class ChangePriceActivity : RawActivity(), View.OnClickListener {

    /**
     * Scene from the intent, later put into the finish bundle and the tracking event when the
     * driver confirms.
     */
    private var scene: String? = null
    /**
     * Set only by bindFareData, so it stays null if the fare had no data or binding never ran, and
     * is passed to the web view as is.
     */
    private var helpUrl: String? = null
    private var orderId: String? = null
    /**
     * Every view field stays null until initView runs, which is why all writes to them use safe
     * calls.
     */
    private var feeTitleView: DidiTextView? = null
    private var feeDescriptionView: DidiTextView? = null
    private var passDestFeeLabelView: DidiTextView? = null
    private var passDestFeeValueView: DidiTextView? = null
    private var passDestFeeUnitView: DidiTextView? = null
    private var originFeeLabelView: DidiTextView? = null
    private var originFeeValueView: DidiTextView? = null
    private var originFeeUnitView: DidiTextView? = null
    private var extraFeeLabelView: DidiTextView? = null
    private var extraFeeValueView: DidiTextView? = null
    private var extraFeeUnitView: DidiTextView? = null
    private var faqView: DidiTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.begin("com.didi.gsui.orderflow.changeprice.ChangePriceActivity", "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_price_change)
        val filter = IntentFilter("action_order_finish_success")
        // Application-wide local registration: a finish broadcast from anywhere in the process
        // closes this page, and onDestroy removes it.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()
                .applicationContext)
                .registerReceiver(finishReceiver, filter)
        // initView must run before readIntentExtras; otherwise bindFareData would write through
        // null views and the page would stay blank with no error.
        initView()
        readIntentExtras(intent)
        TraceLogger.end("com.didi.gsui.orderflow.changeprice.ChangePriceActivity", "onCreate")
    }

    /**
     * As a property initialiser this exists from construction, before onCreate registers it; it
     * ignores the intent's content and just closes the page.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    /**
     * A null or empty order id or a missing fare closes the page at once. Any exception, such as a
     * ClassCastException when the extra is not an NAdjustFare, is only reported to the tracker and
     * leaves the page open with whatever was already bound.
     */
    private fun readIntentExtras(intent: Intent?) {
        try {
            orderId = intent?.getStringExtra("params_oid")
            scene = intent?.getStringExtra("key_change_price_scene")
            val changePrice = intent
                    ?.getSerializableExtra("key_change_price") as NAdjustFare?
            if (orderId.isNullOrEmpty() || changePrice == null) {
                finish()
            } else {
                bindFareData(changePrice)
            }
        } catch (e: Exception) {
            TrackerProvider.getTracker().error("intent开启错误", "ChangePriceActivity")
        }
    }

    /**
     * A null fee leaves the row untouched. Otherwise the label is always set, while value and unit
     * are written only when the FourPartRecord built from fee_value reports isComplete, so an
     * incomplete value keeps the layout's text.
     */
    private fun bindFeeRow(
        fee: NAdjustFare.Fee?,
        label: DidiTextView?,
        value: DidiTextView?,
        unit: DidiTextView?
    ) {
        fee?.run {
            label?.text = this.fee_label
            val fourPartRecord = FourPartRecord(this.fee_value)
            if (fourPartRecord.isComplete()) {
                value?.text = fourPartRecord.first
                unit?.text = fourPartRecord.second
            }
        }
    }

    /**
     * Null data binds nothing, and the title bar is left as it was. A missing fee_detail or a
     * missing row makes that row's bindFeeRow call a no-op, so the three rows bind independently.
     */
    private fun bindFareData(changePrice: NAdjustFare) {
        val feeData = changePrice.data
        feeData?.let {
            feeTitleView?.text = feeData.fee_title
            feeDescriptionView?.text = feeData.fee_description
            faqView?.text = feeData.faq
            helpUrl = feeData.help_h5_url
            // The title bar's back action only finishes this page and does not touch the order.
            titleBar?.setTitleHasBack(feeData.fee_title) {
                finish()
            }
            bindFeeRow(feeData.fee_detail?.origin_fee, originFeeLabelView, originFeeValueView, originFeeUnitView)
            bindFeeRow(feeData.fee_detail?.pass_dest_fee, passDestFeeLabelView, passDestFeeValueView, passDestFeeUnitView)
            bindFeeRow(feeData.fee_detail?.extra_fee, extraFeeLabelView, extraFeeValueView, extraFeeUnitView)
        }
    }

    private fun initView() {
        feeTitleView = findViewById(R.id.did_tv_order_price_title)
        passDestFeeLabelView = findViewById(R.id.did_tv_change_price_des)
        passDestFeeValueView = findViewById(R.id.did_tv_change_price_price)
        passDestFeeUnitView = findViewById(R.id.did_tv_change_price)
        originFeeLabelView = findViewById(R.id.did_tv_change_price_origin_des)
        originFeeValueView = findViewById(R.id.did_tv_change_price_origin_price)
        originFeeUnitView = findViewById(R.id.did_tv_change_price_origin)
        extraFeeLabelView = findViewById(R.id.did_tv_change_price_discount_des)
        extraFeeValueView = findViewById(R.id.did_tv_change_price_discount_price)
        extraFeeUnitView = findViewById(R.id.did_tv_change_price_discount)
        feeDescriptionView = findViewById(R.id.did_tv_order_price_info)
        faqView = findViewById(R.id.did_tv_order_instructions)
        // Both clickable views use this activity as listener, so onClick tells them apart by id.
        findViewById<View>(R.id.did_tv_toast_how_help)?.setOnClickListener(this)
        findViewById<DidiTextView>(R.id.did_btn_confirm_toast)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.did_tv_toast_how_help -> {
                WebUtils.openWebView(DriverApplication.getInstance().applicationContext, helpUrl, false)
            }
            R.id.did_btn_confirm_toast -> {
                // An unknown order id makes getOrderById return null, and confirm then does
                // nothing, with no finish and no tracking.
                val order = OrderRepository.getOrderById(orderId)
                order?.apply {
                    // Inside apply, this is the order, so scene and the activity are reached
                    // through the labelled this; the bundle carries the scene and 0 for
                    // key_finish_is_need_control.
                    val bundle = Bundle().apply {
                        putString("scene", this@ChangePriceActivity.scene)
                        putInt("key_finish_is_need_control", 0)
                    }
                    FinishOrderWrapper(this@ChangePriceActivity, this)
                            .finishOrder(bundle)
                    // Tracked after finishOrder is called, with the same scene that went into the
                    // bundle.
                    DriverTracker.track(
                            "fare_adjustment_confirmation_of_ride_ended_too_late", this@ChangePriceActivity.scene)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate on the same application-context manager, so the
        // closed page gets no further finish broadcasts.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()
                .applicationContext)
                .unregisterReceiver(finishReceiver)
    }

    companion object
}
