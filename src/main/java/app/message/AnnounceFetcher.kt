/*
 * Implements MessageV2Api by answering each getSysData call through a fresh AnnounceCallback and
 * asking the announce repository to load its list.
 */
package app.message

import app.announce.AnnounceRepository
import app.dravitro.message.MessageV2Api
import config.ConfigManager
import com.didichuxing.driver.sdk.DriverApplication
import push.message.MessageList

class AnnounceFetcher : MessageV2Api {
    private var currentCallback: AnnounceCallback? = null

    override fun getSysData(
        pendingIds: List<String?>?,
        callback: MessageV2Api.Callback2<MessageList?>?
    ) {
        // Dropping the previous callback first means only the latest request is answered.
        currentCallback?.unregister()
        val messageCallback = AnnounceCallback(pendingIds, callback)
        currentCallback = messageCallback
        // The callback is registered before loadList, so a list delivered during the load still
        // reaches it.
        messageCallback.register()
        AnnounceRepository.getInstance(DriverApplication.getInstance()).loadList("")
    }

    override fun isAllowV2() = ConfigManager.getInstance().isEnabled
}
