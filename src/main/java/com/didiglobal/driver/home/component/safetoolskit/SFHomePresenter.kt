/*
 * Presenter for the safety toolkit home bubble that turns EventBus events and voice state changes
 * into SafetyToolkitCenter fetches and view updates. It registers with EventBus at construction
 * and on resume, and unregisters on pause and on destroy. SFDetailBean events are bound to the
 * view, and SafeBubbleHomeHolder events show tip type 4 when the center toggle is on. The voice
 * listener, added in onCreate and removed in onDestroy, sets bubbleEnabled, after which getItem
 * returns a detail request instead of null. A reported pause while the data store is enabled and
 * running resets its status and may show a one-button bottom popup.
 */
package com.didiglobal.driver.home.component.safetoolskit

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.net.BffRequest
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs
import com.didiglobal.driver.comp.velvebex.bubble.home.SafeBubbleHomeHolder
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import com.didiglobal.driver.home.base.HomePresenter
import com.didiglobal.driver.home.component.guide.HomeTipsManager
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.driver.proxy.ActivityRouter
import app.driver.proxy.VoiceApi
import app.driver.proxy.VoiceFacade
import safetyalert.SafetyToolKitDataStore
import trace.TraceLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import textutil.EmptyState
import textutil.OptionalText

class SFHomePresenter(context: Context) : HomePresenter<SFHomeView>(context) {

    /**
     * Stays false until the first voice listener callback, so getItem yields no request before
     * then.
     */
    private var bubbleEnabled = false
    private var pendingRefresh = false

    init {
        // Guarded because onResume registers too, and a second register call must be avoided.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The force flag is ignored; the request depends only on bubbleEnabled.
     */
    override fun getItem(force: Boolean): BffRequest<*>? {
        return if (bubbleEnabled) SafetyToolkitCenter.fetchDetail(null) else null
    }

    override fun onCreate(owner: LifecycleOwner) {
        TraceLogger.enter(
            "com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter", "onCreate"
        )
        // Cleared before the voice listener is added, so later callbacks fetch into an empty
        // center.
        SafetyToolkitCenter.clear()
        VoiceFacade.getInstance().addListener(toolsListener)
        // Queues the type 4 guide tip anchored to the view; onVisible is what shows it.
        if (JarvisConfig.isCenterToggleOn()) {
            HomeTipsManager.getInstance().addTip(
                HomeTipsManager.TipInfo(
                    4,
                    guideTag,
                    WeakReference<View?>(view),
                    ViewTextUtils.getStringRes(R.string.safety_tool_info_tab_u_too_entrance)
                )
            )
        }
        TraceLogger.exit(
            "com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter", "onCreate"
        )
    }

    @Subscribe
    fun onDataChange(data: SFDetailBean) {
        view?.bindData(data)
    }

    @Subscribe
    fun onVisible(data: SafeBubbleHomeHolder) {
        if (JarvisConfig.isCenterToggleOn()) {
            HomeTipsManager.getInstance().showTips(4)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        VoiceFacade.getInstance().removeListener(toolsListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        view.onPause()
        // Events are not received while paused; onResume registers again.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        TraceLogger.enter(
            "com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter", "onResume"
        )
        view.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        TraceLogger.exit(
            "com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter", "onResume"
        )
    }

    private val toolsListener: VoiceApi.Listener = object : VoiceApi.Listener {
        override fun onMuteChanged(isMuted: Boolean) {
            // Any mute change enables the bubble and resets the data store before refetching.
            bubbleEnabled = true
            SafetyToolKitDataStore.reset()
            SafetyToolkitCenter.fetchAndDispatch(null)
        }

        override fun onPauseChanged(isPaused: Boolean) {
            bubbleEnabled = true
            SafetyToolkitCenter.fetchAndDispatch(null)
            // The auto-stop handling needs a pause, with the data store both enabled and running.
            if (isPaused && SafetyToolKitDataStore.isEnabled() && SafetyToolKitDataStore.isRunning()) {
                // 重置续航状态
                SafetyToolKitDataStore.setStatus(0)
                // 巡航关闭提醒
                val activity = ActivityRouter.getInstance().getTopActivity()
                // The notice needs the prefs to allow it and a top activity that is not finishing;
                // the count rises before the popup is shown.
                if (SafetyToolkitPrefs.getInstance().shouldShowAutoStopNotice() && activity != null && !activity.isFinishing) {
                    SafetyToolkitPrefs.getInstance().increaseAutoStopNoticeCount()
                    val popupWindow = GlobalBottomPopupWindow(activity)
                    popupWindow.setTitle(R.string.dialog_commute_trip_end)
                    val buttonGroup = GlobalButtonGroup(activity)
                    buttonGroup.button1Text = activity.getString(R.string.know_text)
                    buttonGroup.button1Listener = View.OnClickListener { v: View? ->
                        popupWindow.dismiss()
                    }
                    popupWindow.setButtonGroup(buttonGroup)
                    popupWindow.show()
                }
            }
        }
    }

    @Subscribe
    fun onDataChange(it: OptionalText) {
        // Refetches using the event's text as the argument.
        SafetyToolkitCenter.fetchAndDispatch(it.text)
    }

    @Subscribe
    fun onDataChange(it: EmptyState) {
        if (pendingRefresh) {
            SafetyToolkitCenter.fetchAndDispatch(null)
        }
    }

    /**
     * Id of the type 4 guide tip queued in onCreate.
     */
    private val guideTag = "JARVIS2_GUIDE_TAG"
}
