/*
 * Presenter that registers itself with the default EventBus from onCreate until onDestroy. It
 * hands the bottom sheet behavior from each BottomSheetBarView-bound BottomSheetBehaviorHolder
 * event to its view, so the bar can follow the sheet's drag.
 */
package com.didiglobal.driver.home.component.bottomsheetbar

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.stub.BottomSheetBehaviorHolder
import com.didiglobal.driver.home.base.HomePresenter
import trace.TraceLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BottomSheetBarPresenter(context: Context?) : HomePresenter<BottomSheetBarView>(context) {

    override fun onCreate(owner: LifecycleOwner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.bottomsheetbar.BottomSheetBarPresenter", "onCreate")
        super.onCreate(owner)
        EventBus.getDefault().register(this)
        TraceLogger.end("com.didiglobal.driver.home.component.bottomsheetbar.BottomSheetBarPresenter", "onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onReceiveBottomSheetBehaviorAction(bottomSheetBehaviorAction: BottomSheetBehaviorHolder) {
        // Nothing happens while view is null. The view attaches its callback only on the first
        // bind, so any later events change nothing there.
        view?.bindBottomSheetBehavior(bottomSheetBehaviorAction.bottomSheetBehavior)
    }
}
