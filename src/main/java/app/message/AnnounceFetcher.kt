package app.message

import app.announce.AnnounceRepository
import app.config.ConfigManager
import app.fetcher.DataFetcher
import com.didichuxing.driver.sdk.DriverApplication
import push.message.MessageList

class AnnounceFetcher : DataFetcher {
    private var currentCallback: AnnounceCallback? = null

    override fun loadAnnounces(
        pendingIds: List<String?>?,
        callback: DataFetcher.Callback<MessageList?>?
    ) {
        // Only one request is live at a time; the earlier listener is detached and never gets a
        // result.
        currentCallback?.unregister()
        val messageCallback = AnnounceCallback(pendingIds, callback)
        currentCallback = messageCallback
        // The listener is registered before refresh, so a result that arrives at once is not
        // missed.
        messageCallback.register()
        AnnounceRepository.getInstance(DriverApplication.getInstance()).refresh("")
    }

    override fun isLoggedIn() = ConfigManager.getInstance().isEnabled
}
