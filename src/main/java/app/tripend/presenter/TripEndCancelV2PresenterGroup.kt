/*
 * Renders the V2 trip-end cancel screen after the base group has loaded the order. It binds the V2
 * detail, then sets cancel mode or updates the bottom bar, depending on scene.
 */
package app.tripend.presenter

import android.content.Context
import android.os.Bundle
import app.order.cancel.CancelReasonManager
import com.didi.gsui.orderflow.tripend.view.TripEndCancelFragmentV2

class TripEndCancelV2PresenterGroup(context: Context, bundle: Bundle?) :
    TripEndPresenterGroup<TripEndCancelFragmentV2>(context, bundle) {

    override fun renderView() {
        presenter.bindDetailV2(detailWrapper.detail)
        // && binds before ||. A carpool order whose last-order flag is null or anything but 1
        // gives true, and so does isSameOrder. For example, a non-carpool order with isSameOrder
        // false gives false.
        val isCancelMode = detailWrapper.isCarPool
                && (detailWrapper.detail?.controlDetail?.is_carpool_last_order != 1)
                || CancelReasonManager.isSameOrder
        // scene 8 shows the cancel mode, every other scene the bottom bar
        if (8 == scene) {
            presenter.setCancelMode(isCancelMode)
        } else {
            presenter.updateBottomBar(scene)
        }
    }


}
