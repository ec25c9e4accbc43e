package driver.listenmode

import app.cybeno.CybeNoHandler
import app.listen.ListenModeManager
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository
import com.didiglobal.driver.gsui.ordersettingV2.model.NativeListenModeWrapper
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference
import map.settings.IndexState
import org.greenrobot.eventbus.EventBus
import tech.alsanix.adapter.GsonHolder
import listenmodeldata.CybeNo as ListenModeData

class ListenModeHandler : CybeNoHandler {

    /**
     * A null payload is ignored and nothing is stored.
     */
    override fun syncCybeNo(listenModeData: ListenModeData?) {
        if (listenModeData != null) {
            val wrapper = NativeListenModeWrapper(
                listenModeData.requireLevels,
                listenModeData.receiveLevelType.toInt(),
                listenModeData.onlyFemalePsg
            )
            val repository = OrderSettingRepository.getInstance()
            repository.saveListenModeWrapper(wrapper)
            // After saving, a wrapper flagged with a new item switches the index to 0 once, then
            // clears the flag so the next sync does not post again.
            if (repository.listenModeWrapper != null && repository.listenModeWrapper!!.hasNewItem) {
                EventBus.getDefault().post(IndexState().apply { selectedIndex = 0 })
                repository.listenModeWrapper!!.hasNewItem = false
            }
        }
    }

    override fun getItemNewFlag(menuKey: String?, callback: CybeNoHandler.SuccessCallback<Boolean>?) {
        // A null menu key never invokes the callback.
        if (menuKey != null) {
            val preference = OrderSettingV2Preference.getInstance()
            // Reading the flag consumes it: a menu key reports true once and false after that.
            val isNew = preference.isMenuItemNewFlag(menuKey)
            if (isNew) {
                preference.clearMenuItemNewFlag(menuKey)
            }
            if (callback != null) {
                callback.success(isNew)
            }
        }
    }

    /**
     * Sends the stored listen mode with the page's car levels, level type and female-passenger
     * flag (a blank or non-numeric value keeps the stored one) through ListenModeManager, and
     * answers the listen mode as stored after the server's answer. An unchanged mode sends nothing
     * and gets no answer, as ListenModeManager skips it.
     */
    override fun submitListenModeInfo(requireLevels: String?, receiveLevelType: String?, onlyFemalePsg: String?, callback: CybeNoHandler.SuccessCallback<String>?) {
        val manager = ListenModeManager.getInstance()
        val settings = manager.createListenModeFromSettings()
        if (!requireLevels.isNullOrEmpty()) {
            settings.tokens = requireLevels
        }
        receiveLevelType?.toIntOrNull()?.let { settings.receiveLevelType = it }
        onlyFemalePsg?.toIntOrNull()?.let { settings.dmFlag = it }
        manager.updateListenModeWithCallback(settings, object : ListenModeManager.ListenModeCallback {
            override fun onSuccess() {
                callback?.success(storedListenMode())
            }

            override fun onFailure() {
                callback?.success(storedListenMode())
            }
        })
    }

    /** Answers the listen mode as the app holds it, kept from the server's answers. */
    override fun requestListenModeData(callback: CybeNoHandler.SuccessCallback<String>?) {
        callback?.success(storedListenMode())
    }

    private fun storedListenMode(): String =
        GsonHolder.getGson().toJson(ListenModeManager.getInstance().createListenModeFromSettings())
}
