/*
 * Decodes driver push payloads in two protobuf layers and turns a matching common message into
 * EventBus events. The outer BinaryMsg carries the CommonMsgReq bytes, and its recommond_msg is
 * JSON. The inner_message field becomes an InnerMessageEvent, and the text field becomes a sticky
 * TextEvent.
 */
package com.didi.payment.diff_driver

import android.text.TextUtils
import com.didi.sdk.dpush.thread.ThreadMode
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import walletevent.InnerMessageEvent
import walletevent.TextEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import push.PushListener

class DriverPushListener : PushListener {

    constructor() : super()

    constructor(type: Int) : super(type)

    constructor(type: Int, subType: Int) : super(type, subType)

    constructor(type: Int, subType: Int, mode: ThreadMode?) : super(type, subType, mode)

    override fun onReceive(bytes: ByteArray?) {
        val wire = Wire()
        var binaryMsg: BinaryMsg? = null
        try {
            binaryMsg = wire.parseFrom<BinaryMsg>(bytes, BinaryMsg::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A parse failure or null input ends handling here, and nothing is posted.
        if (binaryMsg == null) return

        try {
            val commonMsgReq = wire.parseFrom<CommonMsgReq>(binaryMsg.payload.toByteArray(), CommonMsgReq::class.java)
            if (commonMsgReq != null) {
                // Any other recommond_type value is ignored.
                if (commonMsgReq.recommond_type == 270) {
                    // Malformed JSON throws here and is caught below, so neither event is posted.
                    val jsonObj = JSONObject(commonMsgReq.recommond_msg)
                    val inner = jsonObj.optString("inner_message")
                    if (!TextUtils.isEmpty(inner)) {
                        EventBus.getDefault().post(InnerMessageEvent(inner))
                    }
                    val msg = jsonObj.optString("text")
                    if (!TextUtils.isEmpty(msg)) {
                        // It is sticky, so a subscriber registered after this push still gets the
                        // latest text.
                        EventBus.getDefault().postSticky(TextEvent(msg, 1))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
