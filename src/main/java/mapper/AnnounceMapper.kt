package mapper

import com.didiglobal.driver.core.support.model.BaseAnnounce
import push.message.PushMessage

/**
 * Turns a stored announce into the push message that the home page's message area shows.
 */
object AnnounceMapper {

    fun map(announce: BaseAnnounce): PushMessage {
        val message = PushMessage()
        message.msgId = announce.msgId
        message.title = announce.title
        message.text = announce.content
        message.portalUrl = announce.portalUrl
        message.portalType = announce.portalType.toLong()
        message.setBcType(announce.bcType.toLong())
        message.setH5Text(announce.h5Text)
        message.extendValue = announce.extendValue
        message.setOrderId(announce.oid)
        message.showType = announce.showType.toLong()
        message.pushTime = announce.pushTime
        message.setExpireTime(announce.expireTime)
        message.setNeedShow(if (announce.isNeedShow) 1L else 0L)
        message.setHasRead(if (announce.isRead) 1L else 0L)
        return message
    }
}
