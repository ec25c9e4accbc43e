package app.message

import app.announce.AnnounceRepository
import app.converter.AnnounceConverter
import app.fetcher.DataFetcher
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.model.BaseAnnounce
import push.message.MessageList

class AnnounceCallback constructor(private var pendingIds: List<String?>?, private var callback: DataFetcher.Callback<MessageList?>?) :
    AnnounceRepository.AnnounceListener {

    override fun onAnnouncesReceived(announceList: ArrayList<BaseAnnounce>?) {
        val pings = HashSet<String?>()
        pendingIds?.let {
            pings.addAll(it)
        }
        // Announces whose msgId is already in pendingIds are dropped. For example, pending {a}
        // with received [a, b] delivers [b].
        val filtered  = announceList?.filter { !pings.contains(it.msgId) }?.toList()
        val convert = if (filtered == null) mutableListOf()
        else AnnounceConverter.convert(filtered)
        val result = MessageList()
        result.messageList = convert
        // An exception thrown by the callback is swallowed so that unregister below still runs.
        try {
            callback?.success(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is one-shot: after the first delivery the listener is removed and the callback is
        // cleared.
        unregister()
    }

    override fun onStart() {}
    override fun onUpdated(announceList: ArrayList<BaseAnnounce>?) {}

    fun register() {
        AnnounceRepository.getInstance(DriverApplication.getInstance()).addListener(this)
    }

    fun unregister() {
        AnnounceRepository.getInstance(DriverApplication.getInstance()).removeListener(this)
        callback = null
    }
}
