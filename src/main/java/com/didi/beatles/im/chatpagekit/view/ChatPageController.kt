/*
 * Serves as the base for a chat page's view and turns each ChatPageCallback call into one of its
 * own abstract or open page methods, so a subclass only implements the page-side methods. Most
 * open methods default to empty bodies, so a callback routed to an unoverridden one has no effect.
 * The class holds one mutable HostCallBack, and every finish request from the presenter goes
 * through it. The host must register that callback before the page asks to finish, or the request
 * is silently dropped.
 */
package com.didi.beatles.im.chatpagekit.view

import android.app.Activity
import android.content.Context
import android.view.View

import com.didi.beatles.im.adapter.MessageAdapter
import com.didi.beatles.im.api.entity.IMComplainTypeResponse
import com.didi.beatles.im.api.entity.IMSessionExtendInfo
import com.didi.beatles.im.chatpagekit.prsenter.IMChatPagePresenter
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.module.entity.IMSession

import im.dialog.IMDialogManager

import chatpage.ChatPageCallback

/**
 * Description: 聊天页
 */
abstract class ChatPageController : ChatPageCallback {

    abstract fun getView(): View?
    abstract fun release()
    /**
     * Backs both getMessageAdapter and removeSensitiveMessage; returning null makes
     * sensitive-message removal a no-op.
     */
    abstract fun getAdapter(): MessageAdapter?
    abstract fun setPresenter(chatPagePresenter: IMChatPagePresenter)
    abstract fun hideBottomPanel()
    abstract fun isReady(): Boolean
    abstract fun refresh()
    abstract fun loadData()
    abstract fun getActivity(): Activity?

    open fun onSessionChanged(oldSession: IMSession?, newSession: IMSession) {}
    open fun onLocationAlter(locationAlter: String, callback: IMDialogManager.DialogCallback) {}
    open fun onTitle(url: String?) {}
    open fun onNotice(notice: String?) {}
    open fun showTip(tipStyle: Int, tips: String) {}
    open fun onExtraInfo(ext: String?, fromInfo: String?, toInfo: String?, styleType: Int, skipAction: Int) {}
    abstract fun setTitle(title: String?)
    open fun onStatusChanged(status: Int) {}
    open fun onMessagesLoaded(msgs: List<IMMessage>) {}
    open fun onMessagesAdded(msgs: List<IMMessage>, atEnd: Boolean) {}
    open fun onMessagesRemoved(msgs: List<IMMessage>) {}
    /**
     * Receives the lists from both addMessages and showReceivedMessages, so an override handles
     * new and received batches in one place.
     */
    open fun onMessagesUpdated(msgs: List<IMMessage>?) {

    }
    /**
     * Called once per message that arrives through addMessage.
     */
    abstract fun showMessage(message: IMMessage)
    abstract fun onMessageUpdated(message: IMMessage)
    open fun onRefreshEnd() {}
    open fun onRefresh() {}
    open fun onSessionLoaded(session: IMSession?) {}
    open fun onSessionSwitched(session: IMSession?, loadData: Boolean) {}
    open fun onPaused() {}
    open fun onShow() {}
    open fun onHide() {}
    open fun onImagesSelected(imType: Int, imageList: ArrayList<String>, actionUrl: String?) {}

    abstract fun updateLayout(keyboardH: Int?, emotionH: Int?)
    abstract fun dismissAll()

    interface HostCallBack {
        fun onFinish()
    }

    /**
     * A single slot: each setHostCallBack or resetHostCallBack call replaces the previous
     * callback, and it stays null until one is set.
     */
    private var hostCallBack: HostCallBack? = null

    fun setHostCallBack(hostCallBack: HostCallBack) {
        this.hostCallBack = hostCallBack
    }

    /**
     * Unlike the public setter, this accepts null, so a subclass can clear the host link.
     */
    protected fun resetHostCallBack(hostCallBack: HostCallBack?) {
        this.hostCallBack = hostCallBack
    }

    /**
     * 主控Activity执行finish的手段
     */
    fun notifyHostFinish() {
        // With no callback registered, the call does nothing and the host is not finished.
        hostCallBack?.onFinish()
    }

    open fun onControlStatusChanged(status: IMSessionExtendInfo.UserControlBean.ControlStatusBean?) {

    }

    /**
     * Always gets a non-null complaint, because setComplaintInfo drops null before calling it.
     */
    abstract fun onComplaintSelected(selectedAppeal: IMComplainTypeResponse.BodyBean.ComplaintInfoBean)

    // The presenter's calls (ChatPageCallback) reach the page by the names the page writes.
    override fun getMessageAdapter(): MessageAdapter? = getAdapter()
    override fun updateMessage(message: IMMessage) = onMessageUpdated(message)
    override fun refreshSession(session: IMSession?) = onSessionLoaded(session)
    override fun updateControlStatus(status: IMSessionExtendInfo.UserControlBean.ControlStatusBean?) = onControlStatusChanged(status)
    override fun setComplaintInfo(info: IMComplainTypeResponse.BodyBean.ComplaintInfoBean?) {
        // A null complaint is ignored rather than passed on.
        if (info != null) onComplaintSelected(info)
    }
    override fun showConfirmDialog(title: String, callback: IMDialogManager.DialogCallback) = onLocationAlter(title, callback)
    override fun getHost(): Context? = getActivity()
    override fun isDestroyed(): Boolean = isReady()
    /**
     * Ending the page is left to the host through the registered callback, not done by the
     * controller itself.
     */
    override fun finish() = notifyHostFinish()
    override fun addMessage(message: IMMessage) = showMessage(message)
    override fun addMessages(messages: List<IMMessage>) = onMessagesUpdated(messages)
    override fun showHistoryMessages(messages: List<IMMessage>, isNewMessage: Boolean) = onMessagesAdded(messages, isNewMessage)
    override fun showReceivedMessages(messages: List<IMMessage>) = onMessagesUpdated(messages)
    override fun refreshReadStatus(messages: List<IMMessage>) = onMessagesLoaded(messages)
    override fun showEmptyView() = onRefreshEnd()
    override fun showImagePreview(index: Int, images: ArrayList<String>, watermark: String?) = onImagesSelected(index, images, watermark)
    override fun skipToMainActivity(url: String?) = onTitle(url)
    override fun smoothScroll(height: Int) = onStatusChanged(height)
    override fun takePhoto() = onRefresh()
    override fun unlockRecyclerHeight() = refresh()
    override fun showErrorToast(iconRes: Int, message: String?) {
        // A null message shows no tip; the icon resource is passed on as the tip style.
        if (message != null) showTip(iconRes, message)
    }
    // The presenter's onViewCreate2 passes the host's layout sizes through the session load to here.
    override fun initViewAfterCreate(bizId: Int?, bizGroupId: Int?) = updateLayout(bizId, bizGroupId)
    override fun hideLoading() = onPaused()
    override fun removeSensitiveMessage(uniqMsgId: Long) {
        // Removes by the message's unique id; skipped when there is no adapter.
        getAdapter()?.removeMessage(uniqMsgId)
    }

    // The presenter's lifecycle steps; the page does its own work in onShow, onHide and release.
    override fun onPresenterResume() {}
    override fun onPresenterRelease() {}
    override fun onPresenterExit() {}
    override fun onPresenterDetach() {}
}
