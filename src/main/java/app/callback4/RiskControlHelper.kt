/*
 * Opens a risk-control page through the router, passing the response as an extra, and reports the
 * page's outcome to a ResultCallback2 through a LiveData shared at companion level. start swaps in
 * a new observer, resets the LiveData to NullResult, begins observing it forever, and then
 * launches the page. dispatchResult maps each result to one callback method and then detaches the
 * observer. Only one callback is attached at a time.
 */
package app.callback4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.router.RouterFacade
import com.didi.payment.wallet_ui.getCurActivity
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.util.ActionResult
import certification.CertManager

/**
 * 啟動風控頁面，並透過共用的 LiveData 將結果轉交給回呼。
 */
class RiskControlHelper {

    companion object {
        private val resultLiveData = MutableLiveData<ActionResult>()
        private var listener: Observer<ActionResult>? = null

        fun getResultLiveData(): MutableLiveData<ActionResult> = resultLiveData

        fun start(data: RCVAtoDomainResponse?, callback: ResultCallback2) {
            val router = RouterFacade.getRouter("xx://one/riskControl")
            router.putExtra("RCV_ATO_DOMAIN_RESPONSE", data)

            val observer = Observer<ActionResult> { result ->
                dispatchResult(callback, result)
            }
            // Dropping the previous observer first means an unfinished earlier start call stops
            // receiving results.
            detachListener()
            listener = observer

            listener?.let {
                // observeForever delivers the current value at once, so this reset keeps a stale
                // result from a prior run from reaching the new callback, because NullResult is
                // ignored.
                RiskControlHelper.getResultLiveData().setValue(ActionResult.NullResult())
                RiskControlHelper.getResultLiveData().observeForever(it)
            }

            val activity = getCurActivity(CertManager.getHost())

            router.start(activity)
        }

        private fun dispatchResult(
            callback: ResultCallback2,
            result: ActionResult
        ) {
            if (result is ActionResult.SuccessResult) {
                callback.onSuccess(result.token)
                detachListener()
            } else if (result is ActionResult.FailureResult) {
                callback.onFailure(result.code, result.desc)
                detachListener()
            } else if (result !is ActionResult.NullResult) {
                callback.onCancel()
                detachListener()
            }
        }

        private fun detachListener() {
            // With nothing attached this returns, so repeated detach calls do nothing.
            val resultObserver = listener ?: return
            RiskControlHelper.getResultLiveData().removeObserver(resultObserver)
            listener = null
        }
    }
}
