/*
 * Drives the trip-end slider bar. onCreate reads the order id, picks the slider text and wires a
 * full-slide callback that finishes the trip. The settlement check runs against the order cache
 * both when the text is chosen and again when the slide completes, so the two can differ if the
 * cache changes in between. Completing the slide may open the trip summary route, then ends the
 * trip, closes the hosting activity and clears a stored recovery entry.
 */
package app.tripend

import android.content.Context
import android.os.Bundle
import com.didi.drouter.router.Request
import com.didichuxing.driver.sdk.mvp.IPresenter
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.driver.util.ViewTextUtils
import app.order3.OrderCache
import app.router.RouterFacade
import bottombar.IBottomBarView
import order.serving2.OrderRepository
import android.app.Activity

class TripEndPresenter(context: Context?) : IPresenter<IBottomBarView>(context) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a bundle, oid stays null, and every later cache lookup and end-trip call
        // receives null.
        var oid: String? = null
        if (bundle != null) {
            oid = bundle.getString("params_oid")
        }

        val tripEndView = view
        // The lambda captures this oid, so every completed slide finishes the same order.
        tripEndView.setSlideFullListener { _ -> this@TripEndPresenter.finishTripEnd(oid) }
        var slideMsg: String? = null;
        if (needsSettlement(oid)) {
            slideMsg = ViewTextUtils.getStringFromContext(context, R.string.bill_read_bill)
        } else {
            slideMsg = ViewTextUtils.getStringFromContext(context, R.string.doubt_complete_now)
        }
        tripEndView.setSliderText(slideMsg)
    }

    fun setSlideEnabled(enabled: Boolean) {
        view.setClickable(enabled)
    }

    /**
     * 订单存在且按行程查询不到关联订单时返回 true
     */
    private fun needsSettlement(oid: String?): Boolean {
        val order = OrderCache.getInstance().getOrder(oid)
        return if (order == null) {
            false
        } else !CollectionUtils.isListNotEmpty(OrderCache.getInstance().getOrdersByTravelId(order!!.mTravelId))
    }

    /**
     * 完单操作
     */
    private fun finishTripEnd(oid: String?) {
        // The summary route starts before the trip is ended and the activity finishes, so it is
        // launched while this context is still alive.
        if (needsSettlement(oid)) {
            openTripEnd(oid)
        }
        OrderRepository.endTripById(oid, null, null)
        val activity = context as? Activity
        activity?.finish()

        // Runs after finish, because finish only schedules closing the activity. The recovery
        // entry is cleared even when no activity was found.
        ImConfigPreferences.getInstance().putString("cash_bills_crash_recovery", null)

    }

    //打开订单总结页
    private fun openTripEnd(oid: String?) {
        // A blank id opens no summary page, but the caller still ends the trip.
        if (ViewTextUtils.isBlank(oid)) return
        val bundle = Bundle()
        bundle.putString("params_oid", oid!!)
        bundle.putInt("params_scene", 2)
        (RouterFacade.getRouter("/main/tripEnd").putExtras(bundle) as Request).start(context)
    }
}
