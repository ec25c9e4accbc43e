/*
 * Base presenter group for trip-end screens. onCreate reads the order id, passenger id, H5 flag
 * and scene from the bundle, takes the order state from the host TripEndActivity, then calls the
 * subclass's renderView. Subclasses read these fields and reach their typed view through
 * presenter.
 */
package app.tripend.presenter

import android.content.Context
import android.os.Bundle
import com.didi.gsui.orderflow.tripend.view.BaseTripEndFragment
import com.didi.gsui.orderflow.tripend.view.TripEndActivity
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import tripenddetail.TripEndDetailWrapper

abstract class TripEndPresenterGroup<V : BaseFragment<*>>(
    context: Context,
    bundle: Bundle?
) :
    PresenterGroup<BaseFragment<*>>(context, bundle) {
    open lateinit var orderId: String
    open var passengerId: Long = 0L
    open var detailWrapper: TripEndDetailWrapper = TripEndDetailWrapper()
    open var isFromH5TripList = false
    /**
     * Stays 1 when the bundle is null. A bundle without params_scene gives 0, the getInt default.
     */
    open var scene: Int = 1

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        orderId = bundle?.getString("params_oid") ?: ""
        passengerId = bundle?.getLong("params_passenger_id") ?: 0L
        isFromH5TripList = bundle?.getBoolean("isFromH5TripList") ?: false

        // finishActivity does not return from onCreate, so return here to skip scene,
        // detailWrapper and renderView with an empty id.
        if (orderId == "") {
            finishActivity()
            return
        }

        scene =
            bundle?.getInt("params_scene") ?: 1

        // This must come before renderView, because subclasses read detailWrapper there. The cast
        // throws ClassCastException if the host activity is another type.
        detailWrapper = (getActivity() as TripEndActivity).mOrderState

        renderView()
    }

    abstract fun renderView()

    open fun finishActivity() {
        getActivity()?.finish()
    }

    /**
     * Unchecked cast of mView to V, so a mismatched V only shows up where a subclass uses
     * presenter.
     */
    @Suppress("UNCHECKED_CAST")
    val presenter: V
        get() = mView as V
}
