/*
 * Builds and runs an Android chat page. It inflates a root layout, connects a message RecyclerView
 * to a MessageAdapter and swaps the bottom input bar to match the session's input status. A
 * presenter set through setPresenter supplies the session, business parameters and config, and the
 * controller callbacks push message lists, session changes and control status back into the views.
 * The flag bottomBarEnabled is shared by the touch listener, the scroll listener, multi-select
 * start and scrollToBottom, so the keyboard input collapses once per gesture until a scroll to the
 * bottom turns the flag back on. loadData must run before updateLayout, because updateLayout finds
 * every child view inside the root that loadData inflates.
 */
package com.didi.beatles.im.chatpagekit.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c2.ChatEventReporter
import c2.CrashReporter
import c2.EventManager
import tracking.EventTracker2
import com.didi.beatles.im.utils.IMJsonUtil
import com.didi.beatles.im.access.action.IMActionItem
import com.didi.beatles.im.access.core.IMStageFeedBack
import com.didi.beatles.im.access.style.IMStyleManager
import com.didi.beatles.im.access.style.custom.IMCustomContext
import com.didi.beatles.im.access.style.custom.IMCustomResBuilder
import com.didi.beatles.im.access.style.custom.IMCustomResHelper
import com.didi.beatles.im.access.style.custom.IMCustomViewHelper
import com.didi.beatles.im.access.style.custom.IMMessagePageBottomBarCusView
import com.didi.beatles.im.access.style.custom.IMTitleCusView
import com.didi.beatles.im.activity.IMComplainActivity
import com.didi.beatles.im.activity.IMPictureExternalPreviewActivity
import com.didi.beatles.im.adapter.MessageAdapter
import com.didi.beatles.im.api.entity.IMComplainSubmitData
import com.didi.beatles.im.api.entity.IMComplainTypeResponse
import com.didi.beatles.im.api.entity.IMConfig
import com.didi.beatles.im.api.entity.IMSessionExtendInfo
import com.didi.beatles.im.api.entity.IMTopOperationBody
import com.didi.beatles.im.chatpagekit.prsenter.IMChatPagePresenter
import com.didi.beatles.im.common.IMLifecycleHandler
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.manager.IMStageFeedBackListerManager
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.module.entity.IMSession
import com.didi.beatles.im.protocol.host.IMActionInvokeEnv
import com.didi.beatles.im.protocol.host.IMActionInvokeReturn
import com.didi.beatles.im.protocol.model.IMBottomGuideConfig
import com.didi.beatles.im.protocol.model.IMTabActionItem
import com.didi.beatles.im.utils.ChatRequestManager
import com.didi.beatles.im.utils.DeviceUtil
import app.util7.DisplayUtils2
import com.didi.beatles.im.utils.IMLog
import com.didi.beatles.im.utils.IMSessionHelper
import com.didi.beatles.im.utils.IoUtils
import app.image.RtlUtils
import com.didi.beatles.im.utils.MainThreadExecutor
import com.didi.beatles.im.views.DialogFactory
import com.didi.beatles.im.views.IMGagPromptBarView
import com.didi.beatles.im.views.IMRecommendEmojiView
import com.didi.beatles.im.views.NotifyBarView
import com.didi.beatles.im.views.ToastHelper2
import com.didi.beatles.im.views.bottombar.IMBaseBottomBar
import com.didi.beatles.im.views.bottombar.IMConversationBottomBar
import com.didi.beatles.im.views.bottombar.IMMultiChoiceBottomBar
import com.didi.beatles.im.views.buttonView.IMTopOperationView
import com.didi.beatles.im.views.buttonView.IMTopShowGroup
import com.didi.beatles.im.views.dialog.IMAddCommonWordDialog
import com.didi.beatles.im.views.eggs.IMEggsLayout
import com.didi.beatles.im.views.popup.PopupManager
import com.didi.beatles.im.views.titlebar.CommonTitleBar
import com.didi.beatles.im.views.widget.IMLoadingView
import com.didi.beatles.im.views.widget.IMTipView
import com.didiglobal.driver.core.support.util.hook.ReceiverHook
import d2.ImagePicker
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.HashMap
import preference.IMPreference
import res.IMResource
import im.core2.AppInfoHelper
import r41.MathUtil2
import t1.HeadsetManager
import t1.TimeConstants
import t1.VoicePlayer
import u1.UrlHelper
import im.dialog.IMDialogManager
import app.state2.StateCache

/**
 * Holds the activity only through a weak reference, so every use calls activityRef.get() and skips
 * its work when that returns null. source is passed to the bottom bars, the adapter's session info
 * and every event report.
 */
