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

    fun updateLayout(keyboardH: Int?, emotionH: Int?) {
        chatView?.updateLayout(keyboardH, emotionH)
    }

    fun onResume() {
        chatView?.onShow()
    }

    fun onPause() {
        chatView?.onHide()
    }

    fun onBackPressed() {
        chatView?.dismissAll()
    }

    fun onDestroy() {
        onStopChat()
    }

    fun release() {
        chatView?.release()
        chatView = null
        presenter = null
    }
}
