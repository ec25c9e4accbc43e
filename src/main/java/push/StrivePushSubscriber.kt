package push

import app.push.conn.BinaryMsgListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.driver.sdk.push.protobuf.MsgType
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType

/**
 * Subscribes a StrivePushListener to the strive result pushes (strived, cancelled, strive failed
 * or won, passenger rejected) on the push manager; a frame that does not parse is dropped.
 */
class StrivePushSubscriber {
    fun register(listener: StrivePushListener) {
        for (type in TYPES) {
            val pushListener = object : BinaryMsgListener(MsgType.kMsgTypeAppPushMessageReq.value, type.value) {
                override fun onMessage(msg: BinaryMsg) {
                    val model = listener.parsePushMsg(msg) ?: return
                    listener.onPushResult(model, payloadType)
                }
            }
            PushManager.getInstance().register(pushListener)
        }
    }

    private companion object {
        val TYPES = listOf(
            PushMessageType.kPushMessageTypeDriverOrderStrivedReq,
            PushMessageType.kPushMessageTypeOspreyOrderStrivedReq,
            PushMessageType.kPushMessageTypeDriverOrderCancelledReq,
            PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq,
            PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq,
            PushMessageType.kPushMessageTypePassengerRejectBargainReq
        )
    }
}
