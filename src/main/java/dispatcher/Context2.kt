package dispatcher

import android.content.Context
import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback
import com.didi.beatles.im.event.IMSendAddressEvent

/**
 * What a chat page's bottom bar sends through: texts, structured and paid messages, places and
 * quick actions, and the page's context. The chat presenter is one.
 */
interface Context2 {
    fun getContext(): Context?
    fun onSendText(type: Int, message: String?, wordType: Int, extend: Any?)
    fun onStructMessageSend(type: Int, message: String?, content: String?, wordType: Int)
    fun onSendMessage(message: String?, type: Int, payType: Long, payMethod: Any?, message1: IMAccessSendMessageCallback?)
    fun onSendAddress(sendAddress2: IMSendAddressEvent?, comeFromFenceIcon: Boolean)
    fun onActionClick(type: Int)
}
