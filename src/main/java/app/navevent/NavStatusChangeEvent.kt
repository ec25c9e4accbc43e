/*
 * Wraps a navigation status and either logs whether it is full navigation or posts itself on the
 * default EventBus, depending on the serving toggle for the current order.
 */
package app.navevent

import app.toggle2.ServingToggleManager
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import pay.LogProxy

data class NavStatusChangeEvent(val navStatus: NavStatusManager.NavStatus) {
    private val eventName = "NavStatusChangeEvent"

    fun postEvent() {
        if (ServingToggleManager.getInstance().isEnabledForCurrentOrder) {
            val jsonObject = JSONObject()
            jsonObject.put("isFullNavi", isFullNavi())
            LogProxy.getInstance().logKeyValue("DGFMapFullNaviStateChangedKey", jsonObject.toString())
        } else {
            EventBus.getDefault().post(this)
        }
    }

    fun isFullNavi(): Boolean {
        // Every status except LIGHT_NAV counts as full navigation.
        return navStatus != NavStatusManager.NavStatus.LIGHT_NAV
    }
}
