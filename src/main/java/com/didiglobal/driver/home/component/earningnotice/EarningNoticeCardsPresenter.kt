/*
 * Presenter that decides when the earnings notice card is shown on the home page, reacting to
 * lifecycle calls and EventBus events. On resume it sets the resumed flag and posts a
 * DailyIncomeRefreshEvent, unless the config says to avoid overlay. An ItemModel event then calls
 * showFlutterCard, limited to one per second and only while resumed. Pausing, or a Flutter event
 * that is not visible, removes the fragment and posts EarningNoticePageEvent(false); showing the
 * card posts it with true.
 */
package com.didiglobal.driver.home.component.earningnotice

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.didi.flutter.nacho.Nacho
import com.didiglobal.driver.home.base.HomePresenter
import app.core.log.DriverLogger
import app.nacho.NachoDowngradeConfig
import config.ConfigManager
import driver.home.menu.DailyIncomeRefreshEvent
import trace.TraceLogger
import notice.EarningNoticeController
import models.DataHolder
import models.ItemModel
import models.ResponseBean
import models.StateModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import push.message2.FlutterEventReceived
import push.message2.EarningNoticePageEvent
import push.message2.PushMessage

class EarningNoticeCardsPresenter(context: Context?) :
    HomePresenter<EarningNoticeCardsView>(context) {

    private var lastShowTime = 0L
    /**
     * Set true in onResume and false in onPause. It gates both the refresh request and
     * showFlutterCardNow, so nothing is shown while paused.
     */
    private var resumed = false
    private val logTag = "EarningNoticeCardsPresenter"

    override fun onCreate(owner: LifecycleOwner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsPresenter", "onCreate")
        super.onCreate(owner)
        EventBus.getDefault().register(this)
        TraceLogger.end("com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsPresenter", "onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        hideCards()
    }

    override fun onResume(owner: LifecycleOwner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsPresenter", "onResume")
        super.onResume(owner)
        resumed = true
        requestShowCards()
        TraceLogger.end("com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsPresenter", "onResume")
    }


    @Subscribe
    fun receiveEarningNoticePush(event: PushMessage) {
        "receiveEarningNoticePush: ${event.pushMsg}"
        // The push message goes to the controller first. The refresh request that follows is
        // skipped when paused or when avoiding overlay.
        EarningNoticeController.showCard(event.pushMsg)
        requestShowCards()
    }


    @Subscribe
    fun receiveFlutterEvent(event: FlutterEventReceived) {
        "receiveFlutterEvent: ${event.isVisible}"
        if (event.isVisible) {
            // A visible event only posts a StateModel here and does not show the card directly.
            EventBus.getDefault().post(StateModel())
        } else {
            hideCards()
        }
    }


    /**
     * 1秒内的重复展示请求将被忽略
     */
    @Subscribe
    fun showFlutterCardNow(event: ItemModel) {
        if (!resumed) {
            return
        }
        val interval = System.currentTimeMillis() - lastShowTime
        // The check is strictly greater than 1000 ms. After a show at time t, a request at t+600
        // or exactly t+1000 is dropped, and one at t+1200 shows the card.
        if (interval > 1000) {
            lastShowTime = System.currentTimeMillis()
            showFlutterCard()
        }
    }

    fun requestShowCards() {
        val avoid = ConfigManager.getInstance().shouldAvoidOverlay()
        if (!avoid && resumed) {
            EventBus.getDefault().post(DailyIncomeRefreshEvent())
        }
    }

    fun hideCards() {
        view?.removeFlutterFragment()
        EventBus.getDefault().post(EarningNoticePageEvent(false))
    }

    fun showFlutterCard() {
        DriverLogger.getInstance().logTagged(logTag, "showFlutterCardNow: 展示到帐感知卡片")
        // The config is set before the view builds the fragment, because createFlutterFragment
        // reads Nacho's current config.
        Nacho.getInstance().setConfig(NachoDowngradeConfig.resolve())
        view?.showFlutterFragment()
        EventBus.getDefault().post(EarningNoticePageEvent(true))
    }


    /**
     * 避开卡片
     */
    @Subscribe
    fun avoidCardsOverlay(event: ResponseBean) {
        EarningNoticeController.avoidOverlay(null)
    }

    /**
     * 重试展示
     */
    @Subscribe
    fun retryShowFlutterCard(event: DataHolder) {
        EarningNoticeController.showCard(null)
    }

}
