package chatpage

import android.content.Context
import com.didi.beatles.im.adapter.MessageAdapter
import com.didi.beatles.im.api.entity.IMComplainTypeResponse
import com.didi.beatles.im.api.entity.IMSessionExtendInfo
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.module.entity.IMSession
import im.dialog.IMDialogManager

/**
 * What the chat page's presenter asks of its page: show, update and drop messages, the session's
 * state, loading and the page's own dialogs and scrolling.
 */
interface ChatPageCallback {
    fun getHost(): Context?
    fun isDestroyed(): Boolean
    fun finish()
    fun initViewAfterCreate(bizId: Int?, bizGroupId: Int?)
    fun onPresenterResume()
    fun onPresenterRelease()
    fun onPresenterExit()
    fun onPresenterDetach()
    fun showLoading()
    fun hideLoading()
    fun showEmptyView()
    fun showErrorToast(iconRes: Int, message: String?)
    fun addMessage(message: IMMessage)
    fun addMessages(messages: List<IMMessage>)
    fun updateMessage(message: IMMessage)
    fun removeSensitiveMessage(uniqMsgId: Long)
    fun showHistoryMessages(messages: List<IMMessage>, isNewMessage: Boolean)
    fun showReceivedMessages(messages: List<IMMessage>)
    fun refreshReadStatus(messages: List<IMMessage>)
    fun showRecommend(recommend: String?)
    fun getMessageAdapter(): MessageAdapter?
    fun refreshSession(session: IMSession?)
    fun refreshSessionState(session: IMSession?, enable: Boolean)
    fun updateControlStatus(status: IMSessionExtendInfo.UserControlBean.ControlStatusBean?)
    fun setComplaintInfo(info: IMComplainTypeResponse.BodyBean.ComplaintInfoBean?)
    fun refreshCustomCommonWord()
    fun showConfirmDialog(title: String, callback: IMDialogManager.DialogCallback)
    fun showImagePreview(index: Int, images: ArrayList<String>, watermark: String?)
    fun skipToMainActivity(url: String?)
    fun smoothScroll(height: Int)
    fun unlockRecyclerHeight()
    fun takePhoto()
}