class IMChatPageLayout(
    val activityRef: WeakReference<Activity>,
    private val source: Int
) : ChatPageController() {
    private var iconShown = false
    /**
     * The first history load after a resume goes through loadHistoryListOfInit and sets this flag.
     * Every later resume uses loadHistoryList instead.
     */
    private var historyLoaded = false
    /**
     * Non-null only between registerHeadsetReceiver and unregisterHeadsetReceiver. Both methods
     * check it, so a second register call while one receiver is live does nothing.
     */
    private var headsetReceiver: HeadsetPlugReceiver? = null
    private var recommendEmojiView: IMRecommendEmojiView? = null
    private var lifecycleHandler: IMLifecycleHandler.ActivityLifecycle? = null
    private var rootView: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    private var eggsLayout: IMEggsLayout? = null
    private var titleBar: CommonTitleBar? = null
    private var popupWindow: PopupWindow? = null
    private var locationDialog: IMDialogManager? = null
    private var messageAdapter: MessageAdapter? = null
    private var inputView: View? = null
    private var bottomBar: IMBaseBottomBar? = null
    /**
     * The multi-choice bar attached over the regular bar while the adapter is in multi-select
     * mode. Back handling, cancel and complaint selection each call remove on it and show the
     * regular bar's content again.
     */
    var subBottomBar: IMBaseBottomBar? = null
    private var loadingContainer: View? = null
    private var topOperationView: IMTopOperationView? = null
    private var topShowGroup: IMTopShowGroup? = null
    private var notifyBar: NotifyBarView? = null
    private var emptyImage: ImageView? = null
    private var emptyText: TextView? = null
    /**
     * Limits the phone tip popup to one build per instance, on top of the per-user preference
     * check in initPhoneRightButton.
     */
    private var tipShown = false
    private var gagPromptBar: IMGagPromptBarView? = null
    /**
     * Set only by setPresenter. Any callback that reads it earlier throws
     * UninitializedPropertyAccessException, so the host must call setPresenter before loadData or
     * updateLayout.
     */
    private lateinit var presenter: IMChatPagePresenter
    private var customContext: IMCustomContext? = null
    private var customResBuilder: IMCustomResBuilder? = null
    /**
     * Set true on the first onHide. After that, action and tab clicks set skipResumeLoad, so the
     * resume that follows the launched screen does not reload history.
     */
    private var resumed = false
    /**
     * One-shot flag. The next onHide reads it, clears it and skips its history load.
     * onImagesSelected and the action callbacks set it.
     */
    private var skipResumeLoad = false
    /**
     * Makes refreshTopView scroll to the bottom only the first time a styled top-show block
     * appears.
     */
    private var topTipShown = false

    /**
     * Volatile because the touch listener, the scroll listener and a delayed Runnable all read or
     * write it. True means the next touch-down or drag will collapse the input; the collapse
     * clears it and scrollToBottom sets it again after 500 ms.
     */
    @Volatile
    private var bottomBarEnabled = true

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 7) {
                val window = popupWindow
                if (window != null && window.isShowing) {
                    // An exception from dismiss is logged rather than thrown, and in that case
                    // popupWindow keeps its old value.
                    try {
                        popupWindow?.dismiss()
                        popupWindow = null
                    } catch (e: Exception) {
                        IMLog.logException(e)
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: IMChatPagePresenter) {
        this.presenter = presenter
    }

    /**
     * Replaces the adapter's copy of a message whose content changed. The list is not scrolled.
     */
    override fun onMessageUpdated(messageEntity: IMMessage) {
        messageAdapter?.replaceMessage(messageEntity)
    }

    override fun getActivity(): Activity? {
        return activityRef.get()
    }

    override fun getAdapter(): MessageAdapter? {
        return messageAdapter
    }

    override fun getView(): View? {
        return rootView
    }

    override fun setTitle(title: String?) {
        // Passes the string to the adapter as a message id for refreshByMessageId. No title view
        // is changed.
        messageAdapter?.refreshByMessageId(title)
    }

    /**
     * Returns false only while the activity exists, is not destroyed and is not finishing. A
     * collected, destroyed or finishing activity gives true.
     */
    override fun isReady(): Boolean {
        val activity = activityRef.get()
        var result = true
        if (activity != null && !activity.isDestroyed) {
            val current = activityRef.get()
            if (current == null || !current.isFinishing) {
                result = false
            }
        }
        return result
    }

    /**
     * Binds the dialog lifecycle handler and registers the headset receiver, then inflates the
     * root with a null parent, so the root has no layout params until initViews2 sets them. If the
     * inflated view is not a FrameLayout, rootView stays null and every later findViewById lookup
     * yields null.
     */
    override fun loadData() {
        initDialogControl2()
        registerHeadsetReceiver()
        val inflate: View = LayoutInflater.from(activityRef.get()).inflate(2131493607, null)
        rootView = inflate as? FrameLayout
    }

    /**
     * customContext and customResBuilder are built first because initViews2 reads both. When
     * initViews2 returns false (no activity or no RecyclerView), none of the other views are set
     * up and the detail-show event is not sent. The notify bar and gag bar are found before
     * initBottomBar and the title bar.
     */
    override fun updateLayout(width: Int?, height: Int?) {
        IMLog.info("IMChatPageLayout", "onViewCreate()")
        val session = presenter.session
        customContext = IMCustomContext(
            session,
            presenter.businessParam
        )
        customResBuilder = IMCustomResHelper.get(presenter.businessConfig)
        if (initViews2(width, height)) {
            initTopView2()
            initOpenNotifyBar2()
            initGagPromptView2()
            initBottomBar(0)
            initSendStatusListener()
            initTitleBar2()
            reportDetailShow()
        }
    }

    /**
     * Removes any pending popup-dismiss message first, so message 7 cannot arrive after teardown.
     * Then it destroys the bottom bar, clears the adapter and unregisters it from IMManager, drops
     * scroll listeners, dismisses popups and the location dialog, and releases the host callback
     * and request manager.
     */
    override fun release() {
        if (handler.hasMessages(7)) {
            handler.removeMessages(7)
        }
        if (bottomBar != null) {
            bottomBar?.destroy()
            bottomBar = null
        }
        HeadsetManager.destroy()
        if (messageAdapter != null) {
            messageAdapter?.clearData()
            IMManager.getInstance().setmMessageAdapter(null)
            messageAdapter = null
        }
        recyclerView?.clearOnScrollListeners()
        EventManager.getInstance().release()
        PopupManager.dismissAll()
        locationDialog?.dismiss()
        locationDialog = null
        resetHostCallBack(null)
        ChatRequestManager.getInstance().release()
    }

    /**
     * Notifies stage listeners that unread counts were cleared (FragmentActivity hosts only),
     * pauses the bottom bar and writes the adapter's last message back into the session. It then
     * unregisters the headset receiver, stops and resets headset playback, and cancels any toast.
     * A failure in updateSessionMessage is printed and the rest still runs.
     */
    override fun onShow() {
        val activity = activityRef.get()
        if (activity is FragmentActivity) {
            IMStageFeedBackListerManager.notifyListeners(
                activity,
                IMStageFeedBack.IMStage.IM_CLEAR_UN_READ_COUNT_AFTER,
                null
            )
        }
        bottomBar?.onPause()
        try {
            val last = messageAdapter?.getLastMessage()
            if (last != null) {
                presenter.updateSessionMessage(last)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        unregisterHeadsetReceiver()
        HeadsetManager.stop()
        HeadsetManager.reset()
        ToastHelper2.cancel()
    }

    /**
     * Registers the headset receiver again and, unless skipResumeLoad is set, reloads history from
     * the adapter's latest message id. The second argument is true only for a non-zero id, so an
     * empty list with id 0 passes false. resumed is set at the end, whichever branch runs.
     */
    override fun onHide() {
        IMLog.info("IMChatPageLayout", "onViewResume()")
        registerHeadsetReceiver()
        if (!skipResumeLoad) {
            IMLog.info("IMChatPageLayout", "[onViewResume] loadHistoryList")
            val lastTime = messageAdapter?.getLatestMessageId()
            if (null != lastTime) {
                if (!historyLoaded) {
                    presenter.loadHistoryListOfInit(lastTime, 0L != lastTime)
                    historyLoaded = true
                } else {
                    presenter.loadHistoryList(lastTime, 0L != lastTime)
                }
            }
        } else {
            skipResumeLoad = false
        }
        resumed = true
    }

    override fun onImagesSelected(width: Int, paths: ArrayList<String>, from: String?) {
        // Set before starting the preview so that returning from the preview screen does not
        // trigger a history reload in onHide.
        skipResumeLoad = true
        if (activityRef.get() != null) {
            IMPictureExternalPreviewActivity.startPreview(activityRef.get(), width, paths, from)
        }
    }

    /**
     * Shows the loading container with its animated loading view and hides the sibling text view;
     * onPaused reverses the two children.
     */
    override fun showLoading() {
        loadingContainer?.visibility = View.VISIBLE
        val loadingIMageView = loadingContainer?.findViewById<IMLoadingView>(2131298487) as? IMLoadingView
        loadingIMageView?.visibility = View.VISIBLE
        loadingIMageView?.startAnimation()
        loadingContainer?.findViewById<TextView>(2131298488)?.visibility = View.GONE
    }

    // The bar takes its common words from the session again.
    override fun refreshCustomCommonWord() {
        bottomBar?.updateSession(presenter.session)
    }

    override fun onPaused() {
        // Hides the loading animation view and shows the text view that showLoading hid. The
        // container's own visibility is left as it is.
        loadingContainer?.findViewById<View>(2131298487)?.visibility = View.GONE
        loadingContainer?.findViewById<View>(2131298488)?.visibility = View.VISIBLE
    }

    /**
     * Wraps the single record in a list for appendMessages, then jumps without animation to the
     * last adapter position. Nothing is scrolled when the adapter is missing or empty.
     */
    override fun showMessage(chatRecord: IMMessage) {
        IMLog.info("IMChatPageLayout", "[refreshList]")
        val messageList: MutableList<IMMessage> = ArrayList()
        messageList.add(chatRecord)
        messageAdapter?.appendMessages(messageList)
        val count = messageAdapter?.itemCount
        if (count != null && count > 0) {
            recyclerView?.scrollToPosition(count - 1)
        }
    }

    override fun onMessagesLoaded(messages: List<IMMessage>) {
        IMLog.debug("IMMessageReadStatusManager", "update msgs has send")
        messageAdapter?.updateMessages(messages)
    }

    /**
     * Handles a batch from the presenter. An empty batch still calls addMessages with null so the
     * adapter sees the load result. A non-empty batch first swaps the empty-state views for the
     * list if the empty image is on screen.
     */
    override fun onMessagesAdded(messages: List<IMMessage>, isLoad: Boolean) {
        handler.sendEmptyMessage(2)
        // 取到消息了，则把空页面干掉，显示消息列表
        val isEmpty = DeviceUtil.isEmpty(messages)
        // The batch counts as non-empty only when both DeviceUtil.isEmpty and isNotEmpty agree.
        if (!isEmpty && messages.isNotEmpty()) {
            val image = emptyImage
            if (image != null && image.isShown) {
                IMLog.info("IMview", "hide nomsg show review")
                emptyImage?.visibility = View.GONE
                emptyText?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                eggsLayout?.visibility = View.VISIBLE
            }

            // Reads the last visible position before the insert, because addMessages changes the
            // positions.
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            val lastVisible: Int? = layoutManager?.findLastVisibleItemPosition()
            val len = messageAdapter?.addMessages(messages, isLoad)

            // For a non-load insert with a known last visible position, the view keeps its place:
            // with 3 items in the collection addMessages returns and last visible position 10, it
            // scrolls to 3 + 10 - 2 = 11. Loads and unknown positions jump to the bottom instead.
            if (!isLoad && lastVisible != -1 && len != null && lastVisible != null) {
                recyclerView?.scrollToPosition(len.size + lastVisible - 2)
            } else {
                scrollToBottom()
            }
            return
        }
        messageAdapter?.addMessages(null, isLoad)
    }

    /**
     * Shows the empty image and text and hides the list and eggs layout, using the same resources
     * as the closed-session branch of initViews2.
     */
    override fun onRefreshEnd() {
        emptyImage?.visibility = View.VISIBLE
        emptyText?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        eggsLayout?.visibility = View.GONE
        emptyImage?.setImageResource(IMResource.getDrawableId(2131233370))
        emptyText?.text = IMResource.getString(2131823936)
        IMLog.info("IMview", "has set empty bg")
    }

    /**
     * Clears expired-status markers before appending, then always scrolls to the bottom, even when
     * the adapter is missing.
     */
    override fun onMessagesUpdated(chatRecordList: List<IMMessage>?) {
        if (messageAdapter != null) {
            messageAdapter?.hideExpiredStatus()
            messageAdapter?.appendMessages(chatRecordList)
        }
        scrollToBottom()
    }

    override fun onMessagesRemoved(deleteChatRecords: List<IMMessage>) {
        // Posted to the main thread so the adapter is read there. The list is reloaded from the
        // latest message id with the flag fixed at true.
        MainThreadExecutor.post(Runnable {
            val lastTime = messageAdapter?.getLatestMessageId()
            if (null != lastTime) {
                presenter.loadHistoryList(lastTime, true)
            }
        })
    }

    /**
     * Back handling in three stages. The bottom bar may consume the event (for example to close a
     * panel). Otherwise an active multi-select ends and the regular bar and elevations are
     * restored. Only then is the host asked to finish, and a failure there is logged and reported
     * as a crash event.
     */
    override fun dismissAll() {
        val bar = bottomBar
        if (bar != null && bar.onBackPressed()) {
            return
        }
        val adapter = messageAdapter
        if (adapter != null) {
            if (adapter.isMultiSelectMode) {
                subBottomBar?.remove()
                bottomBar?.getContentView()?.visibility = View.VISIBLE
                messageAdapter?.finishMultiSelect()
                // Elevation 1 puts the gag and notify bars back to the value onMultiSelectStart
                // set to 0.
                gagPromptBar?.elevation = 1f
                notifyBar?.elevation = 1f
                return
            }
        }
        try {
            notifyHostFinish()
        } catch (e: Exception) {
            IMLog.logException(e)
            CrashReporter.report("im_message_aty_back_fail", e)
        }
    }

    /**
     * finishMultiSelect ends the selection and returns the selected messages. When it returns
     * null, no complaint screen opens, but the multi-choice bar is removed and the regular bar and
     * elevations are restored either way.
     */
    override fun onComplaintSelected(complaintInfo: IMComplainTypeResponse.BodyBean.ComplaintInfoBean) {
        val adapter = messageAdapter
        if (adapter != null) {
            val list = adapter.finishMultiSelect()
            if (list != null) {
                // The submit data carries business id, session id, name and city id from the
                // presenter's business parameters.
                val data = IMComplainSubmitData()
                data.productId = presenter.businessParam.getBusinessId()
                data.sid = presenter.businessParam.getSessionId()
                data.name = presenter.businessParam.getName()
                data.cityId = presenter.businessParam.getCityId()
                IMComplainActivity.start(activityRef.get(), list, complaintInfo, data)
            }
        }
        subBottomBar?.remove()
        bottomBar?.getContentView()?.visibility = View.VISIBLE
        gagPromptBar?.elevation = 1f
        notifyBar?.elevation = 1f
    }

    /**
     * A non-null status hides the notify bar and shows the gag prompt for this business and
     * session. A null status hides the gag prompt and lets the notify bar show its banner only
     * when the session status is 4.
     */
    override fun onControlStatusChanged(status: IMSessionExtendInfo.UserControlBean.ControlStatusBean?) {
        if (status != null) {
            notifyBar?.visibility = View.GONE
            val bar = gagPromptBar
            if (bar != null) {
                bar.show(status, presenter.businessParam.getBusinessId(), presenter.businessParam.getSessionId())
            }
        } else {
            gagPromptBar?.visibility = View.GONE
            val bar = notifyBar
            if (bar != null) {
                val session = presenter.session
                bar.updateBannerVisibility(session != null && session.getStatus() == 4)
            }
        }
    }

    /**
     * Opens the camera through ImagePicker with crop enabled at 160 by 160, max size 200, quality
     * 100 and request code 188. Nothing happens when the activity is gone.
     */
    override fun onRefresh() {
        IMLog.info("IMChatPageLayout", "[handleTakePhotoScheme]")
        val activity = activityRef.get()
        if (activity != null) {
            ImagePicker.with(activity).openCamera().maxSize(200).cropSize(160, 160).enableCrop(true).quality(100).start(188)
        }
    }

    /**
     * A non-null value brings the main activity to the front and then, 500 ms later, starts the
     * intent parsed from the string. Null does nothing.
     */
    override fun onTitle(phone: String?) {
        if (phone != null) {
            openPrimaryActivity()
            launchSwitchIntent(phone)
        }
    }

    /**
     * The created dialog is kept in locationDialog so release can dismiss it. It is shown only in
     * a FragmentActivity, through lifecycleHandler and the fragment manager with tag
     * "show_location".
     */
    override fun onLocationAlter(msg: String, callback: IMDialogManager.DialogCallback) {
        val context = activityRef.get() ?: return
        val dialog = DialogFactory.create(
            context, IMResource.getDrawableId(2131233297), msg, IMResource.getString(2131822894),
            IMResource.getString(2131822890), callback
        )
        locationDialog = dialog
        if (context is FragmentActivity && dialog != null) {
            dialog.showWhenReady(lifecycleHandler, context.supportFragmentManager, "show_location")
        }
    }

    /**
     * Pins the input area to its current pixel height first (resetInputWeight). The dialog opens
     * only when the business config gives a common-word type and the activity is alive; a missing
     * image-support flag defaults to 0.
     */
    override fun onExtraInfo(eggsContent: String?, eggsSkinUrl: String?, eggsJumpUrl: String?, eggsSkinId: Int, eggsDynamicId: Int) {
        resetInputWeight()
        val commonWordType: Int? = presenter.businessConfig?.getCommonWordType()
        val supportImage: Int? = presenter.session?.getExtendInfo()?.quickControl?.isSupportImage
        if (commonWordType != null && activityRef.get() != null) {
            IMAddCommonWordDialog.show(
                activityRef.get(), presenter.businessParam.getBusinessId(), eggsContent, supportImage ?: 0, eggsSkinUrl, eggsJumpUrl,
                eggsSkinId, commonWordType, eggsDynamicId,
                presenter.session?.getExtendInfo()?.watermark
            )
        }
    }

    /**
     * The icon (a drawable id, passed as height) and text are applied after show() on the same Toast.
     */
    override fun showTip(height: Int, msg: String) {
        // The toast is shown before its icon and text are set, and the icon comes from the height
        // parameter.
        val toast: Toast = ToastHelper2.makeToast(AppInfoHelper.getAppContext(), msg, Toast.LENGTH_SHORT)
        toast.show()
        ToastHelper2.setIcon(toast, height)
        ToastHelper2.setText(toast, msg)
    }

    /**
     * A null session is ignored. Otherwise the custom context, title bar, top area, adapter flags
     * and adapter session info all move to the new session.
     */
    override fun onSessionLoaded(data: IMSession?) {
        if (data == null) {
            return
        }
        customContext?.setSession(data)
        refreshTitleBar()
        refreshTopView(data)
        messageAdapter?.setSupportFlags(data.supportMsgReadStatus, data.supportTranslate)
        val adapter = messageAdapter
        if (adapter != null) {
            adapter.setSessionInfo(
                data.getSessionId(),
                IMSessionHelper.getOrderId(presenter.businessParam, data),
                IMSessionHelper.resolveSource(presenter.businessParam, source)
            )
        }
    }

    /**
     * Rebuilds or updates the bottom bar when the session's input status changes; a missing extend
     * info counts as -1, and a null old session does nothing. With no bar yet, input 0 or 1 builds
     * type 0, input 2 builds type 1, and the detail-show event is reported. With a bar, a move
     * from -1, 0 or 1 to 2 rebuilds as type 1, and a move from -1 or 2 to 0 or 1 rebuilds as type
     * 0; both return early. For example, old 2 and new 2 falls through to updateSession and the
     * recommend string.
     */
    override fun onSessionChanged(old: IMSession?, session: IMSession) {
        if (old == null) {
            return
        }
        val oldStatus: Int? = if (null != old.getExtendInfo()) old.getExtendInfo()?.input else -1
        val newStatus: Int? = if (null != session.getExtendInfo()) session.getExtendInfo()?.input else -1
        IMLog.info("IMBottombar", "handle bar oldstatus $oldStatus   newStatus $newStatus")
        if (bottomBar == null) {
            if (newStatus == 0 || newStatus == 1) {
                initBottomBar(0)
            } else if (newStatus == 2) {
                initBottomBar(1)
            }

            reportDetailShow()
        } else {
            if ((oldStatus == -1 || oldStatus == 0 || oldStatus == 1) && newStatus == 2) {
                initBottomBar(1)
                return
            } else if ((oldStatus == -1 || oldStatus == 2) && (newStatus == 0 || newStatus == 1)) {
                initBottomBar(0)
                return
            }
        }
        val newSession = presenter.session
        if (null != newSession) {
            bottomBar?.updateSession(newSession)
            // The recommend string is pushed only when non-empty, so an empty value keeps the
            // bar's current text.
            if (!TextUtils.isEmpty(newSession.recommendString)) {
                bottomBar?.setRecommendString(newSession.recommendString)
            }
        }
    }

    /**
     * Updates an existing bar in place. A new default bar is built only when none exists and
     * needInit is true.
     */
    override fun refreshSessionState(session: IMSession?, needInit: Boolean) {
        IMLog.info("IMChatPageLayout", "[onSessionStatusChanged]")
        if (bottomBar != null) {
            bottomBar?.updateSession(session)
        } else if (needInit) {
            initBottomBar(0)
        }
    }

    override fun showRecommend(recommend: String?) {
        bottomBar?.setRecommendString(recommend)
    }

    /**
     * Puts the input area back to height 0 with weight 1 so it fills the remaining space again;
     * resetInputWeight does the opposite. It does nothing before initViews2 has found the input
     * view.
     */
    override fun refresh() {
        if (inputView == null) {
            return
        }
        val layoutParams = inputView?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.height = 0
        layoutParams?.weight = 1f
        inputView?.layoutParams = layoutParams
    }

    override fun onStatusChanged(keyboardHeight: Int) {
        IMLog.info("IMChatPageLayout", "[smoothScrollMessageRecyclerView] scrollHeight = $keyboardHeight")
        // Scrolls the list with animation by the given pixel amount, so a 600 px keyboard moves
        // the content up 600 px.
        recyclerView?.smoothScrollBy(0, keyboardHeight)
    }

    override fun hideBottomPanel() {
        bottomBar?.hidePanel()
    }

    /**
     * Shows a short headset tip next to the bottom container, replacing any popup already shown.
     * The anchor must be attached to a window (non-null windowToken) and the activity alive and
     * not finishing, otherwise nothing is shown.
     */
    private fun showTipPopup(@StringRes textValue: Int, @DrawableRes iconValue: Int) {
        val popup = popupWindow
        if (popup != null && popup.isShowing) {
            popupWindow?.dismiss()
            popupWindow = null
        }
        val anchorView: View? = rootView?.findViewById(2131296840)
        if (anchorView?.windowToken == null) {
            return
        }
        val mContext = activityRef.get()
        if (mContext == null || mContext.isFinishing) {
            return
        }
        val inflater = activityRef.get()
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(2131493113, null)
        popupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val tvTips = contentView.findViewById<View>(2131301936) as TextView
        val ivImgs = contentView.findViewById<View>(2131301935) as ImageView
        tvTips.text = IMResource.getString(textValue)
        ivImgs.setImageResource(iconValue)
        popupWindow?.isFocusable = false
        // In right-to-left layouts the popup sits at the top-left with one animation style;
        // otherwise it sits at the top-right with another. Both are offset 77 dp down.
        if (RtlUtils.isRtl()) {
            popupWindow?.animationStyle = 2131887531
            val activity = activityRef.get()
            if (activity != null) {
                popupWindow?.showAtLocation(anchorView, Gravity.LEFT or Gravity.TOP,
                    0, DisplayUtils2.dpToPx(activity, 77f))
            }
        } else {
            popupWindow?.animationStyle = 2131887530
            val activity = activityRef.get()
            if (activity != null) {
                popupWindow?.showAtLocation(anchorView, Gravity.RIGHT or Gravity.TOP,
                    0, DisplayUtils2.dpToPx(activity, 77f))
            }
        }
        // Message 7 reaches the handler after 2000 ms and dismisses the popup if it is still
        // showing.
        handler.sendEmptyMessageDelayed(7, 2000)
    }

    /**
     * Needs both a configured main activity class and a live activity. FLAG_ACTIVITY_CLEAR_TOP
     * finishes any activities above an existing instance of the main activity in the task.
     */
    private fun openPrimaryActivity() {
        if (AppInfoHelper.getMainActivityClass() == null) {
            return
        }
        val activity: Activity = activityRef.get() ?: return
        val intent = Intent(activity, AppInfoHelper.getMainActivityClass())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    // 延迟打开链接对应的页面
    private fun launchSwitchIntent(switchUri: String) {
        // Intent.getIntent parses the string as an intent URI, and the action is then forced to
        // ACTION_VIEW. A malformed URI is logged and nothing is scheduled.
        try {
            val intent = Intent.getIntent(switchUri)
            intent.action = Intent.ACTION_VIEW
            // The start runs 500 ms later on the handler, after openPrimaryActivity's start. If
            // the activity is gone by then nothing happens, and start failures are logged.
            handler.postDelayed({
                try {
                    activityRef.get()?.startActivity(intent)
                } catch (e: Exception) {
                    IMLog.error("IMChatPageLayout", "switchBranch", e)
                }
            }, 500)
        } catch (e: URISyntaxException) {
            IMLog.error("IMChatPageLayout", "switchBranch", e)
        }
    }

    /**
     * Registers only when no receiver is held. On API 34 and above the flags variant is used,
     * since those platform versions require flags for runtime receivers. If the activity is null,
     * the receiver object is still stored but never registered. Any exception is printed and
     * swallowed.
     */
    private fun registerHeadsetReceiver() {
        try {
            if (headsetReceiver == null) {
                headsetReceiver = HeadsetPlugReceiver()
                val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
                if (Build.VERSION.SDK_INT >= 34) {
                    val activity = activityRef.get()
                    if (activity != null) {
                        ReceiverHook.registerReceiverWithFlags(activity, headsetReceiver, filter, 2)
                    }
                } else {
                    val activity = activityRef.get()
                    if (activity != null) {
                        ReceiverHook.registerReceiver(activity, headsetReceiver, filter)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the activity has already been collected, the receiver is not unregistered, but the field
     * is still cleared.
     */
    private fun unregisterHeadsetReceiver() {
        if (headsetReceiver != null) {
            activityRef.get()?.unregisterReceiver(headsetReceiver)
            headsetReceiver = null
        }
    }

    /**
     * Installs the phone icon on the title bar. With no phone number it returns early unless a
     * config listener exists and the business parameters allow showing the phone. With a number,
     * the icon is always installed.
     */
    private fun initPhoneRightButton() {
        val listener = presenter.businessConfig?.getConfigListener()
        if (TextUtils.isEmpty(presenter.businessParam.getPhoneNumber())) {
            if (listener == null) {
                return
            }
            if (!presenter.businessParam.isShowPhone()) {
                return
            }
        }

        titleBar?.setRightImg(IMResource.getDrawableId(2131233464))
        // A click forwards the current phone number and then the icon view to the config listener.
        // If the listener is null, the click does nothing.
        titleBar?.setRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val activity = activityRef.get() ?: return
                listener?.onClickPhone(activity, presenter.businessParam.getPhoneNumber())
                listener?.onChatTitleRightIconClick(activity, titleBar?.getRightImg())
            }
        })

        // The tip shows only when a tip text exists and the preference has not recorded this user
        // key yet. dismissListener records the key, so the tip does not come back on later pages.
        if (!tipShown) {
            if (!TextUtils.isEmpty(presenter.businessParam.getPhoneTip()) &&
                !IMPreference.getInstance(AppInfoHelper.getAppContext()).hasShownTip(AppInfoHelper.getUserKey())
            ) {
                tipShown = true
                IMTipView.TipBuilder(AppInfoHelper.getAppContext()).setCancelable(true)
                    .setText(presenter.businessParam.getPhoneTip())
                    .setAnchorView(titleBar?.getRightTextView()).setArrowVisible(true).setGravity(16)
                    .setPosition(2).setMode(3)
                    .setDismissListener(dismissListener).build().show()
            }
        }
    }

    /**
     * Hides the keyboard only when the activity has a focused view. If the activity is gone, the
     * cast to InputMethodManager fails and the exception is logged.
     */
    private fun closeSoftInput() {
        try {
            val imm = activityRef.get()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activityRef.get()?.currentFocus != null) imm.hideSoftInputFromWindow(
                activityRef.get()?.currentFocus?.applicationWindowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            IMLog.error("IMChatPageLayout", "[closeSoftInput]", e)
        }
    }

    /**
     * Routes bottom bar events to the presenter and to this page. The more-action and tab lists
     * are built on demand from the presenter each time the bar asks.
     */
    private val bottomBarCallback: IMBaseBottomBar.BottomBarCallback = object : IMBaseBottomBar.BottomBarCallback {
        override fun onLocationTips(pickupTips: String?, dropoffTips: String?, eventId: String?) {
            presenter.handleLocationTips(pickupTips, dropoffTips, eventId)
        }

        override fun onMoreItemClick(extendInfo: String?, subMoreId: Int, itemLevel: Int) {
            // Level 3 items all map to presenter action 339. Other levels pass their extend info,
            // sub id and level to handleMoreAction.
            if (itemLevel == 3) {
                presenter.onActionClick(339)
            } else {
                presenter.handleMoreAction(extendInfo, subMoreId, itemLevel, null)
            }
        }

        // Extended items run their own invokeAction and return its result; the bar is restored
        // unless that result carries a containView, which the bar then shows. Plain items are
        // invoked with the session and business parameters, the bar is always restored, and null
        // is returned.
        override fun onActionClick(item: IMActionItem?, env: IMActionInvokeEnv?): IMActionInvokeReturn? {
            if (item != null && activityRef.get() != null) {
                // Once the page has resumed, the next onHide skips its history reload, since the
                // action may open another screen.
                if (resumed) {
                    skipResumeLoad = true
                }
                val extendItem = item.item
                if (extendItem != null) {
                    val returnType: IMActionInvokeReturn? = extendItem.invokeAction(activityRef.get(), env)
                    if (null == returnType?.containView) {
                        bottomBar?.restore()
                    }
                    return returnType
                } else {
                    item.invokeAction(
                        activityRef.get(), presenter.session,
                        presenter.businessParam
                    )
                    bottomBar?.restore()
                }
            }
            return null
        }

        override fun onVoiceRecorded(entrancePage: String?, endTime: Long) {
            val strTimeBegin = UrlHelper.resolve(entrancePage)
            // The duration goes through MathUtil2.bound with TimeConstants.MAX_DURATION, then
            // integer division by 1000 turns it into whole seconds; a bounded value of 12,800
            // gives 12.
            val seconds = (MathUtil2.bound(endTime, TimeConstants.MAX_DURATION) / 1000).toInt()
            presenter.sendVoiceMessage(strTimeBegin, seconds)
        }

        override fun onSubMoreClick(subMoreId: String?, wgkey: String?, sourcePage: Int, sessionType: Int) {
            presenter.handleSubMore(subMoreId, wgkey, sourcePage, sessionType)
        }

        override fun onAddCommonWord(intentJumpUrl: String?, jumpType: Int, verticalType: Int) {
            // Reuses the common-word dialog: the URL is passed as the content, jumpType as the
            // skin id, and the dynamic id is fixed at -1.
            onExtraInfo(intentJumpUrl, null, null, jumpType, -1)
        }

        override fun onScrollToBottom() {
            scrollToBottom()
        }

        // Works like onActionClick for tab items. With no activity, nothing is invoked, the result
        // is null and the bar is restored.
        override fun onTabActionClick(item: IMTabActionItem?, actionInvokeEnv: IMActionInvokeEnv): IMActionInvokeReturn? {
            if (item != null) {
                if (resumed) {
                    skipResumeLoad = true
                }
                val activity = activityRef.get()
                val returnValue = if (activity != null) item.invokeAction(activity, actionInvokeEnv) else null
                if (returnValue?.containView == null) {
                    bottomBar?.restore()
                }
                return returnValue
            }
            return null
        }

        override fun getBottomGuideConfigs(): List<IMBottomGuideConfig?>? {
            return presenter.getBottomGuideConfigs()
        }

        // With no activity the list is null rather than empty.
        override fun getMoreActions(): List<IMActionItem?>? {
            val activity = activityRef.get()
            return if (activity != null) {
                presenter.buildActionItems(activity)
            } else null
        }

        override fun getBottomTabs(): List<IMSessionExtendInfo.BottomTabInfo?>? {
            return presenter.getBottomTabInfoList()
        }

        // Keeps every item that is not network-controlled, and keeps a network-controlled item
        // only when the presenter enables it; order is preserved. The input must not contain null
        // entries, because the !! throws on one. A null list returns null.
        override fun interceptMoreAction(actionItems: List<IMActionItem?>?): List<IMActionItem?>? {
            if (actionItems == null) {
                IMLog.warn("[interceptMoreAction] actionItems is null")
                return null
            }

            val tempActionItems: MutableList<IMActionItem?> = ArrayList()
            val size = actionItems.size
            for (i in 0 until size) {
                val actionItem: IMActionItem? = actionItems[i]

                // 受网络控制的操作项需要先判断权限
                if (actionItem!!.moreActionNetControlItem != null) {
                    if (presenter.isMoreActionEnabled(actionItem)) {
                        tempActionItems.add(actionItem)
                    }
                } else {
                    tempActionItems.add(actionItem)
                }
            }
            return tempActionItems
        }
    }

    /**
     * Builds the bottom bar for type 0 (chosen from input status) or type 1 (business bar). A
     * closed session (status 4) removes the bar and leaves no bar. Any existing bar is detached
     * before a new one is made.
     */
    private fun initBottomBar(bottomBarType: Int) {
        var tempBottomType = bottomBarType
        IMLog.info("IMChatPageLayout", "initBottomBar bottomBarType=$tempBottomType")

        val session = presenter.session
        if (session != null && session.getStatus() == 4) {
            bottomBar?.remove()
            bottomBar = null
            return
        }

        if (bottomBar != null) {
            bottomBar?.detach()
            bottomBar = null
        }

        val extendInfo = session?.getExtendInfo()
        // && binds tighter than ||, so loading is shown when the session or extend info is
        // missing, or when input is 2 with no recommend string and no cached state for the session
        // id.
        if (session == null || extendInfo == null || extendInfo.input == 2
            && TextUtils.isEmpty(session.recommendString)
            && TextUtils.isEmpty(StateCache.getInstance().getCached(session.getSessionId()))
        ) {
            showLoading()
            return
        }

        // The loading container is hidden once a bar can be built.
        val container = loadingContainer
        if (container != null && container.isShown) {
            loadingContainer?.visibility = View.GONE
        }

        // Type 0 is re-derived from input status: input 2 upgrades it to 1, and any other value,
        // including no extend info, keeps 0. initBottomBar(0) can therefore still produce the
        // business bar.
        if (tempBottomType == 0) {
            val input: Int? = if (session.getExtendInfo() != null) session.getExtendInfo()?.input else 0
            tempBottomType = if (input == 2) 1 else 0
        }

        var bottomBarClass: String? = null
        if (tempBottomType == 1) {
            bottomBarClass = presenter.businessConfig?.getBottomBarClass()
            IMLog.info("IMBottomBar", "拿到的类名$bottomBarClass")
        }

        // A custom bottom-bar class from the custom view helper takes precedence over both the
        // business config class and the default bar.
        var messagePageBottomBarClassName: String? = null
        val context = customContext
        if (context != null) {
            val im_message_bottom_bar_msg: IMMessagePageBottomBarCusView? =
                IMCustomViewHelper.createIMMessagePageBottomCusView(presenter.businessConfig, context)
            messagePageBottomBarClassName = im_message_bottom_bar_msg?.getClassName()
        }

        val activity = activityRef.get()
        if (messagePageBottomBarClassName != null) {
            IMLog.info("IMChatPageLayout", "[initBottomBar] use IMMessagePageBottomBarCusView messagePageBottomBarClassName = $messagePageBottomBarClassName")
            if (activity != null) {
                bottomBar = IMBaseBottomBar.createByName(activity, messagePageBottomBarClassName)
            }
        } else if (TextUtils.isEmpty(bottomBarClass)) {
            IMLog.info("IMChatPageLayout", "[initBottomBar] use default IMBaseBottomBar")
            if (activity != null) {
                bottomBar = IMBaseBottomBar.create(activity, IMConversationBottomBar::class.java)
            }
        } else {
            IMLog.info("IMChatPageLayout", "[initBottomBar] use getBusinessConfig className = $bottomBarClass")
            if (activity != null) {
                // If createByName cannot build the configured class and returns null, the default
                // conversation bar is used instead.
                bottomBar = if (bottomBarClass != null) IMBaseBottomBar.createByName(activity, bottomBarClass) else null
                if (bottomBar == null) {
                    bottomBar = IMBaseBottomBar.create(activity, IMConversationBottomBar::class.java)
                }
            }
        }
        val sCof = presenter.businessConfig
        if (sCof != null) {
            // init runs only with a business config, but the bar is still attached, given the
            // callback, shown and updated without it.
            bottomBar?.init(session, presenter.businessParam, sCof, presenter.businessParam.getBusinessId())
        }
        bottomBar?.setSource(source)
        bottomBar?.attachTo(rootView?.findViewById<LinearLayout>(2131296840))
        bottomBar?.setCallback(bottomBarCallback)
        // Only the conversation bar is connected to the input container and the recommend emoji
        // view.
        if (bottomBar is IMConversationBottomBar && activityRef.get() != null) {
            (bottomBar as IMConversationBottomBar).bindInputContainer(activityRef.get(), inputView)
            (bottomBar as IMConversationBottomBar).setRecommendEmojiView(recommendEmojiView)
        }
        bottomBar?.show()
        bottomBar?.updateSession(session)
        bottomBar?.setRecommendString(session.recommendString)
    }

    /**
     * Treats a shrink of the input container's bottom edge by more than a third of the screen
     * height as the keyboard opening. On a 2400 px screen the threshold is 800; a bottom moving
     * from 2200 to 1300 (900 px) triggers scrollToBottom. Zero bottoms, as on the first layout,
     * are ignored.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (activityRef.get() != null) {
            val screenHeight = DisplayUtils2.getScreenHeight(activityRef.get())
            val keyHeight = screenHeight / 3

            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) { // 如果键盘被呼出，就把recyclerview滑动到底部
                scrollToBottom()
            }
        }
    }

    /**
     * On touch-down, collapses the input once while the flag is set. It returns false so the
     * RecyclerView still gets the touch for scrolling and clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { view, motionEvent ->
        if (bottomBarEnabled) {
            if (motionEvent.action == MotionEvent.ACTION_DOWN && bottomBar != null) {
                bottomBar?.collapseInput()
                bottomBarEnabled = false
                IMLog.info("IMChatPageLayout", "onTouchListener")
            }
        }
        false
    }

    /**
     * Callbacks from the message adapter: resend, multi-select, common words, eggs and URL
     * interception.
     */
    private val adapterCallback: MessageAdapter.AdapterCallback = object : MessageAdapter.AdapterCallback {
        override fun onResend(chatRecord: IMMessage?) {
            if (chatRecord != null) {
                presenter.resendMessage(chatRecord)
            }
        }

        // Collapses a conversation bar's input if the flag allows, hides the regular bar's content
        // and drops the gag and notify bar elevations to 0. It then attaches a multi-choice bar
        // into the same container.
        override fun onMultiSelectStart() {
            val currentBar = bottomBar
            if (currentBar != null && currentBar is IMConversationBottomBar && bottomBarEnabled) {
                currentBar.collapseInput()
                bottomBarEnabled = false
            }
            currentBar?.getContentView()?.visibility = View.GONE
            gagPromptBar?.elevation = 0f
            notifyBar?.elevation = 0f

            val sActivity: Activity? = activityRef.get()
            if (sActivity != null) {
                val multiBar = IMBaseBottomBar.create(sActivity, IMMultiChoiceBottomBar::class.java)
                if (multiBar != null) {
                    multiBar.setSource(source)
                    multiBar.attachTo(rootView?.findViewById<LinearLayout>(2131296840))
                    (multiBar as? IMMultiChoiceBottomBar)?.setChoiceCallback(object : IMMultiChoiceBottomBar.ChoiceCallback {
                        // Sends a tracking event with the selected message ids as JSON, if any are
                        // selected, then asks the presenter for complaint types whether or not a
                        // selection exists.
                        override fun onConfirm() {
                            val adapter = messageAdapter
                            if (adapter != null) {
                                val msgList = adapter.getSelectedMessageIds()
                                if (msgList != null) {
                                    EventTracker2.newEvent("pub_ddim_multiple_choice_ck").add("sid", presenter.session?.getSessionId()).add("uid", AppInfoHelper.getUid()).add("product", presenter.session?.getProductId())
                                        .add("msgs", IMJsonUtil.toJson(msgList)).send()
                                }
                            }
                            presenter.loadComplainTypes()
                        }

                        // Restores the same state as the multi-select branch of dismissAll, using
                        // the bar that was current when multi-select started.
                        override fun onCancel() {
                            subBottomBar?.remove()
                            currentBar?.getContentView()?.visibility = View.VISIBLE
                            messageAdapter?.finishMultiSelect()
                            gagPromptBar?.elevation = 1f
                            notifyBar?.elevation = 1f
                        }
                    })
                    multiBar.show()
                    EventTracker2.newEvent("pub_ddim_multiple_choice_sw").add("sid", presenter.session?.getSessionId()).add("uid", AppInfoHelper.getUid()).add("product", presenter.session?.getProductId()).send()
                }
                // Assigned whenever the activity is alive, so a failed create leaves subBottomBar
                // null.
                subBottomBar = multiBar
            }
        }

        override fun onAddCommonWord(dynamicId: String?, eggsSkinUrl: String?, eggsJumpUrl: String?, skinId: Int) {
            onExtraInfo(dynamicId, eggsSkinUrl, eggsJumpUrl, skinId, -1)
        }

        override fun onShowEggs(data: IMConfig.EggsInfo) {
            eggsLayout?.showEggs(data)
        }

        // Returns true only when a business config exists and its interceptMessageUrl says so.
        // Otherwise the adapter handles the URL itself.
        override fun interceptUrl(jumpUrl: String?): Boolean {
            return if (presenter.businessConfig != null &&
                presenter.businessConfig?.interceptMessageUrl(activityRef.get(), presenter.session, jumpUrl) == true
            ) {
                true
            } else false
        }
    }

    /**
     * Reports the detail-page show; nothing is sent when the session or its extend info is
     * missing.
     */
    private fun reportDetailShow() {
        val session = presenter.session
        if (session?.getExtendInfo() == null) {
            return
        }

        val params: MutableMap<String, Any?> = HashMap()
        val current = presenter.session
        params["prod"] = presenter.businessParam.getBusinessId()
        // The mask -0x1000000000001L has every bit set except bit 48, so only that bit is cleared:
        // 0x1000000000007 becomes 7.
        params["uid"] = IMSession.extractPeerUid(current?.getUidList()) and -0x1000000000001L
        params["app"] = activityRef.get()?.packageName
        params["sou"] = source
        params["order_id"] = customContext?.getOrderId()
        params["route_id"] = customContext?.getRouteId()
        if (current != null) {
            // Type 1 when the peer uid shifted right by 48 equals exactly 1, meaning bit 48 is set
            // and no higher bit is; otherwise type 2.
            params["type"] = if (current.getPeerUid() shr 48 == 1L) 1 else 2
        }
        params["input"] = current?.getExtendInfo()?.input

        ChatEventReporter.report("ddim_xq_all_detail_ck", params)

        // A closed session (status 4) sends the service-item show event; any other status sends
        // the dialog show event with the resolved order id.
        if (current != null && current.getStatus() == 4) {
            EventTracker2.newEvent("ddim_service_item_sw").add("product_id", current.getProductId()).add("no_appid", current.getPeerUid()).add("send_uid", current.getPeerUid())
                .add("msg_serv_id", current.getSessionId()).add("from", source).send()
        } else {
            val tracker = EventTracker2.newEvent("ddim_message_dialog_sw").add("product_id", current?.getProductId())
                .add("client_type", AppInfoHelper.getClientType())
                .add("send_uid", current?.getPeerUid())
                .add("from", source)
            tracker.add("order_id", IMSessionHelper.getOrderId(presenter.businessParam, current)).send()
        }
    }

    /**
     * 滑动到底部
     */
    private fun scrollToBottom() {
        // Jumps to the last item right away. After 500 ms it scrolls a further 1500 px, which
        // RecyclerView stops at the end of its content, so the bottom of a tall last item also
        // comes into view. The same delayed step sets bottomBarEnabled again.
        val count = messageAdapter?.itemCount
        if (count != null && count > 0) {
            recyclerView?.scrollToPosition(count - 1)
        }

        handler.postDelayed(Runnable {
            if (recyclerView != null) {
                recyclerView?.scrollBy(0, 1500)
            }
            bottomBarEnabled = true
        }, 500)
    }

    /**
     * 初始化语音播放状态监听
     */
    private fun initSendStatusListener() {
        // Headset state changes are posted to the main thread because popups must be shown there.
        // State 0 and 1 each show their own tip; any other state dismisses the popup through
        // message 7.
        HeadsetManager.setStateListener(object : VoicePlayer.HeadsetStateListener {
            override fun onStateChanged(state: Int) {
                MainThreadExecutor.post(Runnable {
                    when (state) {
                        0 -> showTipPopup(2131822963, IMResource.getDrawableId(2131231343))
                        1 -> showTipPopup(2131822962, IMResource.getDrawableId(2131231332))
                        else -> handler.sendEmptyMessage(7)
                    }
                })
            }
        })
    }

    /**
     * 初始化对话的titleBar
     */
    private fun initTitleBar2() {
        IMLog.info("IMChatPageLayout", "initTitleBar()")
        // If the layout has no title bar view, the method returns before refreshTitleBar. This
        // keeps refreshTitleBar, which calls back here when titleBar is null, from recursing.
        titleBar = rootView?.findViewById<CommonTitleBar>(2131298608) as? CommonTitleBar

        if (titleBar == null) {
            return
        }

        var customView: IMTitleCusView? = null
        val context = customContext
        if (context != null) {
            customView = IMCustomViewHelper.createIMTitleCusView(presenter.businessConfig, context)
        }

        titleBar?.setTitleCusView(customView)

        // Picks the right-side layout: one layout when a custom title view exists, another for the
        // GLOBAL_PSG business style, otherwise the bar's default layout.
        if (customView != null) {
            titleBar?.inflateRightLayout(2131493620)
        } else if (IMStyleManager.getCurBusinessStyle() == IMStyleManager.Style.GLOBAL_PSG) {
            titleBar?.inflateRightLayout(2131493621)
        } else {
            titleBar?.useDefaultRightLayout()
        }

        // Back closes the soft keyboard before asking the host to finish.
        titleBar?.setLeftBackListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                closeSoftInput()
                notifyHostFinish()
            }
        })

        titleBar?.setTitleConfig(presenter.businessConfig)

        refreshTitleBar()
    }

    /**
     * 初始化顶部的运营展示区域
     */
    private fun initTopView2() {
        IMLog.info("IMChatPageLayout", "initTopView()")
        // Non-null casts: these throw if the views are missing or of another type, so the layout
        // must contain both.
        topOperationView = rootView?.findViewById<View>(2131298614) as IMTopOperationView
        topShowGroup = rootView?.findViewById<View>(2131298615) as IMTopShowGroup
        val session = presenter.session
        val context = customContext
        // Binding needs both a session and a custom context; otherwise the view stays unbound
        // until refreshTopView sets data.
        if (null != session && null != context) {
            topOperationView?.bind(session, context)
        }
    }

    /**
     * 初始化主布局
     */
    private fun initViews2(width: Int?, height: Int?): Boolean {
        // Finds and configures the list, input area, eggs layout, loading and empty-state views.
        // It returns false when the activity is gone, and also when the RecyclerView is missing,
        // in which case it asks the host to finish first. Every other path ends in
        // finishInitViews.
        IMLog.info("IMChatPageLayout", "initViews()")

        if (activityRef.get() == null) {
            IMLog.info("IMChatPageLayout", "activity get is null")
            return false
        }
        IMLog.info("IMChatPageLayout", "[initViews] width=$width , height=$height")

        // Layout params are applied only when both sizes are given; otherwise the root keeps none
        // from the null-parent inflate.
        if (width != null && height != null) {
            val frameLayout = FrameLayout.LayoutParams(width, height)
            frameLayout.height = height
            frameLayout.width = width
            rootView?.layoutParams = frameLayout
        }

        this.recyclerView = rootView?.findViewById<View>(2131298486) as? RecyclerView

        if (this.recyclerView == null) {
            IMLog.info("IMChatPageLayout", "[initViews] mRecyclerView is null")
            notifyHostFinish()
            return false
        }

        inputView = rootView?.findViewById(2131298484)
        eggsLayout = rootView?.findViewById<IMEggsLayout>(2131298490)

        recommendEmojiView = rootView?.findViewById<IMRecommendEmojiView>(2131298485) as? IMRecommendEmojiView

        loadingContainer = rootView?.findViewById(2131298489)

        //初始化布局配置 start
        val llInput = rootView?.findViewById<View>(2131296840) as? LinearLayout
        // The input container takes the skin's list background color when the custom resources
        // provide one, else a fixed color resource.
        val recyclerViewBgColorRes = customResBuilder?.getMessagePageBgSkin()?.getRecyclerViewBgColorRes()
        if (recyclerViewBgColorRes != null) {
            llInput?.setBackgroundColor(IMResource.getColor(recyclerViewBgColorRes))
        } else {
            llInput?.setBackgroundColor(IMResource.getColor(2131100499))
        }

        //初始化布局配置 End

        //监听键盘是否弹出，如果弹出则把消息recyclerview滑动到底部
        llInput?.addOnLayoutChangeListener(layoutChangeListener)
        // The adapter is created with the callbacks above, the business id, current session and
        // custom context, and is also registered with IMManager. release unregisters it.
        messageAdapter = MessageAdapter(activityRef.get(), adapterCallback, 20,
            presenter.businessParam.getBusinessId(), presenter.session, customContext)
        IMManager.getInstance().setmMessageAdapter(messageAdapter)
        messageAdapter?.setShowPeerAvatar(presenter.businessConfig?.isShowPeerAvatar() ?: false)
        messageAdapter?.setSupportFlags(presenter.session?.supportMsgReadStatus == true,
            presenter.session?.supportTranslate == true)

        messageAdapter?.setSessionInfo(
            presenter.sessionId,
            IMSessionHelper.getOrderId(presenter.businessParam, presenter.session),
            IMSessionHelper.resolveSource(presenter.businessParam, source)
        )

        val mLayoutManager = LinearLayoutManager(activityRef.get())

        this.recyclerView?.setLayoutManager(mLayoutManager)
        this.recyclerView?.setOnTouchListener(touchListener)
        this.recyclerView?.setAdapter(messageAdapter)
        // With no item animator, the jumps in scrollToBottom and onMessagesAdded land without
        // insert or change animations.
        this.recyclerView?.setItemAnimator(null) // 取消动画

        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                messageAdapter?.hideExpiredStatus()

                // The first drag collapses the input and clears the flag, so later drags leave the
                // input alone until scrollToBottom sets it again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && bottomBarEnabled && bottomBar != null) { // 如果recyclerview处于拖动
                    bottomBar?.collapseInput()
                    bottomBarEnabled = false
                }

                // When scrolling stops, the adapter gets the visible range. If the first item is
                // visible and more history exists, older messages load from the oldest id with the
                // flag false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动
                    val first: Int? = (this@IMChatPageLayout.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    val last: Int? = (this@IMChatPageLayout.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()

                    if (first != null && last != null) {
                        messageAdapter?.onVisibleRangeChanged(first, last)
                    }

                    if (messageAdapter?.hasMoreHistory() == true && first != null && first == 0) {
                        messageAdapter?.getOldestMessageId()?.let { presenter.loadHistoryList(it, false) }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // On every scroll callback, each visible message except type 107 is added to the
                // presenter's sortedMessages. Any exception is logged so scrolling continues.
                try {
                    val first: Int? = (this@IMChatPageLayout.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    val last: Int? = (this@IMChatPageLayout.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()

                    if (first != null && last != null && first <= last) {
                        var i = first
                        while (i <= last) {
                            if (messageAdapter != null) {
                                val nowCustomMsg = messageAdapter?.getMessage(i)
                                if (null != nowCustomMsg && 107 != nowCustomMsg.getType()) {
                                    presenter.sortedMessages?.add(nowCustomMsg)
                                }
                            }
                            i++
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    IMLog.info("IMChatPageLayout", "mRecyclerView onScrolled() fail:" + e.message)
                }
            }
        })

        // Non-null casts: the layout must contain both empty-state views, or this throws.
        emptyImage = rootView?.findViewById<View>(2131298539) as ImageView
        emptyText = rootView?.findViewById<View>(2131298541) as TextView

        // A loaded session with status 4 shows the empty state instead of the list; any other case
        // shows the list.
        if (presenter.session != null && presenter.sessionStatus == 4) {
            DisplayUtils2.show(emptyImage)
            DisplayUtils2.show(emptyText)
            this.recyclerView?.visibility = View.GONE
            eggsLayout?.visibility = View.GONE
            emptyImage?.setImageResource(IMResource.getDrawableId(2131233370))
            emptyText?.text = IMResource.getString(2131823936)
            IMLog.info("IMChatPageLayout", "IMview has set bg")
            return finishInitViews()
        }

        DisplayUtils2.hide(emptyImage)
        DisplayUtils2.hide(emptyText)
        this.recyclerView?.visibility = View.VISIBLE
        eggsLayout?.visibility = View.VISIBLE

        IMLog.info("IMChatPageLayout", "IMview bg gone mSession = " + presenter.sessionStatus)
        return finishInitViews()
    }

    /**
     * 初始化对话页的弹窗控制
     */
    private fun initDialogControl2() {
        // The handler bound here is what onLocationAlter passes to showWhenReady.
        IMLog.info("IMChatPageLayout", "initDialogControl()")
        val activity = activityRef.get()
        if (activity != null) {
            lifecycleHandler = IMLifecycleHandler.bind(activity)
        }
    }

    /**
     * Applies the single-chat background for sessions that are not status 4, only when the
     * resource id is positive. Errors are logged. It always returns true, so initViews2 reports
     * success from both branches.
     */
    private fun finishInitViews(): Boolean {
        if (presenter.sessionStatus != 4) {
            //背景，如果需要定制背景图
            try {
                val customRes = IMCustomResHelper.get(presenter.businessConfig)
                val statusViewRes = customRes.getSingleChatBackgroundRes()
                if (statusViewRes > 0) {
                    rootView?.setBackgroundResource(statusViewRes)
                }
            } catch (e: Exception) {
                IMLog.errorTrace("IMChatPageLayout", e)
            }
        }

        return true
    }

    /**
     * 初始化禁言提示条
     */
    private fun initGagPromptView2() {
        // Only finds the view; onControlStatusChanged decides whether it is shown.
        IMLog.info("IMChatPageLayout", "initGagPromptView()")
        gagPromptBar = rootView?.findViewById<IMGagPromptBarView>(2131298529)
    }

    /**
     * 初始化通知提示条
     */
    private fun initOpenNotifyBar2() {
        IMLog.info("IMChatPageLayout", "initOpenNotifyBar()")
        notifyBar = rootView?.findViewById<NotifyBarView>(2131298542)
    }

    /**
     * 重置留言框的weight和height
     */
    private fun resetInputWeight() {
        // Pins the input area to its current measured height with weight 0 until refresh undoes
        // it. The layout params must be LinearLayout params, since the non-null cast throws
        // otherwise.
        if (inputView == null) {
            return
        }
        val height: Int? = inputView?.height
        val layoutParams = inputView?.layoutParams as LinearLayout.LayoutParams
        if (height != null) {
            layoutParams.height = height
            layoutParams.weight = 0.0f
            inputView?.layoutParams = layoutParams
        }
    }

    /**
     * 刷新标题栏，包含标题、副标题和右侧按钮
     */
    private fun refreshTitleBar() {
        if (titleBar == null) {
            initTitleBar2()
        }

        val session = presenter.session
        if (session != null) {
            IMLog.info("IMChatPageLayout", "refreshTitleBar type = " + session.getStatus() + "  num = " + session.getUserCount())
            val empty = TextUtils.isEmpty(session.getSessionName())
            if (empty) { // title为空时加载兜底default title
                setEmptyTitle()
            } else {
                // Status 2 appends the user count, so a session named "Team" with 5 users shows
                // "Team(5)". Other statuses report the title and show the name alone.
                if (session.getStatus() == 2) {
                    titleBar?.setTitle(session.getSessionName() + "(" + session.getUserCount() + ")")
                } else {
                    ChatEventReporter.reportTitle(null, session, 3)
                    titleBar?.setTitle(session.getSessionName())
                }
            }

            //设置Tag
            titleBar?.setTitleTag(session.titleTag)

            val sessionConfig = session.getExtendInfo()
            // A subtitle is set only for non-empty extend text, so an earlier subtitle stays when
            // the new one is empty.
            if (sessionConfig != null && !TextUtils.isEmpty(sessionConfig.titleExtendInfo)) { //处理title下的附加文本内容提示
                titleBar?.setSubTitle(sessionConfig.titleExtendInfo)
            }

            val sLink: String? = session.getExtendInfo()?.slink
            // Only sessions that are not status 2 and have no slink get the service icon or phone
            // button. Status 2 sessions, or sessions with an slink, fall to the fixed right image
            // at the end.
            if (session.getStatus() != 2 && TextUtils.isEmpty(sLink)) {
                titleBar?.resetRight()
                val config = presenter.businessConfig
                val configShowIcon = config?.getConfigShowIcon()
                IMLog.info("IMChatPageLayout", "configShowIcon.canShowRightIcon:" + configShowIcon?.canShowRightIcon())
                // The service icon takes precedence and returns early. Its click reports an event
                // and passes the live activity to the config.
                if (configShowIcon != null && configShowIcon.canShowRightIcon()) {
                    // iconShown is set once the show event is sent, so the event goes out once
                    // per page.
                    if (!iconShown) {
                        EventTracker2.newEvent("pub_ddim_service_ling_icon_sw").send()
                        iconShown = true
                    }
                    titleBar?.setRightImg(IMResource.getDrawableId(2131233361))
                    val activity = activityRef.get()
                    if (activity != null) {
                        titleBar?.setRightImgHeight(DisplayUtils2.dpToPx(activity, 24f))
                        titleBar?.setRightImgWidth(DisplayUtils2.dpToPx(activity, 24f))
                    }
                    titleBar?.setRightImgBottomText(IMResource.getString(2131823855))
                    titleBar?.setRightRlClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            val current = activityRef.get() ?: return
                            IMLog.info("IMChatPageLayout", "configShowIcon onclick")
                            EventTracker2.newEvent("pub_ddim_service_ling_icon_ck").send()
                            configShowIcon.onRightIconClick(current)
                        }
                    })
                    return
                }
                // Without a phone number and without permission to show the phone, the right side
                // stays reset; otherwise initPhoneRightButton installs the icon.
                if (TextUtils.isEmpty(presenter.businessParam.getPhoneNumber())) {
                    if (!presenter.businessParam.isShowPhone()) {
                        return
                    }
                }
                initPhoneRightButton()
                return
            }
            titleBar?.setRightImg(2131233323)
            titleBar?.getRightTextView()?.contentDescription = IMResource.getString(2131823835)
        }
    }

    /**
     * A closed session (status 4) gets its own title without a report. Any other case, including a
     * null session, gets the default title, reported with code 4.
     */
    private fun setEmptyTitle() {
        if (presenter.session != null) {
            val session = presenter.session
            if (session != null && session.getStatus() == 4) {
                titleBar?.setTitle(IMResource.getString(2131823877))
                return
            }
        }
        val sDefaultTitle = IMResource.getString(2131822996)
        ChatEventReporter.reportTitle(sDefaultTitle, presenter.session, 4)
        titleBar?.setTitle(IMResource.getString(2131822996))
    }

    /**
     * 刷新顶部的运营展示区域
     *
     * @param session
     */
    private fun refreshTopView(session: IMSession?) {
        if (session == null) {
            return
        }

        val topShowData = session.topShowData
        if (topShowData != null && topShowData.getStyle() != null) {
            topOperationView?.visibility = View.GONE
            topShowGroup?.visibility = View.VISIBLE
            topShowGroup?.setData(session.topShowData)

            titleBar?.setTitleBackground(2131101980)
            if (!topTipShown) {
                topTipShown = true
                scrollToBottom()
            }
            return
        }

        if (session.operationBody != null) {
            topOperationView?.visibility = View.VISIBLE
            topShowGroup?.visibility = View.GONE
            topOperationView?.setData(session.operationBody)
            return
        }

        if (!TextUtils.isEmpty(session.getTopTip())) {
            topOperationView?.visibility = View.VISIBLE
            topShowGroup?.visibility = View.GONE
            val body = IMTopOperationBody()
            // The button link comes from formatting a string resource with the peer uid (bit 48
            // cleared, as in reportDetailShow) and 103. If the activity is gone, the body has no
            // link.
            val dId: Long = IMSession.extractPeerUid(session.getUidList()) and -0x1000000000001L
            val activity = activityRef.get()
            if (activity != null) {
                val tempUrl: String? = activity.getString(2131824030)
                if (tempUrl != null) {
                    val url = String.format(tempUrl, dId, 103)
                    body.btnLink = url
                }
            }

            body.btnText = session.getTopBtnText()
            body.tipText = session.getTopTip()
            topOperationView?.setData(body)
            return
        }

        // 都隐藏
        topOperationView?.visibility = View.GONE
        topShowGroup?.visibility = View.GONE
    }

    /**
     * Nested without inner, so it keeps no reference to the page. Any headset plug or unplug
     * broadcast stops voice playback; the intent's state is not read.
     */
    private class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DEBUG) {
                IMLog.info(IoUtils.tag("IMChatPageLayout"), "onReceive() called with: context = [$context], intent = [$intent]")
            }
            HeadsetManager.stop()
        }
    }

    companion object {
        private val DEBUG = IoUtils.DEBUG

        /**
         * Shared by all instances. Only dismiss code 2 records the tip as shown for the current
         * user key; any other code leaves it unrecorded, so the tip can appear on a later page.
         */
        private val dismissListener: IMTipView.OnDismissListener = object : IMTipView.OnDismissListener {
            override fun onDismiss(dismiss: Int) {
                if (dismiss == 2) {
                    IMPreference.getInstance(AppInfoHelper.getAppContext()).setTipShown(AppInfoHelper.getUserKey())
                }
            }
        }
    }
}
