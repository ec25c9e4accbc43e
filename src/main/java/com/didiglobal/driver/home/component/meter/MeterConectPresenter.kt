/*
 * Keeps the meter-connect entrance in step with the meter connection status. onCreate applies the
 * current status from MeterManager and then subscribes to EventBus. Each MeterStatusChangeEvent
 * reapplies the status and decides whether an error dialog is shown or dismissed, and onDestroy
 * unsubscribes.
 */
package com.didiglobal.driver.home.component.meter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.didiglobal.driver.home.base.HomePresenter
import com.didiglobal.driver.meter.MeterHelper
import uiutil.ViewHelper
import trace.TraceLogger
import meterlink.MeterManager
import meter.MeterStatusChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MeterConectPresenter(context: Context?) : HomePresenter<MeterConnectEntrance>(context) {
    override fun onCreate(owner: LifecycleOwner) {
        TraceLogger.methodEnter("com.didiglobal.driver.home.component.meter.MeterConectPresenter", "onCreate")
        super.onCreate(owner)
        updateMeterState(MeterManager.getInstance().getConnectStatus())
        EventBus.getDefault().register(this)
        TraceLogger.methodExit("com.didiglobal.driver.home.component.meter.MeterConectPresenter", "onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMeterStatusChange(event: MeterStatusChangeEvent) {
        updateMeterState(event.status)
        // The error dialog needs all three: meter enabled, status 0 and an error code that
        // MeterHelper.isStatus105 rejects; any other event dismisses it, for example status 1 or a
        // disabled meter.
        if (MeterManager.getInstance().isMeterEnabled()
                && event.status == 0 && !MeterHelper.isStatus105(event.errorCode)
        ) {
            view?.showConnectErrorDialog(event.errorCode)
        } else {
            view?.dismissDialog()
        }
    }

    // Status -2 and 2 hide the entrance, -1 and 0 show it connecting, 1 shows it connected.
    private fun updateMeterState(status: Int) {
        if (!MeterManager.getInstance().isMeterEnabled()) {
            ViewHelper.hide(view)
        } else {
            // The view is shown first and then hidden again for -2 and 2; a status outside the
            // listed values leaves it shown in its previous state.
            ViewHelper.show(view)
            when (status) {
                -2 -> ViewHelper.hide(view)
                1 -> view?.showConnectedState()
                -1, 0 -> view?.showConnectingState()
                2 -> ViewHelper.hide(view)
            }
        }
    }
}
