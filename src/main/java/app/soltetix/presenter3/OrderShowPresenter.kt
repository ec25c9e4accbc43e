package app.soltetix.presenter3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.log.DriverLogger
import app.galmedor.SolteTixChannel
import app.soltetix.presenter.AbsOrderShowPresenter
import app.ui.util.ToastUtil
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult
import com.didiglobal.biz.soltetix.orderrefused.taxireject.TaxiRejectManager
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.util.PausableCountDownTimer
import com.garvidor.didi.tnet.NBaseResponse
import contract.OrderShowView
import order.serving2.OrderRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import placeholder.OrderStriveEvent

/**
 * The presenter of the Hummer order card (OrderShowViewV3): it takes the cached broadcast, and
 * turns the strive steps of [AbsOrderShowPresenter] into the card's states.
 */
class OrderShowPresenter(context: Context, bundle: Bundle?) :
    AbsOrderShowPresenter<OrderShowView>(context, bundle) {

    private var taxiRejectManager: TaxiRejectManager? = null
    private var bargainTimer: PausableCountDownTimer? = null

    /** The card starts hidden: it listens for the broadcast and shows the one already cached. */
    override fun onHide() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        handleIntent(null)
    }

    @Subscribe
    fun handleIntent(event: OrderStriveEvent?) {
        val model = iz.OrderCache.getCachedValue()
        if (model == null) {
            DriverLogger.getInstance().reportDiagnose("新版 OrderShowViewPresenterV3 basemodel is null")
            return
        }
        onPushMessage(model)
    }

    override fun stopRefreshTimer() {
        super.stopRefreshTimer()
        bargainTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    fun getCityChannelType(): Int = bundle?.getInt("flavor_key", 1) ?: 1

    fun setTaxiRejectManager(manager: TaxiRejectManager?) {
        taxiRejectManager = manager
    }

    /** Holds the broadcast's countdown while the bargain dialog is open; true when it is held. */
    val isStriveOrderEnabled: Boolean
        get() {
            val model = orderModel ?: return false
            model.pause()
            return model.isPaused
        }

    /** Lets the countdown run again when the dialog closes, unless a grab is in flight. */
    val isGrabOrderEnabled: Boolean
        get() {
            val model = orderModel ?: return false
            if (!view.isLoading) {
                model.resume()
            }
            return !model.isPaused
        }

    /**
     * The bargain dialog's own timer: 1 starts it for [ttl] seconds (at its end the dialog closes
     * and [toast] shows), 2 holds it while a price is sent, 3 lets it run on, 4 stops it.
     */
    fun reportDialogScene(scene: Int, ttl: Int, toast: String?) {
        when (scene) {
            1 -> {
                bargainTimer?.cancel()
                if (ttl > 0) {
                    bargainTimer = object : PausableCountDownTimer(ttl * 1000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            view?.dismissBargainPopup()
                            if (!toast.isNullOrBlank()) {
                                ToastUtil.showInfo(toast)
                            }
                        }
                    }.start()
                }
            }
            2 -> bargainTimer?.pause()
            3 -> bargainTimer?.resume()
            4 -> bargainTimer?.cancel()
        }
    }

    override fun onBargainStateChanged(scene: Int, ttl: Int, toast: String?) = reportDialogScene(scene, ttl, toast)

    /** Closes the card and hands [extras] back to the broadcast page's view model. */
    fun finishToVmPage(extras: Bundle?) {
        onClose()
        view?.closeOrderView(SolteTixState.EmptyState(), extras)
    }

    fun finishToVmPageDefault() = finishToVmPage(bundle)

    override fun onCloseButtonClick() {
        super.onCloseButtonClick()
        onOrderClosed(false)
    }

    /** A refused or timed-out order counts against the taxi reject limit where that applies. */
    override fun onOrderClosed(byCountdown: Boolean) {
        val manager = taxiRejectManager
        if (manager != null && manager.isApolloEnabled) {
            manager.addCounter(byCountdown, bundle)
            return
        }
        finishToVmPage(bundle?.apply { putString("params_broad_order_close_channel", "REFUSE_ORDER_NO_DUTY") })
    }

    override fun onOrderReceived(order: SolteTix) {
        taxiRejectManager?.resetCounter()
    }

    override fun onOrderShown(order: SolteTix) {
        DriverLogger.getInstance().infoDefault("新版 OrderShowViewPresenterV3 show ${order.mOid}")
    }

    override fun onGrabClicked(source: Int) {}

    override fun onGrabRequest(order: SolteTix) {
        view.showLoadingDialog()
    }

    /** A bargain that waits for the passenger shows the waiting card with its countdown. */
    override fun onStriveWaiting(order: SolteTix, isBargain: Boolean?) {
        if (isBargain == true) {
            val bargainData = order.cardData?.bargainArea
            view.showFallbackView(bargainData)
            view.startCountdown(bargainData)
        }
    }

    override fun onInvalidParams(result: StriveOrderResult) {
        val text = result.reason ?: result.title
        if (!text.isNullOrBlank()) {
            ToastUtil.showWarning(text)
        }
    }

    override fun onStriveOrderFailed(result: StriveOrderResult) {}

    override fun showOrderCancelPage(response: NBaseResponse) {
        view.setCancelOrStrivenStatus(currentOrder, response)
    }

    override fun showTenderComparePage() {
        view.setCancelOrStrivenStatus(currentOrder, iz.OrderCache.getCachedOrder())
    }

    /** The won order goes to the trip page through the order detail; a failed detail closes the card. */
    override fun onStriveOrderSucceeded(result: StriveOrderResult, order: SolteTix) {
        val oid = result.succ_oids?.takeIf { it.isNotEmpty() } ?: order.mOid
        if (context is Activity) {
            OrderRepository.bindActivity(context as Activity)
        }
        val intent = Intent()
        intent.putExtra("params_oid", oid)
        intent.putExtra("new_order_params_needed", Bundle().apply {
            putString("params_lambo_info_trace_name", SolteTixChannel.flutterChannel)
            putBoolean("params_gopick_new_order", true)
        })
        OrderRepository.requestOrderDetailCallback(intent, OrderProcessCallback(oid, this))
    }

    /** Once the card has rendered, its grab button follows the order: open until it expires. */
    fun refreshOrderPage() {
        val model = orderModel
        setGrabButtonEnabled(model != null && !model.isExpired)
    }

    override fun onOrderGrabbed() {
        view.setGrabOrderBtnEnabled(false)
    }
}
