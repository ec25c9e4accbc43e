/*
 * Answers income-card calls by posting EventBus events or recording a frame size. Pop and push
 * post FlutterEventReceived with false and true, complete posts a daily income refresh, and
 * changeFrame stores the size in a list held by the companion object. Every instance and every
 * reader of sharedEntries therefore see the same list.
 */
package app.eventbridge

import app.model5.AreaInfo
import app.tracking2.PageTypes
import driver.home.menu.DailyIncomeRefreshEvent
import flutter.incomecard.IncomeCardNative
import org.greenrobot.eventbus.EventBus
import push.message2.FlutterEventReceived

class EventBusBridge : IncomeCardNative {

    override fun switchHomeVersion(callback: IncomeCardNative.ValueCallback2<String?>?) {
        val type = PageTypes.getDefaultType()
        callback?.success(type.toString())
    }

    override fun onPop() {
        EventBus.getDefault().post(FlutterEventReceived(false))
    }

    override fun push() {
        EventBus.getDefault().post(FlutterEventReceived(true))
    }

    override fun complete() {
        EventBus.getDefault().post(DailyIncomeRefreshEvent())
    }

    override fun changeFrame(widht: Double, height: Double) {
        addRectEntry(widht, height)
    }

    companion object {
        private var entries = mutableListOf<AreaInfo>()

        val sharedEntries: MutableList<AreaInfo>
            get() = entries

        fun clearEntries() {
            sharedEntries.clear()
        }

        fun addRectEntry(width: Double, height: Double) {
            // Clearing first keeps exactly one entry after each call; width 300.0 and height 80.0
            // leave a single area at origin 0,0 sized 300 by 80.
            clearEntries()
            sharedEntries.add(
                AreaInfo.fromMap(
                    mapOf(
                        Pair("x", 0.0),
                        Pair("y", 0.0),
                        Pair("width", width),
                        Pair("height", height),
                    )
                )
            )
        }
    }
}
