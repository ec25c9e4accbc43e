/*
 * BargainManager is a process-wide singleton for an order bargaining flow. requestBargain calls
 * BrariNorApi.getBargainingPrice, and its callback shows a TripPickBargainDialog or a tip toast.
 * startBargain hands off to a BargainProcessor, whose listener toasts the outcome and reports the
 * order status to GrabOrderManager. handleStriveResult clears pendingOid when a matching order
 * ends, and posts its reason on EventBus. The enabled flag comes from EconomyPreferences and gates
 * notifyRefresh, which posts triggerCode in an IndexHolder event.
 */
package economy.bargain

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.didi.gsui.economy.EconomyPreferences
import com.didi.gsui.economy.common.BargainProcessor
import com.didi.gsui.economy.common.StriveResultListener
import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.gsui.economy.common.model.EconomyResult
import com.didi.gsui.economy.brarinor.model.NGetBargainingPriceResponse
import com.didi.gsui.economy.brarinor.view.TripPickBargainDialog
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.widget.ToastHelper2 as HjToastUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.log.toast.ToastHelper2
import app.order2.BrariNorApi
import flags.IndexHolder
import order.invalid.OrderInvalidReason
import org.greenrobot.eventbus.EventBus

object BargainManager {
    /**
     * Both outcomes first dismiss the top activity's loading dialog, so it never stays open after
     * the request ends. A null response, or any errno other than 0, falls through to a tip toast,
     * which shows empty text when errmsg is null.
     */
    class BargainRequestCallback internal constructor(
        private val context: Context,
        private val oid: String,
        private val sourceTag: String?
    ) : ResponseCallback<NGetBargainingPriceResponse?> {
        override fun onFailure(tag: String?, failResult: NBaseResponse?) {
            BaseRawActivity.getTopActivity()?.dismissLoadingDialog()
            ToastHelper2.showTip(failResult?.errmsg ?: "")
        }

        override fun onSuccess(tag: String?, result: NGetBargainingPriceResponse?) {
            BaseRawActivity.getTopActivity()?.dismissLoadingDialog()
            if (result != null && result.errno == 0) {
                TripPickBargainDialog(context, oid, sourceTag, result).show()
            } else {
                ToastHelper2.showTip(result?.errmsg ?: "")
            }
        }

    }

    /**
     * This is the index carried by the refresh event, and it starts at -1 until it is assigned.
     */
    var triggerCode = -1

    var pendingOid: String? = null
    var shown = false

    fun notifyRefresh() {
        // The event is posted only when more than one order is counted and enabled is true. For
        // example, an orderCount of 1 posts nothing.
        if (GrabOrderManager.orderCount > 1 && enabled) {
            EventBus.getDefault().post(IndexHolder().also { it.index = triggerCode })
        }
    }

    fun handleStriveResult(result: AbsStriveResult?) {
        // The isEmpty check stops a null or empty pendingOid from ever matching, so a null result
        // also does nothing.
        if (!TextUtils.isEmpty(pendingOid) && pendingOid == result?.mOid) {
            if (result?.mResultCode == AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL
                || (result?.mResultCode == AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER)
                || result?.mResultCode == AbsStriveResult.StriveOrderResultCode.LATE_MISS
            ) {
                // Clearing pendingOid makes later results for the same oid fail the match. The
                // reason event is posted only when the reason is non-empty.
                pendingOid = null
                val reason = result?.mReason
                if (!reason.isNullOrEmpty()) {
                    EventBus.getDefault().post(OrderInvalidReason(reason))
                }
            }
        }
    }

    private val processor = BargainProcessor(object : StriveResultListener {

        override fun onStriveResult(result: EconomyResult?) {
            // 议价抢单结果回传
            val context = DriverApplication.getInstance().applicationContext
            if (context != null) {
                val toastText = result?.toast_text ?: ""
                // Null or blank toast text is skipped, and a missing context skips the toast but
                // not the status report.
                if (!toastText.isBlank()) {
                    HjToastUtils.showMessage(context, toastText, 2)
                }
            }
            result?.mOid?.let {
                // Status 0 is reported for any non-null oid, even an empty one, whereas
                // onStriveCancel skips empty oids.
                GrabOrderManager.reportOrderStatus(it, 0)
            }
        }

        override fun onStriveCancel(result: EconomyResult?) {
            // This tracking event fires on every cancel, before any null check.
            OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_upperlimit_toast_sw")
            val context = DriverApplication.getInstance().applicationContext
            if (context != null && !result?.errmsg.isNullOrEmpty()) {
                HjToastUtils.showMessage(context, result?.errmsg ?: "", Toast.LENGTH_SHORT)
            }
            result?.mOid?.takeIf { it.isNotEmpty() }?.let {
                GrabOrderManager.reportOrderStatus(it, 0)
            }
        }
    }
    )

    fun requestBargain(
        context: Context,
        oid: String,
        sourceTag: String?
    ) {
        BrariNorApi.getBargainingPrice(
            oid,
            BargainRequestCallback(context, oid, sourceTag)
        )
    }

    private var enabled = false

    /**
     * With no argument, enabled is read from the guide-animation preference. With an explicit
     * value, that value is stored and the guide is marked as shown. For example,
     * updateEnabled(false) sets false and marks the preference, which later null calls will read.
     */
    fun updateEnabled(value: Boolean? = null) {
        if (value == null) {
            enabled = (EconomyPreferences.getInstance().shouldShowMultiSelectGuideAnime())
        } else {
            enabled = value
            EconomyPreferences.getInstance().markMultiSelectGuideAnimeShowed()
        }
    }

    /**
     * This is the same as updateEnabled(), which reloads enabled from preferences.
     */
    fun refreshEnabled() {
        updateEnabled()
    }

    fun startBargain(oid: String, strivedOid: Int?, eventWay: String?, businessType: String?) {
        processor.startBargain(oid,strivedOid,eventWay,businessType)
    }
}
