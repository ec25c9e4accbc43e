/*
 * Keeps the home Flutter container in step with two events from the default EventBus. The
 * presenter is subscribed to that bus from onCreate until onDestroy. The driver online state
 * starts from the value saved in shared preferences, and a change to online sends a refresh event
 * to the Flutter side. A bottom sheet behavior received on the bus is passed to the bound view.
 */
package com.didiglobal.driver.home.component.main.homepageflutter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.broadcast.EventBridge
import com.didiglobal.driver.home.base.HomePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.tracking2.SharedPrefs
import app.stub.BottomSheetBehaviorHolder
import map.settings.SwitchState
import trace.TraceLogger

class HomePageFlutterContainerPresenter (context: Context?) : HomePresenter<HomePageFlutterContainerView?>(context) {

    private val logTag = "IncomeCardCardsPresenter"

    /**
     * 是否处于司机在线状态
     */
    private var driverOnlineStatus = SharedPrefs.getBoolean("app_visit_info", "driver_online_status", false)

    /**
     * 是否处理resume 状态；
     */
    private var resumed = false

    override fun onCreate(owner: LifecycleOwner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.main.homepageflutter.HomePageFlutterContainerPresenter", "onCreate");
        super.onCreate(owner)
        // This must stay paired with the unregister in onDestroy, or the default bus keeps this
        // presenter and goes on delivering events to it.
        EventBus.getDefault().register(this)
        TraceLogger.end("com.didiglobal.driver.home.component.main.homepageflutter.HomePageFlutterContainerPresenter", "onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.main.homepageflutter.HomePageFlutterContainerPresenter", "onResume");
        super.onResume(owner)
        resumed = true
        TraceLogger.end("com.didiglobal.driver.home.component.main.homepageflutter.HomePageFlutterContainerPresenter", "onResume");
    }

    @Subscribe
    fun onSetOnlineStatus(action: SwitchState) {
        // Repeated states are ignored, so the refresh goes out only on a change to online. If
        // false is stored, true sends the refresh, a second true does nothing, and false is only
        // stored.
        if (action.enabled == driverOnlineStatus) {
            return
        }
        driverOnlineStatus = action.enabled
        if (action.enabled) {
            EventBridge.sendEvent("income_card_refresh")
        }
    }


    @Subscribe
    fun OnBottomSheetBehaviorAction(action: BottomSheetBehaviorHolder) {
        val behavior = action.bottomSheetBehavior

        // With no bound view, the behavior is dropped and no slide listener is added.
        view?.setBottomSheetListener(behavior)
    }
}
