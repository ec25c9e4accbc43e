/*
 * Coordinates bargain attempts on orders. startBargain records the order id, submits it through a
 * fresh BargainOrderSubmitter and starts GrabOrderManager querying. Construction registers exactly
 * one push listener, chosen by whether TrackerProxy is active, plus a local broadcast receiver for
 * matching counts. With the legacy source, pushed results adjust GrabOrderManager's status
 * counter, reach the current submitter and clear their id from pendingOids; with the newer source,
 * BroadcastStriveHandler dispatches them through PushParser instead.
 */
package com.didi.gsui.economy.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.gsui.economy.common.model.BroadBargainOrder
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.driver.util.ViewTextUtils
import kotlin.math.max
import app.core.log.DriverLogger
import matching.MatchingCountManager
import app.tracking.TrackerProxy
import push.StrivePushListener
import push.StrivePushSubscriber
import economy.bargain.GrabOrderManager
import app.context.TrackerProvider
import app.tracking5.EconomyParser

class BargainProcessor(
    private val resultDispatcher: StriveResultListener,
) {
    /**
     * Order ids awaiting a pushed result; because this is a list, starting the same id twice keeps
     * two entries and each push removes only one.
     */
    private val pendingOids = mutableListOf<String>()
    /**
     * Only the latest submitter is kept, so earlier submitters stop receiving push updates.
     */
    private var currentSubmitter: BargainOrderSubmitter? = null

    private val dispatchListener = object : StrivePushListener {
        override fun onPushResult(model: AbsStriveResult, status: Int) {
            if (!isIgnorable(model)) {
                // Decrements only for results of pending orders and is clamped at zero: status 2
                // becomes 1, and status 0 stays 0.
                GrabOrderManager.status = max(GrabOrderManager.status - 1, 0)
            }
            // Forwarded even when the result is ignorable.
            currentSubmitter?.updateOrder(model)
            // Removed after the status check so that isIgnorable could still see the id.
            pendingOids.remove(model.mOid)
        }

        override fun parsePushMsg(msg: BinaryMsg): AbsStriveResult {
            return EconomyParser.parseBroadPushMsg(msg)
        }

        // True when the result does not belong to an order this processor is striving for
        private fun isIgnorable(result: AbsStriveResult): Boolean {
            val oid = result.mOid
            return ViewTextUtils.isBlank(oid) || !CollectionUtils.isListNotEmpty(
                pendingOids
            ) || !pendingOids.contains(oid)
        }
    }

    private val legacyPushSource = StrivePushSubscriber()
    private val newPushSource = StrivePushSubscriber()
    private val broadcastHandler = BroadcastStriveHandler()

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "TPMatchingCountEvent" -> {
                    val count = intent?.getStringExtra("matchingCount")
                    DriverLogger.getInstance()
                        .debugMessageWithTag("BargainProcessor", "count : $count")
                    // The count arrives as a string and is parsed as a Double, then truncated by
                    // toInt, so "3.7" gives 3; a non-numeric value throws, and the catch logs and
                    // tracks it instead of letting it escape the receiver.
                    if (!TextUtils.isEmpty(count)) {
                        try {
                            count?.toDouble()?.also {
                                MatchingCountManager.getInstance().updateCount(it.toInt())
                            }
                        } catch (e: Exception) {
                            DriverLogger.getInstance().errorMessage(e.message)
                            TrackerProvider.byName("flutter_trip_picker")
                                .trackWithParams(
                                    "等待中订单个数同步异常", hashMapOf<String, Any?>(
                                        "count" to count,
                                        "exception_str" to "${e.message}"
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    init {
        DriverLogger.getInstance().debugMessageWithTag(
            "BargainProcessor_tag",
            "选单大厅Push注册"
        )
        // Only one source is registered, so pushes go to either dispatchListener or
        // broadcastHandler, never both.
        if (TrackerProxy.getInstance().isActive()) {
            newPushSource.register(broadcastHandler)
        } else {
            legacyPushSource.register(dispatchListener)
        }
        registerCountReceiver()
    }

    private fun registerCountReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("TPMatchingCountEvent")
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .registerReceiver(broadcastReceiver, intentFilter)
    }

    fun startBargain(
        oid: String,
        pickCount: Int? = 0,
        tip: String? = null,
        extra: String? = "",
        remark: String? = "",
        order: BroadBargainOrder? = null,
    ) {
        // Added before submitting, so the id is already pending when a pushed result is checked
        // against pendingOids.
        pendingOids.add(oid)
        currentSubmitter = BargainOrderSubmitter(
            oid,
            pickCount,
            tip,
            extra,
            remark,
            order,
            resultDispatcher
        ).also { it.submit() }
        ImConfigPreferences.getInstance().setOidStriving(oid)
        GrabOrderManager.startQuery(false)
    }
}
