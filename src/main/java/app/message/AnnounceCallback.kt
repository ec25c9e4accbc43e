/*
 * Answers one announcement request. It listens on the announce repository, drops announcements
 * whose message id is among the pending ids, maps the rest into a MessageList for the callback,
 * then removes itself.
 */
package app.message

import app.announce.AnnounceRepository
import app.dravitro.message.MessageV2Api
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.model.BaseAnnounce
import mapper.AnnounceMapper
import push.message.MessageList

class AnnounceCallback constructor(private var pendingIds: List<String?>?, private var callback: MessageV2Api.Callback2<MessageList?>?) :
    AnnounceRepository.AnnounceListener {

    override fun onAnnounceList(announceList: ArrayList<BaseAnnounce>?) {
        // Pending ids go into a set. For example, pending [a] with announcements a and b leaves
        // only b.
        val pings = HashSet<String?>()
        pendingIds?.let {
            pings.addAll(it)
        }
        val filtered  = announceList?.filter { !pings.contains(it.msgId) }?.toList()
        // A null announcement list still produces a success call, with an empty message list.
        val convert = if (filtered == null) mutableListOf()
        else filtered.map(AnnounceMapper::map)
        val result = MessageList()
        result.messages = convert
        try {
            callback?.success(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unregistering right after delivery makes this a one-shot listener. Because the callback
        // is cleared, any later list reaches no one.
        unregister()
    }

    override fun onAnnouncesChanged() {}
    override fun onLatestAnnounces(announceList: ArrayList<BaseAnnounce>?) {}

    fun register() {
        AnnounceRepository.getInstance(DriverApplication.getInstance()).addListener(this)
    }

    fun unregister() {
        AnnounceRepository.getInstance(DriverApplication.getInstance()).removeListener(this)
        callback = null
    }
}
