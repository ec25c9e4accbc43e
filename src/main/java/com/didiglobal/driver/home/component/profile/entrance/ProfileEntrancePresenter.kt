/*
 * Decides whether the profile entrance shows a red dot and passes sheet behaviours and page-open
 * requests to its view. The dot is recomputed from stored preferences on every resume, on a local
 * broadcast carrying redDotAction, and on each RedDotRefreshEvent. The view receives only the
 * resulting boolean. onCreate registers both the broadcast receiver and the EventBus subscriber
 * and onDestroy removes both, so the handlers run only between those two calls.
 */
package com.didiglobal.driver.home.component.profile.entrance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.log.DriverLogger
import app.stub.BottomSheetBehaviorHolder
import config.ConfigManager
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.home.base.HomePresenter
import driver.home.menu.TopSheetBehaviorEvent
import trace.TraceLogger
import melbeza.DriverPreferences
import app.fcm.RedDotRefreshEvent
import profileevent.OnAllowShowProfilePageEvent
import profileevent.OnProfileRedDotRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProfileEntrancePresenter(context: Context?) : HomePresenter<ProfileEntranceView>(context) {

    private val TAG = "ProfileEntrancePresenter"

    /**
     * The stored flag key is this prefix plus the driver id, so each driver's flag is kept
     * separately.
     */
    private val redDotKeyPrefix = "flutter.Native_Entrance_RedDot_"
    private val redDotAction = "NewProfileEntranceRedDotEvent"
    /**
     * Built in init so that it is ready before onCreate registers the receiver with it.
     */
    private var redDotFilter: IntentFilter

    init {
        redDotFilter = IntentFilter()
        redDotFilter.addAction(redDotAction)
    }

    // Red dot shows when the stored flag is set or any unread/pending count is non-zero
    private fun needShowRedDot(): Boolean {

        // Which counts matter depends on the message centre. When it is enabled, the
        // message-centre unread count and the unfinished to-do count apply; otherwise only the
        // local unread count does. For example, with the flag false, the message centre on and 3
        // unfinished to-dos, the result is true.
        return if (ConfigManager.getInstance().isMessageCenterEnabled()) {
            ImConfigPreferences.getInstance().getBoolean(redDotKeyPrefix + DriverPreferences.getInstance2().driverId, false)
                    || DriverPreferences.getInstance2().messageCenterUnreadCount != 0
                    || DriverPreferences.getInstance2().todoUnfinishedCount != 0
        } else {
            ImConfigPreferences.getInstance().getBoolean(redDotKeyPrefix + DriverPreferences.getInstance2().driverId, false)
                    || DriverPreferences.getInstance2().localUnreadMsgCount != 0
        }
    }

    private val redDotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            DriverLogger.getInstance().logWithDefaultTag("${TAG}:onReceive->$action")
            // Every received action is logged, but only redDotAction triggers a refresh.
            if (action == redDotAction) {
                refreshRedDotView()
            }
        }
    }

    @Subscribe
    fun onAllowShowProfilePage(action: OnAllowShowProfilePageEvent) {
        // An event arriving within 500 ms of the last one is dropped, so rapid repeats open the
        // page once.
        if (!SystemUtil2.isFastClickWithin(500)) {
            view?.openProfilePage()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        TraceLogger.begin(ProfileEntrancePresenter::class.java.name, "onCreate")
        super.onCreate(owner)
        LocalBroadcastManager.getInstance(context).registerReceiver(redDotReceiver, redDotFilter)
        EventBus.getDefault().register(this)
        TraceLogger.end(ProfileEntrancePresenter::class.java.name, "onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(redDotReceiver)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        TraceLogger.begin(ProfileEntrancePresenter::class.java.name, "onResume")
        super.onResume(owner)
        // Refreshing on each resume picks up counts that changed while the screen was away.
        refreshRedDotView()
        TraceLogger.end(ProfileEntrancePresenter::class.java.name, "onResume")

    }

    @Subscribe
    fun OnBottomSheetBehaviorAction(action: BottomSheetBehaviorHolder) {
        // If the view is not attached, the behaviour is dropped rather than stored.
        view?.setBottomSheetListener(action.bottomSheetBehavior)
    }

    @Subscribe
    fun OnIncomeTopSheetBindBehavior(action: TopSheetBehaviorEvent) {
        view?.setIncomePanelListener(action.topSheetBehavior)
    }

    @Subscribe
    fun refreshRedDot(action: RedDotRefreshEvent) {
        refreshRedDotView()
    }


    /**
     * Preferences are read again on every call, and nothing is cached between refreshes.
     */
    fun refreshRedDotView() {
        view?.updateRedDot(needShowRedDot())
    }

    /**
     * This only broadcasts a request and does not update the dot itself.
     */
    fun postRedDotRequest() {
        EventBus.getDefault().post(OnProfileRedDotRefreshEvent())
    }
}
