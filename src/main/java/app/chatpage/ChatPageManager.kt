/*
 * Builds a chat page from an IM presenter and an IM chat layout, and connects the page to the host
 * Activity. The two factory overrides supply the presenter and view for ChatPageComponent, and
 * attachPresenter links them to each other. The remaining methods pass host lifecycle events,
 * activity results, scroll bounds and a host callback to whatever getPresenter() or getChatView()
 * returns. Each of those methods does nothing when that object is null.
 */
package app.chatpage

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.beatles.im.chatpagekit.prsenter.IMChatPagePresenter
import com.didi.beatles.im.chatpagekit.view.ChatPageController
import com.didi.beatles.im.chatpagekit.view.IMChatPageLayout
import com.didi.beatles.im.module.entity.IMBusinessParam
import component.ChatPageComponent
import java.lang.ref.WeakReference

/**
 * 聊天页面管理器
 */
class ChatPageManager(private val activity: Activity,
                      private var mIMBusinessParam: IMBusinessParam,
                      private val layoutMode: Int) : ChatPageComponent<ChatPageController, IMChatPagePresenter>() {

    /**
     * The presenter is built from the business parameters given to this manager's constructor.
     */
    override fun createPresenter(): IMChatPagePresenter {
        return IMChatPagePresenter(mIMBusinessParam)
    }

    override fun createChatView(): ChatPageController {
        // The layout receives the Activity only through a WeakReference, so the view does not keep
        // the Activity strongly reachable.
        return IMChatPageLayout(WeakReference(activity), layoutMode)
    }

    override fun attachPresenter(view: ChatPageController?, presenter: IMChatPagePresenter?) {
        // The presenter attaches the view only when both exist, so a null from either factory
        // skips this step.
        if (view != null && presenter != null) {
            presenter.attachView(view)
        }
        // The view receives the presenter only when the presenter is non-null. Inside the let
        // block, a null view also turns the call into a no-op.
        presenter?.let {
            view?.setPresenter(it)
        }
    }

    /**
     * Returns null whenever getChatView() returns null, so callers must handle a missing page.
     */
    fun getChatLayoutView(): View? { //拿到聊天页面的view
        return getChatView()?.getView()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result reaches the presenter's image-pick handler whatever the request
        // code, and the presenter applies its own check.
        getPresenter()?.onPickImageResult(requestCode, resultCode, data)
    }

    override fun onChatResume() {
        getPresenter()?.notifyViewAttached()
    }

    override fun onStopChat() { //停止时候detach
        val presenter = getPresenter()
        if (null != presenter) {
            // Detaches only when the presenter reports an attached view, so a second stop call
            // does not detach twice.
            if (presenter.isViewAttached()) {
                getPresenter()?.detachView()
            }
        }
    }

    override fun onPageClose() {
        getPresenter()?.onResume()
    }

    override fun onPageHide() {
        getPresenter()?.notifyViewDetached()
    }

    override fun onPageShow() {
        getPresenter()?.releaseResources()
    }

    override fun setScrollRange(layoutTop: Int?, layoutBottom: Int?) {
        // The top and bottom bounds are passed through unchanged, including nulls.
        getPresenter()?.onViewCreate2(layoutTop, layoutBottom)
    }

    fun setHostCallback(hostCallBack: ChatPageController.HostCallBack) {
        // The callback is dropped silently when no chat view exists yet.
        getChatView()?.setHostCallBack(hostCallBack)
    }
}
