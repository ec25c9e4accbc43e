/*
 * Implements the popup engine's host callbacks. It returns the common popup params and the user
 * id. It opens routed URLs from "openUrl" page events and from the "actions" list of a shown
 * popup. It tracks show and click events with the shared settings params. On a state event it
 * falls back to native dialogs on a background thread, after setting JsonUtils' disabled flag.
 */
package driver.modules

import android.text.TextUtils
import app.context.TrackerProvider
import app.driver.proxy.UserSession
import app.router.RouterFacade
import app.bridge.DialogRepository
import app.flutter.bomber.entity.ActionEntity
import app.flutter.bomber.entity.ClickActionEntity
import app.flutter.bomber.entity.DidShowEntity
import app.flutter.bomber.entity.FailedEntity
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.bomber.Bomber
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.concurrent.BackgroundExecutor
import java.lang.ref.WeakReference
import pay.SettingsProxy
import androidx.fragment.app.FragmentActivity
import app.dialog6.DialogDispatcher
import app.dialog6.JsonUtils

/**
 * Bomber 引擎回调实现
 */
class BomberListener : Bomber.BomberHost {

    /**
     * A new call to DialogRepository.buildCommonParams is made on each request, so the engine gets
     * whatever that method builds at that moment.
     */
    override fun getPopupParams(): MutableMap<String, Any> {
        return DialogRepository.buildCommonParams()
    }

    override fun onPageEvent(pageEvent: ActionEntity) {
        // Only the "openUrl" action is handled. Any other action, or an "openUrl" with a null or
        // empty url, does nothing.
        if (TextUtils.equals(pageEvent.action, "openUrl")) {
            if (!TextUtils.isEmpty(pageEvent.url)) {
                RouterFacade.getRouter(pageEvent.url).open()
            }
        }
    }

    override fun onStateEvent(popupEntity: FailedEntity) {
        // The downgrade is queued on BackgroundExecutor, so the engine's calling thread is not
        // held while native dialogs are built.
        BackgroundExecutor.getInstance().execute({
            runDowngrade(popupEntity)
        })
    }

    private fun runDowngrade(popupEntity: FailedEntity) {
        TrackerProvider.getTracker("dvm_dynamic_container").log("执行降级逻辑-native")
        // The disabled flag is set before the config is created, and the config is created before
        // the queue is built.
        JsonUtils.setDisabled(true)
        // The native dispatcher takes the popup and sheet types of the scene that the content
        // names.
        val popupDispatcher = DialogDispatcher(JsonUtils.createConfig(popupEntity.content)
                .addTypes("driver_newPopup", "driver_newSheet"))
        // Holding the top activity weakly lets it be collected while the background task is
        // pending; building and showing share the same reference.
        val activityWeakRef = WeakReference(BaseRawActivity.getTopActivity() as? FragmentActivity)
        // The style string becomes the Long that is passed on: "3" gives 3L, and null or
        // non-numeric text such as "abc" gives 0L.
        val result = popupDispatcher.buildDialogQueueFromJson(activityWeakRef, popupEntity.content, popupEntity.style?.toLongOrNull() ?: 0L, popupEntity.source)
        popupDispatcher.showDialog(activityWeakRef, result)
    }

    override fun getUid(): String {
        return UserSession.getInstance().userId
    }

    override fun onStatusEvent(statusEvent: DidShowEntity?) {
        if (statusEvent != null) {
            if (!statusEvent.content.isNullOrEmpty()) {
                // The content is parsed into a generic map. Gson throws JsonSyntaxException on
                // malformed JSON, and that would leave this callback before the show event is
                // tracked.
                val map = Gson().fromJson<Map<String, Any>>(statusEvent.content,
                        object : TypeToken<Map<String, Any>>() {

                        }.type
                )
                // "actions" may be missing or of another type; then no action is opened. Null or
                // empty items are skipped below.
                val actions = map?.get("actions") as? ArrayList<String?>
                if (actions != null && actions.isNotEmpty()) {
                    for (item in actions) {
                        if (!item.isNullOrEmpty()) {
                            RouterFacade.getRouter(item).open()
                        }
                    }
                }
            }
            // The show event is tracked whether or not the content had actions. Settings are
            // copied first, so "id" and "type" replace any settings keys with the same names.
            val params = hashMapOf<String, Any>()
            if (SettingsProxy.getInstance().getSettings() != null) {
                params.putAll(SettingsProxy.getInstance().getSettings())
            }
            // A null id is sent as an empty string.
            params["id"] = statusEvent.id.orEmpty()
            params["type"] = "alert"
            OmegaSDKAdapter.trackEvent("ibt_gd_popup_sw", params)
        }
    }

    override fun onResultEvent(resultEvent: ClickActionEntity?) {
        if (resultEvent != null) {
            val params = hashMapOf<String, Any>()
            if (SettingsProxy.getInstance().getSettings() != null) {
                params.putAll(SettingsProxy.getInstance().getSettings())
            }
            params["id"] = resultEvent.id.orEmpty()
            val data = hashMapOf<String, Any?>()
            val extra = resultEvent.extras
            // Click data is read only when extras holds a Map under "data". Any other type leaves
            // "data" empty and no action_id is added.
            if (!extra.isNullOrEmpty() && extra["data"] != null
                    && extra["data"] is Map<*, *>) {
                data.putAll(extra["data"] as Map<out String, Any?>)
                if (data["action_id"] != null) {
                    // The action id is sent as text: a value 12 becomes "12".
                    params["action_id"] = data["action_id"].toString()
                }
            }
            // Type and page are fixed for every click event, and they overwrite any settings keys
            // with the same names.
            params["type"] = "alert"
            params["pub_page"] = "home"
            OmegaSDKAdapter.trackEvent("ibt_gd_popup_btn_ck", params)
        }
    }
}
