package component

import android.view.View
import com.didi.beatles.im.basemvp.IIMPresenter
import com.didi.beatles.im.chatpagekit.view.ChatPageController

/**
 * A chat page built from its view and its presenter: the host creates it, then hands it its
 * lifecycle, its back key and its layout heights, which go on to the view.
 */
abstract class ChatPageComponent<V : ChatPageController, P : IIMPresenter<V>> {
    private var chatView: V? = null
    private var presenter: P? = null

    protected abstract fun createPresenter(): P

    protected abstract fun createChatView(): V

    protected open fun attachPresenter(view: V?, presenter: P?) {
        if (view != null && presenter != null) {
            presenter.attachView(view)
        }
    }

    /** Called when the host is destroyed, before the page is released. */
    protected open fun onStopChat() {}

    /**
     * Called first when the host is destroyed: the manager's chat resume hook leaves the session
     * (the presenter's notifyViewAttached: read reports, the session's exit, the polling's stop), a
     * swapped name like the page hooks below.
     */
    protected open fun onChatResume() {}

    fun getChatView(): V? = chatView

    fun getPresenter(): P? = presenter

    /** Creates the presenter and the view, links them and lets the view build its content. */
    fun init() {
        presenter = createPresenter()
        chatView = createChatView()
        attachPresenter(chatView, presenter)
        chatView?.loadData()
    }

    fun getView(): View? = chatView?.getView()

    /**
     * The view builds at once with the session it opens with; the page's own step (the manager's
     * setScrollRange: the presenter loads the session, then the view builds again) follows.
     */
    fun updateLayout(keyboardH: Int?, emotionH: Int?) {
        chatView?.updateLayout(keyboardH, emotionH)
        setScrollRange(keyboardH, emotionH)
    }

    protected open fun setScrollRange(layoutTop: Int?, layoutBottom: Int?) {}

    /**
     * The host's own steps of the page, named as the manager names them: its close hook resumes the
     * presenter, its hide hook pauses it and its show hook releases it (the names are swapped, as
     * the page's onHide and onShow are).
     */
    protected open fun onPageClose() {}

    protected open fun onPageHide() {}

    protected open fun onPageShow() {}

    // The page's onHide does its resume-time work and onShow its pause-time work (their docs). The
    // presenter resumes first, so that its listeners hear what the page's loading brings.
    fun onResume() {
        onPageClose()
        chatView?.onHide()
    }

    fun onPause() {
        chatView?.onShow()
        onPageHide()
    }

    fun onBackPressed() {
        chatView?.dismissAll()
    }

    fun onDestroy() {
        onChatResume()
        onPageShow()
        onStopChat()
    }

    fun release() {
        chatView?.release()
        chatView = null
        presenter = null
    }
}
