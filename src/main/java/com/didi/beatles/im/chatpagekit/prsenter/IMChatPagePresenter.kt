/*
 * Runs a single chat page's logic: it builds the session from the business parameters, turns user
 * actions into messages through the message model, and hands each created message to the view. It
 * also relays session and message callbacks and EventBus events back to the view. The view is set
 * up in two steps: onViewCreate2 registers a session listener and loads the session, then
 * updateLayoutAfterCreate registers on both event buses and marks the view as created. onResume
 * only starts syncing once that flag is set, and if it came first, updateLayoutAfterCreate runs
 * the deferred loading itself. Sent messages gather in sortedMessages and are reported in
 * releaseResources, which then unregisters from the buses and releases the listeners and models.
 */
package com.didi.beatles.im.chatpagekit.prsenter

import chat.GlobalModel
import chat.IMMessageModel
import chat.MessageListCallback
import chat.MessageListener
import chat.MessageListenerAdapter
import chat.SessionListCallback
import chat.SessionListenerAdapter
import chat.SessionModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.collection.LongSparseArray
import app.tracing.Tracer
import tracker.ChatActionReporter
import tracking.EventTracker2
import tracker.HawaiiYawHandler
import com.didi.beatles.im.access.action.IMActionFactory
import com.didi.beatles.im.access.action.IMActionItem
import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback
import com.didi.beatles.im.access.core.IMPushEngine
import com.didi.beatles.im.access.style.IMStyleManager
import com.didi.beatles.im.access.utils.IMBusinessConfig
import com.didi.beatles.im.api.entity.IMBaseResponse
import com.didi.beatles.im.api.entity.IMComplainTypeResponse
import com.didi.beatles.im.api.entity.IMLocationEntity
import com.didi.beatles.im.api.entity.IMOrderStatusChangeBody
import com.didi.beatles.im.api.entity.IMSendMessageResponse
import com.didi.beatles.im.api.entity.IMSessionClientExtendInfo
import com.didi.beatles.im.api.entity.IMSessionExtendInfo
import com.didi.beatles.im.basemvp.IIMPresenter
import com.didi.beatles.im.common.IMPollingService
import com.didi.beatles.im.db.entity.IMMessageDaoEntity
import com.didi.beatles.im.event.IMBackgroundSendMessage
import com.didi.beatles.im.event.IMChatPageSmoothScrollEvent
import com.didi.beatles.im.event.IMCustomWordRefreshEvent
import com.didi.beatles.im.event.IMInnerSchemeEvent
import com.didi.beatles.im.event.IMMessageColloectionUpdateEvent
import com.didi.beatles.im.event.IMMessageDetailFinishEvent
import com.didi.beatles.im.event.IMMessageEmptyEvent
import com.didi.beatles.im.event.IMMessageHandleExpiredPicEvent
import com.didi.beatles.im.event.IMMessageHandleSensitiveReceiverEvent
import com.didi.beatles.im.event.IMMessageHandleSensitiveSenderEvent
import com.didi.beatles.im.event.IMMessageSysCardShowEvent
import com.didi.beatles.im.event.IMMessageUnlockRecyclerViewEvent
import com.didi.beatles.im.event.IMMessageUpdateReadStatusEvent
import com.didi.beatles.im.event.IMSendAddressEvent
import com.didi.beatles.im.event.IMSessionInfoUpdateErrorEvent
import com.didi.beatles.im.event.IMSessionInfoUpdateEvent
import com.didi.beatles.im.event.IMShowCustomWordDialogEvent
import com.didi.beatles.im.event.IMSkipToMainActivityEvent
import com.didi.beatles.im.event.IMViewImageEvent
import com.didi.beatles.im.event.IMViewStreetImageEvent
import com.didi.beatles.im.manager.IMActionTipManager
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.manager.IMMessageReadStatusManager
import com.didi.beatles.im.module.entity.IMAddress
import com.didi.beatles.im.module.entity.IMBusinessParam
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.module.entity.IMSession
import com.didi.beatles.im.net.IMNetCallback
import com.didi.beatles.im.picture.entity.IMLocalMedia
import com.didi.beatles.im.protocol.model.IMBottomGuideConfig
import com.didi.beatles.im.utils.DensityUtils
import com.didi.beatles.im.utils.DeviceUtil
import com.didi.beatles.im.utils.IMFeatureUtil
import com.didi.beatles.im.utils.IMIdGenerator
import com.didi.beatles.im.utils.IMJsonUtil
import com.didi.beatles.im.utils.IMLog
import com.didi.beatles.im.utils.IMToastHelper
import com.didi.beatles.im.utils.LogFormatter
import com.didi.beatles.im.utils.MainThreadExecutor
import com.didi.beatles.im.views.bottombar.IMConversationBottomBar
import com.didi.beatles.im.chatpagekit.view.ChatPageController
import preference.IMPreference
import res.IMResource
import imageloader.ImageLoadCallback
import imageloader.ImageLoader
import app.state2.StateCache
import im.dialog.IMDialogManager
import picture.IMPictureSelector
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import im.core2.AppInfoHelper
import dispatcher.Context2
import dispatcher.EventDispatcher

/**
 * 聊天业务 P 层
 */
class IMChatPagePresenter(mIMBusinessParam: IMBusinessParam) : IIMPresenter<ChatPageController>(), Context2 {

    /**
     * A shared tracer for this key; loadSessionInfo, onSessionInfoChanged and releaseResources
     * reset it.
     */
    private val logger = Tracer.getInstance("IMS")
    private val TAG = "IMChatPagePresenter"
    /**
     * Stays -1 until assigned within the module; it is passed to message syncing, the emoji list,
     * unread clearing, action tips and action reporting.
     */
    var chatType = -1
        internal set
    /**
     * Starts as the session built from the business parameters in init, and is swapped out only by
     * onSessionInfoChanged when a loaded session has the same session id.
     */
    var session: IMSession? = null
        private set
    val businessParam = mIMBusinessParam
    var businessConfig: IMBusinessConfig? = null
        internal set
    /**
     * Zero until assigned within the module. Listener registration, history paging, read status
     * and the filtering of EventBus updates are all keyed by this value, so events for any other
     * session id are ignored.
     */
    var sessionId: Long = 0
        internal set
    /**
     * Collects messages whose send status changed, ordered by MsgIdComparator; an entry that
     * comparator finds equal to one already held is not added again. releaseResources reports,
     * clears and nulls the set, after which the safe-call add in onSendStatusChanged does nothing.
     */
    var sortedMessages: TreeSet<IMMessage>? = TreeSet(MsgIdComparator)
        private set

    /**
     * Set once by updateLayoutAfterCreate; resumeLoading returns early while it is false.
     */
    private val viewCreated = AtomicBoolean(false)
    private var messageListener: MessageListener? = null // 消息监听器
    private var sessionListener: SessionListCallback? = null // 会话信息监听器
    /**
     * System card messages keyed by message key; an entry with an existing key replaces the
     * earlier one, so each key is tracked once when releaseResources reports them.
     */
    private val sysCardMessages = LongSparseArray<IMMessage>(1)
    /**
     * Records that onResume has happened, so that updateLayoutAfterCreate can run the loading that
     * resumeLoading skipped before the view existed.
     */
    private var resumed = false
    private var sessionModel: SessionModel? = null
    private var globalModel: GlobalModel? = null
    private var messageModel: IMMessageModel? = null


    /**
     * The three models are read once from the manager singleton; the later null checks on them are
     * the only guard if the manager returns none.
     */
    init {
        sessionModel = IMManager.getInstance().sessionModel
        messageModel = IMManager.getInstance().messageModel
        globalModel = IMManager.getInstance().globalModel
        session = IMSession.fromBusinessParam(businessParam)
    }

    /**
     * Called after each session refresh. When the extend info's input flag is 0 and the feature
     * utility supports this session, it tells the message model that input is disabled for
     * sessionId; otherwise it does nothing.
     */
    private fun markReadIfNeeded() {
        if (session?.getExtendInfo() != null && messageModel != null) {
            session?.getExtendInfo()?.apply {
                if (input == 0 && IMFeatureUtil.isSessionSupported(session)) {
                    messageModel?.handleInputDisabled(sessionId)
                }
            }
        }
    }

    /**
     * Joins the unique message ids with '#' and no trailing separator, because the separator is
     * skipped when index reaches size - 1. For example, ids 11, 12, 13 give "11#12#13". The set's
     * iteration order decides the order, and an empty or null set reports nothing.
     */
    private fun reportChatItems(messages: Set<IMMessage>?) {
        if (messages == null || messages.isEmpty()) {
            return
        }
        val uniqMsgIdBuilder = StringBuilder()
        var index = 0
        for (msg in messages) {
            uniqMsgIdBuilder.append(msg.getUniqMsgId())
            if (index != messages.size - 1) {
                uniqMsgIdBuilder.append("#")
            }
            IMLog.info(TAG, "[reportChat] uniq_msg_id = " + msg.getUniqMsgId() + ",msg_id = " + msg.getMsgId())
            index++
        }
        EventTracker2.newEvent("pub_ddim_chat_item_content_sw")
            .add("product_id", session?.getProductId())
            .add("peer_uid", session?.getPeerUid())
            .add("uniq_msg_id_list", uniqMsgIdBuilder.toString())
            .report()
    }

    /**
     * Takes the activity ids of at most the first five messages and reports them twice: as a JSON
     * list to the tracking handler and as a '#'-joined string to EventTracker2. For example, seven
     * messages with ids a to g yield five ids, "a#b#c#d#e".
     */
    private fun reportDetailNotes(messages: List<IMMessage>?) {
        if (messages == null || messages.isEmpty()) {
            return
        }
        val reportInfo = HashMap<String, Any?>()
        reportInfo["msg_id"] = session?.getPeerUid()
        val size = messages.size
        val noteIds = ArrayList<Long>()
        for (i in 0 until size) {
            if (i >= 5) {
                break
            }
            val msg = messages[i]
            val msgDownExtend = msg.getMessageExtendInfo()
            // The message extend info is dereferenced without a null check, so each message is
            // expected to carry one.
            noteIds.add(msgDownExtend.activity_id)
        }
        reportInfo["sids"] = session?.getSessionId()
        reportInfo["activity_id"] = IMJsonUtil.toJson(noteIds)
        HawaiiYawHandler.getInstance().trackEvent("ddim_detail_all_note_sw", reportInfo)
        val noteIdsBuilder = StringBuilder()
        for (i in noteIds.indices) {
            val uniqMsgId = noteIds[i]
            noteIdsBuilder.append(uniqMsgId)
            if (i != noteIds.size - 1) {
                noteIdsBuilder.append("#")
            }
        }
        EventTracker2.newEvent("ddim_service_item_content_sw")
            .add("product_id", session?.getProductId())
            .add("no_appid", session?.getPeerUid())
            .add("send_uid", session?.getPeerUid())
            .add("activity_id", noteIdsBuilder.toString())
            .add("msg_serv_id", session?.getSessionId())
            .report()
    }

    /**
     * Builds two parallel '#'-joined strings, one of activity ids and one of unique message ids,
     * in the same iteration order. The element at position i of one string therefore belongs to
     * the same message as position i of the other.
     */
    private fun reportHelperChat(messages: Set<IMMessage>?) {
        if (messages == null || messages.isEmpty()) {
            return
        }
        val uniqMsgIdBuilder = StringBuilder()
        val activityIdBuilder = StringBuilder()
        var index = 0
        for (msg in messages) {
            val extend = msg.getMessageExtendInfo()
            activityIdBuilder.append(extend.activity_id)
            uniqMsgIdBuilder.append(msg.getUniqMsgId())
            if (index != messages.size - 1) {
                activityIdBuilder.append("#")
                uniqMsgIdBuilder.append("#")
            }
            IMLog.info(TAG, "[reportHelperChat] uniq_msg_id = " + msg.getUniqMsgId() + ",msg_id = " + msg.getMsgId())
            index++
        }
        EventTracker2.newEvent("ddim_service_item_content_sw")
            .add("product_id", session?.getProductId())
            .add("no_appid", session?.getPeerUid())
            .add("send_uid", session?.getPeerUid())
            .add("activity_id", activityIdBuilder.toString())
            .add("uniq_msg_id_list", uniqMsgIdBuilder.toString())
            .report()
    }

    /**
     * Creates a message only on this device (status 200, type 393217) that shows the given text in
     * the chat. It is added to the view and inserted through the message model, so it is both
     * displayed and stored, but no send call is made for it.
     */
    private fun appendLocalTextMessage(errorMessage: String) {
        val recverRole = AppInfoHelper.getUid()
        // A fresh id from the id generator is handed to updateId together with the session id; the
        // receiver is the current app user.
        val senderRole = IMIdGenerator.getInstance().nextId()
        val messageDaoEntity = IMMessageDaoEntity()
        messageDaoEntity.setText_content(errorMessage)
        messageDaoEntity.setStatus(200)
        messageDaoEntity.setSession_id(sessionId)
        messageDaoEntity.setCreate_time(System.currentTimeMillis())
        messageDaoEntity.setType(393217)
        val message = IMMessage(messageDaoEntity)
        message.setReceiverUid(recverRole)
        message.setText(errorMessage)
        message.updateId(sessionId, senderRole)
        getView()?.addMessage(message)
        messageModel?.insertMessage(message)
    }

    /**
     * Copies the address fields one to one; when the address text is empty, the display name is
     * used in its place so the location still has a readable line.
     */
    private fun buildLocationEntity(myAddress: IMAddress): IMLocationEntity {
        val locationEntity = IMLocationEntity()
        locationEntity.displayname = myAddress.getDisplayName()
        locationEntity.cityId = myAddress.getCityId()
        locationEntity.cityName = myAddress.getCityName()
        locationEntity.lat = myAddress.getLat()
        locationEntity.lng = myAddress.getLng()
        locationEntity.address = myAddress.getAddress()
        locationEntity.country_iso_code = myAddress.getCountryIsoCode()
        if (DeviceUtil.isEmpty(locationEntity.address)) {
            locationEntity.address = myAddress.getDisplayName()
        }
        return locationEntity
    }

    /**
     * Does nothing when the message model is null. Otherwise it reports the action, sets the
     * system-word flag (1 for wordType 2, else 0) and creates a media message with a zero
     * duration. The caller's callback is wrapped in SendTextCallback.
     */
    private fun sendMessageInternal(
        message: String,
        type: Int,
        wordType: Int,
        payType: Long,
        payMethod: Any?,
        message1: IMAccessSendMessageCallback
    ) {
        val mModel: IMMessageModel = messageModel ?: return
        reportChatEvent()
        // businessParam is shared by every send path, so this flag stays on it until the next send
        // sets it again.
        businessParam.setIsSystemWord(if (wordType == 2) 1 else 0)
        mModel.createMediaMessage(message, type, businessParam, session, payMethod, 0, payType, SendTextCallback(message1))
    }

    /**
     * Resets the tracer, then loads the session by the business parameters' session key; with a
     * null session nothing is requested.
     */
    private fun loadSessionInfo(currentUserRole: IMSession?, bizId: Int?, bizGroupId: Int?) {
        logger.reset()
        if (currentUserRole != null) {
            sessionModel?.loadSession(businessParam.getSessionKey(), SessionLoadCallback2(currentUserRole,
                this, currentUserRole, bizId, bizGroupId))
        }
    }

    /**
     * Collects the unique ids of the given messages in list order and passes them to the message
     * model for sessionId; an empty list or a missing model does nothing.
     */
    private fun markMessagesRead(messages: List<IMMessage>) {
        if (messageModel != null && messages.isNotEmpty()) {
            val size = messages.size
            val uniqMsgIds = ArrayList<Long>()
            for (i in 0 until size) {
                uniqMsgIds.add(messages[i].getUniqMsgId())
            }
            messageModel?.updateReadStatus(sessionId, uniqMsgIds)
        }
    }

    /**
     * After a successful send this may append a local guide message once. All of these must hold:
     * the quick control supports adding, the client extend info exists and the guide was not
     * inserted yet, the scene type is 0, and fewer than 5 guides have been shown per the stored
     * counter.
     */
    private fun handleSendResponse(sendMessageResponse: IMSendMessageResponse?, message: IMMessage?) {
        var isAddCommonWordMsg = false
        if (sendMessageResponse != null && sendMessageResponse.isSuccess) {
            val extend: IMSessionClientExtendInfo? = session?.getClientExtendInfo()
            val pref: IMPreference = IMPreference.getInstance(
                getView()?.getHost()
            )
            if (session?.getExtendInfo()?.quickControl?.isSupportAdd == 1 && extend != null && !extend.isInsertAddCommonWordGuideMsg
                && businessParam.getSceneType() == 0 && pref.getAddCommonWordGuideCount() < 5
            ) {
                // A message of type 65536 always qualifies; type 196608 qualifies only when the
                // quick control also supports images.
                if ((session?.getExtendInfo()?.quickControl?.isSupportImage == 1 && message != null && message.getType() == 196608)) {
                    isAddCommonWordMsg = true
                }
                if (message != null && message.getType() == 65536) {
                    isAddCommonWordMsg = true
                }
                // The order matters: the local tip is shown, then the session model records the
                // guide as inserted and the stored counter is raised. The counter is what caps the
                // guide at five shows.
                if (isAddCommonWordMsg) {
                    val errorMessage = IMResource.getString(2131823917)
                    appendLocalTextMessage(errorMessage)
                    sessionModel?.updateCommonWordGuide(sessionId, true)
                    pref.increaseAddCommonWordGuideCount()
                }
            }
        }
    }

    /**
     * Does nothing on a null or successful response. For the four listed error numbers, a
     * non-empty error message is placed into the chat as a local message. Any other error number
     * with a non-empty message shows a toast instead.
     */
    private fun handleBaseResponse(response: IMBaseResponse?) {
        if (response != null && messageModel != null) {
            if (response.isSuccess) {
                return
            }
            val errorMessage = response.errmsg
            when (response.errno) {
                200000010, 200000011, 200000012, 100000116 -> {
                    if (TextUtils.isEmpty(errorMessage)) {
                        return
                    }
                    appendLocalTextMessage(response.errmsg)
                }
                else -> if (!TextUtils.isEmpty(errorMessage)) {
                    getView()?.showErrorToast(2131233474, errorMessage)
                }
            }
        }
    }

    /**
     * Accepts only ExtendInfo payloads with a positive message type and non-null data. Type 65536
     * sends the data's content as text, type 458752 sends the whole data as JSON, and any other
     * type is dropped. The message is sent with wordType -1, so the system-word flag is set to 0.
     */
    private fun handleSendMsgScheme(event: Any?) {
        if (event is IMOrderStatusChangeBody.ExtendInfo) {
            val extendInfo: IMOrderStatusChangeBody.ExtendInfo = event
            IMLog.info(TAG, "[handleSendMsgScheme] " + extendInfo.msgType + " | " + extendInfo.msgData)
            val msgType = extendInfo.msgType
            val info = extendInfo.msgData
            if (msgType > 0 && info != null) {
                var message: String? = null
                when (msgType) {
                    65536 -> message = info.content
                    458752 -> message = IMJsonUtil.toJson(info)
                    else -> {}
                }
                if (message != null) {
                    sendTextMessage(message, extendInfo.msgType, -1, null)
                }
            }
        }
    }

    /**
     * Fetches the emoji list only when the business config enables emoji and the state cache holds
     * no text yet. Once the cache is filled, later calls return early.
     */
    private fun loadEmojiList() {
        if (businessConfig == null || !businessConfig!!.isShowEmoji) {
            return
        }
        val emojiData = StateCache.getInstance().getText()
        if (emojiData != null) {
            return
        }
        businessConfig?.getIMEmojiList(
            if (session?.getExtendInfo() != null) session?.getExtendInfo()?.qk_key else "",
            chatType,
            EmojiListCallback
        )
    }

    private fun clearUnreadCount() {
        // Bit 48 of the peer id is cleared before the unread count is cleared. For example,
        // 0x1000000000005 becomes 5, while an id without that bit stays the same.
        var peerBizId = IMSession.extractPeerUid(session?.getUidList())
        peerBizId = peerBizId and 0x1000000000000L.inv()
        HawaiiYawHandler
            .getInstance().clearUnread(peerBizId, chatType)
    }

    /**
     * Returns early until the view is created. The message listener is created once and reused,
     * then registered for sessionId before messages are synced and the sessions page is loaded
     * with the session listener.
     */
    private fun resumeLoading() {
        if (!viewCreated.get()) {
            IMLog.info(TAG, "onResume return")
            return
        }
        if (messageListener == null) {
            messageListener = MessageCallback(getView())
        }
        messageModel?.addMessageListener(messageListener, sessionId)
        messageModel?.syncMessages(chatType, 0L, 2)
        // When onViewCreate2 already ran, sessionListener holds its callback, so that same object
        // is reused here rather than a second one being created.
        if (sessionListener == null) {
            sessionListener = SessionLoadCallback(getView())
        }
        if (sessionModel != null) {
            IMLog.info(IMConversationBottomBar::class.java.simpleName, "get mSession status $businessParam")
            sessionModel?.loadSessionsPage(-1, -1, businessParam, session, sessionListener)
        }

        // Starts the polling service with an interval argument of 60 on every resume, and
        // notifyViewAttached stops it.
        DensityUtils.startPollingService(
            AppInfoHelper.getAppContext(), 60, IMPollingService::class.java,
            "im.service.IMPollingService"
        )
        getView()?.onPresenterResume()
        // The "duration" entry holds the current time in milliseconds, not an elapsed span.
        val map = mapOf(
            "product" to session?.getProductId(),
            "uid" to session?.getPeerUid(),
            "duration" to System.currentTimeMillis(),
            "ret" to 0
        )
        // The event goes to the app's trace listener when one exists, and to EventTracker2
        // otherwise.
        val traceListener = AppInfoHelper.getTraceListener()
        if (traceListener != null) {
            traceListener.trackEvent("tech_pub_ddim_chat_item_content_sw", map)
        } else {
            EventTracker2.newEvent("tech_pub_ddim_chat_item_content_sw").addAll(map).report()
        }
    }

    /**
     * Second setup step after view creation. It stops if the view is already destroyed, so neither
     * bus is registered in that case. Otherwise it registers on both buses, loads emoji, clears
     * unread counts, disables the global model and initialises the view.
     */
    internal fun updateLayoutAfterCreate(bizId: Int?, bizGroupId: Int?) {
        if (getView() != null && getView()!!.isDestroyed()) {
            IMLog.info(TAG, "onViewCreateLoadDataAfter activity has Destroyed")
            return
        }
        EventDispatcher.getInstance().register(this)
        loadEmojiList()
        clearUnreadCount()
        globalModel?.setEnabled(false)
        EventBus.getDefault().register(this)
        getView()?.initViewAfterCreate(bizId, bizGroupId)
        // compareAndSet only flips the flag the first time; after that, resumeLoading is free to
        // proceed.
        viewCreated.compareAndSet(false, true)
        if (resumed) {
            IMLog.info(TAG, "onViewCreateLoadDataAfter after onResume")
            resumeLoading()
        }
    }

    /**
     * Sets status 100 on the record before dispatching, then picks the model call by message type.
     * Six types are resent, type 131072 is sent as a new message and type 196608 is prepared
     * again. Any other type returns after the status is already changed on the object, so the view
     * is not updated.
     */
    fun resendMessage(chatRecord: IMMessage) {
        if (messageModel == null) {
            IMLog.error(TAG, "the messageModule is null while resend msg")
            return
        }
        reportChatEvent()
        chatRecord.setStatus(100)
        var message: IMMessage? = null
        //reSend
        when (chatRecord.getType()) {
            65536, 65537, 327680, 393223, 458752, 10486017 -> {
                message = messageModel?.resendMessage(chatRecord, businessParam, session, null)
            }
            131072 -> {
                message = messageModel?.sendNewMessage(chatRecord, businessParam, session, null)
            }
            196608 -> {
                message = messageModel?.prepareMessage(chatRecord, businessParam, session)
            }

            else -> return
        }

        if (message != null) {
            getView()?.updateMessage(message)
        }
    }

    /**
     * Copies the session extra and status onto the message before the session model stores it as
     * the session's last message.
     */
    fun updateSessionMessage(imMessage: IMMessage) {
        imMessage.sessionExtra = session?.getSessionExtra()
        session?.let { imMessage.setSessionStatus(it.getStatus()) }
        sessionModel?.updateLastMessage(imMessage)
    }

    /**
     * Sends through sendPlainMessage with no callback; the view gets the message only when the
     * model returns one.
     */
    fun sendCommonWordMessage(message1: String?, type: Int) {
        if (messageModel != null) {
            reportChatEvent()
            val message: IMMessage? = messageModel?.sendPlainMessage(message1, type, businessParam, session, null)
            if (message != null) {
                getView()?.addMessage(message)
            }
        }
    }

    /**
     * The emoji message is created with the cached text from StateCache; the click event is
     * tracked whenever the message model exists, whether or not a message came back.
     */
    fun sendEmojiMessage(sendContent: String?, url: String?, txtContent: String?) {
        if (messageModel == null) {
            return
        }
        reportChatEvent()
        val currentBusinessParam = businessParam
        val message: IMMessage? = messageModel?.createCustomMessage(sendContent,
            url,
            StateCache.getInstance().getText(),
            txtContent,
            currentBusinessParam,
            session
        )
        if (message != null) {
            getView()?.addMessage(message)
        }
        EventTracker2.newEvent("wyc_ddim_emoji_ck")
            .add("emoji_id", sendContent)
            .report()
    }

    /**
     * The bitmap is loaded only to read its width and height. The file message is sent only when
     * the URL, fid and both sizes are present, so a null bitmap or a missing fid means nothing is
     * sent. A load failure is only logged.
     */
    fun sendImageMessage(imageUrl: String?, imageFid: String?, type: Int, wordType: Int) {
        IMLog.info(TAG, "[sendImageMessage] imageUrl=$imageUrl,imageFid=$imageFid,type=$type,wordType=$wordType")
        if (messageModel == null) {
            return
        }
        reportChatEvent()
        businessParam.setIsSystemWord(if (wordType == 2) 1 else 0)
        ImageLoader.getInstance().loadBitmap(imageUrl, object : ImageLoadCallback {
            override fun onSuccess(bitMap: Bitmap?) {
                val bitmapWidth = bitMap?.getWidth()
                val bitmapHeight = bitMap?.getHeight()

                // The sizes are nullable because the bitmap is nullable; a load that succeeds with
                // a null bitmap ends here without sending.
                if (imageUrl != null && imageFid != null && bitmapWidth != null && bitmapHeight != null) {
                    messageModel?.sendFileMessage(
                        imageUrl,
                        imageFid,
                        bitmapWidth,
                        bitmapHeight,
                        businessParam,
                        session,
                        MessageListCallback { message -> getView()?.addMessages(message) }
                    )
                }
            }

            override fun onStart() {

            }

            override fun onFailed() {
                IMLog.info(TAG, "[sendImageMessage] image send fail")
            }

        })
    }


    /**
     * Entry point that several paths share: scheme messages, sub-more items, location tips and
     * onSendText. The extend value is passed through to the model as is.
     */
    fun sendTextMessage(message: String?, type: Int, wordType: Int, extend: Any?) {
        IMLog.info(TAG, "[sendTextMessage] message=$message,type=$type,wordType=$wordType,extra=$extend")
        if (messageModel == null) {
            return
        }
        reportChatEvent()
        businessParam.setIsSystemWord(if (wordType == 2) 1 else 0)
        val sentMessage: IMMessage? = messageModel?.createTextMessage(
            message,
            type,
            businessParam,
            session,
            extend,
            0, null
        )
        if (sentMessage != null) {
            getView()?.addMessage(sentMessage)
        }
    }

    //STRUCTED_MSG_SEND
    override fun onStructMessageSend(type: Int, message: String?, content: String?, wordType: Int) {
        // Does nothing when the message model is null; otherwise reports the action and adds the
        // created structured message to the view. This call does not change the system-word flag.
        if (messageModel == null) {
            return
        }
        reportChatEvent()
        val sentMessage: IMMessage? = messageModel?.createMessage(
            type,
            message,
            content,
            wordType,
            businessParam,
            session,
            null
        )
        if (sentMessage != null) {
            getView()?.addMessage(sentMessage)
        }
    }

    /** A recorded voice message (its file and length in seconds) goes as a voice message, 131072. */
    fun sendVoiceMessage(path: String?, seconds: Int) {
        val model = messageModel
        if (path == null || model == null) {
            return
        }
        reportChatEvent()
        // No callback is given, so the message the model returns at once is what the view shows.
        val message = model.createMediaMessage(path, 131072, businessParam, session, null, seconds, 0L, null)
        if (message != null) {
            getView()?.addMessage(message)
        }
    }

    /** A more panel's item below level 3: its extend info goes as a structured message of its id. */
    fun handleMoreAction(extendInfo: String?, subMoreId: Int, itemLevel: Int, content: String?) {
        // The item level is passed on in the word-type position of onStructMessageSend.
        onStructMessageSend(subMoreId, extendInfo, content, itemLevel)
    }

    /** A more panel's sub item: its word goes as a text of the item's id (the page's source and session type reported). */
    fun handleSubMore(subMoreId: String?, wgkey: String?, sourcePage: Int, sessionType: Int) {
        EventTracker2.newEvent("ddim_message_sub_more_ck").add("id", subMoreId).add("from", sourcePage)
            .add("type", sessionType).send()
        // The sub-more id travels as the text message's extend value, and wordType -1 sets the
        // system-word flag to 0.
        sendTextMessage(wgkey, 65536, -1, subMoreId)
    }

    /** The pick-up and drop-off tips go to the peer as one text. */
    fun handleLocationTips(pickupTips: String?, dropoffTips: String?, eventId: String?) {
        // Null and empty tips are dropped and the rest are joined with a newline. For example, "A"
        // and "" give "A", while "A" and "B" give "A\nB". When both are empty or null, nothing is
        // sent.
        val text = listOfNotNull(pickupTips, dropoffTips).filter { it.isNotEmpty() }.joinToString("\n")
        if (text.isNotEmpty()) {
            sendTextMessage(text, 65536, -1, eventId)
        }
    }

    /**
     * True only when the session's action id list exists and the item is net-controlled with its
     * plugin id in that list. A missing control item or one that is not net-controlled logs a
     * warning and returns false.
     */
    fun isMoreActionEnabled(actionIte: IMActionItem?): Boolean {
        if (session != null && session!!.getExtendInfo() != null && session?.getExtendInfo()?.actionIds != null) {
            if (actionIte?.moreActionNetControlItem != null && actionIte.moreActionNetControlItem.isNetControl()) {
                return session?.getExtendInfo()?.actionIds?.contains(actionIte.moreActionNetControlItem.getPluginId()) == true
            }
            IMLog.warn("enableMoreActionShow actionItem moreActionNetControlItem is null or isNetControl is false")
        }
        return false
    }

    /**
     * Returns null for the global passenger style or when the session or its extend info is
     * missing; otherwise it returns the session's bottom tab list.
     */
    fun getBottomTabInfoList(): List<IMSessionExtendInfo.BottomTabInfo>? {
        return if (IMStyleManager.getCurBusinessStyle() === IMStyleManager.Style.GLOBAL_PSG) null else if (session == null || session!!.getExtendInfo() == null) null else session!!.getExtendInfo()?.bottomTabInfoList
    }

    /**
     * Sends the location at once as type 10486017, unlike showLocationDialog, which asks the user
     * first.
     */
    override fun onSendAddress(sendAddress2: IMSendAddressEvent?, comeFromFenceIcon: Boolean) {
        val mAddr: IMAddress? = sendAddress2?.address
        if (mAddr == null) {
            IMLog.warn("[sendLocationMessage] address is null")
            return
        }
        val mOldModel = messageModel ?: return
        val message: IMMessage? = mOldModel.createLocationMessage(
            buildLocationEntity(mAddr),
            10486017,
            businessParam,
            session
        )
        if (message != null) {
            getView()?.addMessage(message)
        }
    }

    /**
     * On success the complaint info goes to the view only when the body and its list are present;
     * a network failure is only logged.
     */
    fun loadComplainTypes() {
        messageModel?.queryComplainTypes(businessParam, object : IMNetCallback<IMComplainTypeResponse>() {
            override fun success(value: IMComplainTypeResponse) {
                if (value.getBody() != null && value.getBody().getComplaint_info() != null) {
                    getView()?.setComplaintInfo(value.getBody().getComplaint_info())
                }
            }

            override fun failure(exception: IOException) {
                IMLog.error(TAG, LogFormatter.join("获取投诉类型接口错误 -> ", exception.message.toString()))
            }
        })
    }

    /**
     * With the feature disabled, a toast is shown and nothing is sent. Otherwise a quick action of
     * the given type is sent, but only when both the session and the message model exist.
     */
    override fun onActionClick(type: Int) {
        if (!IMFeatureUtil.isFeatureEnabled()) {
            IMToastHelper.showShort(AppInfoHelper.getAppContext(), IMResource.getString(2131823991))
            return
        }
        val mOldModel = messageModel
        if (session != null && mOldModel != null) {
            mOldModel.sendQuickAction(type, businessParam, session)
        }
    }

    /**
     * 实时构建 ActionItems
     * 包括系统默认配置和从服务端下发的配置
     *
     * @return
     */
    fun buildActionItems(activity: Activity): List<IMActionItem>? {
        // Merges the session's action ids, its open action ids, the business plugin list and the
        // user-control disabled actions into items through the action factory. The action tip
        // manager is told about the current action ids, and an empty result is returned as null.
        if (session?.getExtendInfo() == null) {
            return null
        }
        val currentActionIds: List<Int>? = session?.getExtendInfo()?.actionIds
        val currentOpenActionIds: List<Int>? = session?.getExtendInfo()?.openActionIds

        val pluginList = businessConfig?.getPluginList()

        val disableActionList: List<Int>? = session?.getExtendInfo()?.userControl?.controlStatus?.disableActions
        val actionList: List<IMActionItem>? =
            IMActionFactory.generateItems(activity, currentActionIds, currentOpenActionIds, pluginList, disableActionList)
        if (session != null) {
            IMActionTipManager.getInstance().onSystemActionsUpdated(chatType, sessionId, session!!.getPeerUid(), session?.getExtendInfo()?.actionIds)
        }
        return if (actionList == null || actionList.isEmpty()) null else actionList
    }

    /**
     * 获取会话的状态
     */
    val sessionStatus: Int?
        get() = session?.getStatus()

    /**
     * Returns null when the global model is missing.
     */
    fun getBottomGuideConfigs(): List<IMBottomGuideConfig>? {
        return globalModel?.getBottomGuides(chatType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgListIsEmpty(latestData: IMMessageEmptyEvent?) {
        // The empty view is shown only for sessions with status 4.
        if (session != null && session!!.getStatus() == 4) getView()?.showEmptyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOuterFinishEvent(event: IMMessageDetailFinishEvent) {
        // Finishes the page only when the event names this page's session id.
        if (sessionId == event.finishSessionId) {
            getView()?.finish()
        }
    }

    /**
     * 用新的会话信息刷新当前会话
     *
     * @param sessionList 会话列表
     */
    fun onSessionInfoChanged(sessionList: List<IMSession>?) {
        // Only the first session in the list is used, and only when its id matches the current
        // session. The business parameters are reset, the old session is kept so the view can
        // compare old and new, and the new session replaces it.
        logger.reset()
        if (sessionList.isNullOrEmpty()) return
        val newSession = sessionList[0]
        if (session != null && newSession.getSessionId() == session!!.getSessionId()) {
            businessParam.reset()
            val prevSession: IMSession = session as IMSession
            session = newSession
            getView()?.onSessionChanged(prevSession, newSession)
            IMLog.info("IMEventDispatcher", "NOTIFY_SEESIONINFO_CHANGE mSession status-->" + session?.isEnable())
            val extendInfo = session?.getExtendInfo()
            // The stored enable state mirrors isEnable and carries the extend info's input flag;
            // without extend info the stored state is not updated.
            if (extendInfo != null) {
                if (session?.isEnable() == true) {
                    sessionModel?.updateSessionEnable(sessionId, true, extendInfo.input)
                } else {
                    sessionModel?.updateSessionEnable(sessionId, false, extendInfo.input)
                }
            }
            getView()?.refreshSession(session)
            markReadIfNeeded()
            // Control status goes to the view only when isControl is exactly 1; a null or any
            // other value clears it by passing null.
            val isControl = session?.getExtendInfo()?.userControl?.controlStatus?.isControl
            if (isControl == null || isControl != 1) {
                getView()?.updateControlStatus(null)
            } else {
                getView()?.updateControlStatus(session?.getExtendInfo()?.userControl?.controlStatus)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionInfoUpdateErrorEvent(event: IMSessionInfoUpdateErrorEvent) {
        IMLog.info("IMEventDispatcher", "NOTIFY_SEESIONINFO_CHANGE onSessionInfoUpdateErrorEvent--> " + event.errorStatusCode)
        // Only error code 111 is handled. It resets the business parameters, disables the session
        // both in storage (with input 0) and in memory, and refreshes the session state with the
        // flag true.
        if (event.errorStatusCode == 111) {
            businessParam.reset()
            sessionModel?.updateSessionEnable(sessionId, false, 0)
            session?.setEnable(false)
            // The long-press actions are taken from the first session in the event when it carries
            // them; otherwise they are cleared on the current session.
            if (event.imSessionList == null || event.imSessionList.size <= 0 || event.imSessionList[0].getExtendInfo()?.longPressActionList == null) {
                session?.getExtendInfo()?.longPressActionList = null
            } else {
                session?.getExtendInfo()?.longPressActionList = (event.imSessionList[0].getExtendInfo()?.longPressActionList)
            }
            getView()?.refreshSessionState(session, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionInfoUpdateEvent(event: IMSessionInfoUpdateEvent) {
        IMLog.info(TAG, "NOTIFY_SEESIONINFO_CHANGE handleSessionUpdate-->")
        if (event.imSessionList != null)
            onSessionInfoChanged(event.imSessionList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewImageEvent(event: IMViewImageEvent) {
        // Gathers every type 196608 message from the adapter into one preview list and opens it at
        // the tapped image. For example, with URLs u1, empty and u3, and fid f2 on the second
        // message, tapping the third gives [u1, f2, u3] and index 2.
        val data: List<IMMessage>? = getView()?.getMessageAdapter()?.getMessagesByType(196608)
        if (data != null) {
            val images = ArrayList<String>()
            val size = data.size
            var currentIndex = 0
            for (i in 0 until size) {
                val message = data[i]
                if (message.getUniqMsgId() == event.message.getUniqMsgId()) {
                    // The index is taken before the tapped message's own image is added. If the
                    // tapped message has neither URL nor fid, the index points at the next image
                    // added, and if no message matches, it stays 0.
                    currentIndex = images.size
                }
                val url = message.getContent()
                val fid = message.getFid()
                // The URL is preferred and the fid used only when the URL is empty; messages with
                // neither are skipped, and the index counts only the images added.
                if (!TextUtils.isEmpty(url)) {
                    images.add(url)
                } else if (!TextUtils.isEmpty(fid)) {
                    images.add(fid)
                }
            }
            val watermark: String? = getWatermark()
            getView()?.showImagePreview(currentIndex, images, watermark)
        }
    }

    /**
     * 获取水印
     *
     * @return 水印内容
     */
    private fun getWatermark(): String? {
        // Returns the session's watermark only when it is non-empty, and null otherwise.
        var watermark: String? = null
        if (session != null && session!!.getExtendInfo() != null && !TextUtils.isEmpty(
                session!!.getExtendInfo()!!.watermark
            )
        ) {
            watermark = session!!.getExtendInfo()!!.watermark
        }
        return watermark
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewStreetImageEvent(event: IMViewStreetImageEvent) {
        IMLog.info(TAG, "[onViewStreetImageEvent]")
        val body: IMOrderStatusChangeBody? = event.body
        // Previews only a non-empty street image URL, as a single image at index 0 with the
        // session watermark.
        if (body == null || body.streetImage == null || TextUtils.isEmpty(
                body.streetImage.imageUrl
            )
        ) {
            return
        }
        val images = ArrayList<String>()
        images.add(event.body.streetImage.imageUrl)
        val watermark: String? = getWatermark()
        getView()?.showImagePreview(0, images, watermark)
    }

    /**
     * Requests a page of 20 messages before lastId, passing -1 for business id and session status.
     */
    fun loadHistoryList(lastId: Long, isDeleted: Boolean) {
        IMLog.info(TAG, "[loadHistoryList] lastId=$lastId,isNewMessage=$isDeleted")
        messageModel?.syncMessages(sessionId, lastId, 20, isDeleted, false, null, -1, -1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBackgroundSendMsg(imBkSendMessage: IMBackgroundSendMessage?) {
        IMLog.info(TAG, "[receiveBackgroundSendMsg]")
        if (imBkSendMessage == null || imBkSendMessage.imMessage == null) {
            return
        }
        if (imBkSendMessage.imMessage.getSessionId() == sessionId) {
            getView()?.addMessage(imBkSendMessage.imMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSysCardShow(event: IMMessageSysCardShowEvent) {
        val message = event.message
        // By operator precedence, the event is dropped when the message is null or when a session
        // exists with status 4; with no session, cards are still recorded.
        if (message == null || session != null && session!!.getStatus() == 4) {
            return
        }
        sysCardMessages.append(message.getMsgKey(), message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCustomCommonWord(event: IMCustomWordRefreshEvent) {
        // Custom common words are refreshed only while the session status is 1.
        if (session != null && session?.getStatus() == 1) {
            getView()?.refreshCustomCommonWord()
        }
    }

    /**
     * When a session exists, the sync carries its business id and status. Without one, it falls
     * back to loadHistoryList, which passes -1 for both.
     */
    fun loadHistoryListOfInit(sid: Long, goPageStrategy: Boolean) {
        IMLog.info(TAG, "[loadHistoryListOfInit] lastId=$sid,isNewMessage=$goPageStrategy")
        if (session != null) {
            messageModel?.syncMessages(sessionId, sid, 20, goPageStrategy, false, null, businessParam.getBusinessId(), session!!.getStatus())
        } else {
            loadHistoryList(sid, goPageStrategy)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLocationDialog(event: IMSendAddressEvent) {
        // The address event is handled only when the business config shows the extend icon;
        // otherwise it is ignored. On confirm, the location is sent as type 10486017 and added to
        // the view. Cancelling does nothing.
        val myAddress = event.address ?: return
        if (businessConfig != null && businessConfig!!.isShowExtendIcon) {
            val title = String.format(IMResource.getString(2131822972), myAddress.getDisplayName())
            val callback = object : IMDialogManager.DialogCallback {
                override fun onConfirm() {
                    val mOldModel = messageModel
                    if (mOldModel == null) {
                        return
                    }
                    val message: IMMessage? = mOldModel.createLocationMessage(
                        buildLocationEntity(myAddress),
                        10486017,
                        businessParam,
                        session
                    )
                    if (message != null) {
                        getView()?.addMessage(message)
                    }
                }

                override fun onCancel() {}
            }
            getView()?.showConfirmDialog(title, callback)
        }
    }

    /**
     * 推荐的常用语Dialog事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRecommendCustomDialog(event: IMShowCustomWordDialogEvent) {
        val eventMessage = event.text
        // Passes the recommended text to the view with 2 in the fourth position and -1 in the
        // fifth.
        getView()?.onExtraInfo(eventMessage, null, null, 2, -1)
    }

    /**
     * Handles only an OK result for request code 188. The selection is logged and sent as media
     * messages, and the view adds whatever list the model returns.
     */
    fun onPickImageResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val mediaLists: List<IMLocalMedia>?
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    mediaLists = IMPictureSelector.obtainMultipleResult(data)
                    // The result list is asserted non-null, so a null selection throws here.
                    IMLog.info(TAG, LogFormatter.join("共选择图片->", mediaLists!!.size))
                    for (media in mediaLists) {
                        IMLog.info(TAG, LogFormatter.join("选择图片 -> ", media.path))
                    }
                    messageModel?.sendMediaMessages(mediaLists, businessParam, session,
                        MessageListCallback { messages -> getView()?.addMessages(messages) })
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgCollection(event: IMMessageColloectionUpdateEvent) {
        IMLog.info(TAG, "[updateMsgCollection]")
        val messages = event.updateMessages
        for (message in messages) {
            if (session != null && message.getSessionId() == session!!.getSessionId()) {
                getView()?.updateMessage(message)
            }
        }
    }

    /**
     * 用于更新已读未读状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgReadStatus(event: IMMessageUpdateReadStatusEvent) {
        // Marks the listed messages read for this page's sessionId, whatever session they came
        // from.
        markMessagesRead(event.list)
    }

    /**
     * First setup step: loading is shown and a new session callback is kept in sessionListener and
     * registered. The session is then loaded, and that callback later hides the loading or
     * refreshes the session.
     */
    fun onViewCreate2(bizId: Int?, bizGroupId: Int?) {
        IMLog.info(TAG, "onViewCreate()")
        getView()?.showLoading()
        val listener = SessionLoadCallback(getView())
        sessionListener = listener
        sessionModel?.addSessionListener(listener)
        loadSessionInfo(session, bizId, bizGroupId)
    }

    /**
     * Teardown: one exposure event is reported per tracked system card. A card of type 393219 is
     * also parsed as an order status body, and an extra event is sent when it has align style 2
     * and a button group.
     */
    fun releaseResources() {
        logger.reset()
        val sysCardMsgCount = sysCardMessages.size()
        for (i in 0 until sysCardMsgCount) {
            val message = sysCardMessages.valueAt(i)
            EventTracker2.newEvent("ddim_message_sys_item_sw")
                .add("product_id", session?.getProductId())
                .add("client_type", AppInfoHelper.getClientType())
                .add("msg_type", message.getType())
                .add("msg_link", if (message.msgLink > 0) 1 else 0)
                .add("activity_id", message.getActivityId())
                .report()
            if (message.getType() == 393219) {
                val orderStatusChangeBody = IMJsonUtil.fromJson(
                    message.getContent(),
                    IMOrderStatusChangeBody::class.java
                )
                if (orderStatusChangeBody != null && orderStatusChangeBody.alignStyle == 2 && orderStatusChangeBody.btnGroup != null
                ) {
                    EventTracker2.newEvent("beat_p_imrpt_succard_sw")
                        .add("uid", AppInfoHelper.getUid())
                        .add("anal_txt", if (orderStatusChangeBody.extend == null) "" else orderStatusChangeBody.extend!!.analTxt)
                        .report()
                }
            }
        }
        // Sessions with status 4 report through reportHelperChat; all others use reportChatItems.
        if (sessionStatus != 4) {
            reportChatItems(sortedMessages)
        } else {
            reportHelperChat(sortedMessages)
        }
        // The set is cleared and nulled after reporting, so later send updates are no longer
        // collected.
        sortedMessages?.clear()
        sortedMessages = null
        // Both buses are unregistered and the session and message listeners are removed before the
        // models are released, so no callback reaches the view after it is told of the release.
        EventBus.getDefault().unregister(this)
        EventDispatcher.getInstance().unregister(this)
        val listener = sessionListener
        if (listener != null) {
            sessionModel?.removeSessionListener(listener)
        }
        sessionListener = null
        if (messageModel != null) {
            messageModel?.removeMessageListener(sessionId)
            messageModel?.release()
        }
        messageListener = null
        getView()?.onPresenterRelease()
    }

    /**
     * Leaves the session: the read status is reported by hand when the session supports it, then
     * the read status manager is destroyed. The session is exited and released, the red dot
     * cleared, and the push engine's held session id set to 0.
     */
    fun notifyViewAttached() {
        if (session != null && session!!.supportMsgReadStatus) {
            IMMessageReadStatusManager.getInstance().reportByHand()
        }
        IMMessageReadStatusManager.getInstance().destory()
        if (sessionModel != null) {
            sessionModel?.exitSession(sessionId)
            sessionModel?.release()
        }
        IMManager.getInstance().clearIMRedDot()
        IMPushEngine.holdMessageSessionId = 0L
        // The message listener is removed and the model released here as well as in
        // releaseResources, so either path leaves the model without this session's listener.
        if (messageModel != null) {
            messageModel?.removeMessageListener(sessionId)
            messageModel?.release()
        }
        messageListener = null
        sessionListener = null
        // Stops the polling that resumeLoading started.
        DensityUtils.stopPollingService(
            AppInfoHelper.getAppContext(), IMPollingService::class.java,
            "im.service.IMPollingService"
        )
        getView()?.onPresenterExit()
    }

    fun notifyViewDetached() {
        getView()?.onPresenterDetach()
    }

    /**
     * The flag is set before loading, so that if the view is not yet created,
     * updateLayoutAfterCreate later sees it and runs resumeLoading.
     */
    fun onResume() {
        resumed = true
        resumeLoading()
    }

    /**
     * Every send path calls this first, reporting action code 2 for the chat type and session id.
     */
    private fun reportChatEvent() {
        ChatActionReporter.reportAction(chatType, sessionId, 2)
    }

    override fun onSendMessage(
        message: String?,
        type: Int,
        payType: Long,
        payMethod: Any?,
        message1: IMAccessSendMessageCallback?
    ) {
        // All three values must be non-null, or the send is dropped without notice. wordType -1
        // sets the system-word flag to 0.
        if (message != null && payMethod != null && message1 != null) {
            sendMessageInternal(message, type, -1, payType, payMethod, message1)
        }

    }

    override fun onSendText(type: Int, message: String?, wordType: Int, extend: Any?) {
        // The type and wordType arguments are passed through as the message type and word type.
        sendTextMessage(message, type, wordType, extend)

    }

    /**
     * The view's host serves as the context; null when no view is attached.
     */
    override fun getContext(): Context? {
        return getView()?.getHost()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun skipToMainActivity(event: IMSkipToMainActivityEvent) {
        getView()?.skipToMainActivity(event.url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun smoothScrollMessageRecyclerView(event: IMChatPageSmoothScrollEvent) {
        getView()?.smoothScroll(event.scrollHeight)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unLockRecycleHeight(event: IMMessageUnlockRecyclerViewEvent) {
        getView()?.unlockRecyclerHeight()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleInnerSchemeEvent(event: IMInnerSchemeEvent) {
        // Only "/send_msg" and "/take_photo" are acted on; any other action is logged as an error.
        when (event.action) {
            "/send_msg" -> {
                handleSendMsgScheme(event.data)
                return
            }
            "/take_photo" -> {
                getView()?.takePhoto()
                return
            }
            else -> {
                IMLog.error(TAG, "[handleInnerSchemeEvent] Invalid event : " + event.action)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleExpiredPic(event: IMMessageHandleExpiredPicEvent) {
        IMLog.info(TAG, "[handleExpiredPic]")
        val updateMessages = event.updateMessages
        if (updateMessages != null) {
            for (message in updateMessages) {
                if (message.getSessionId() == sessionId) {
                    getView()?.updateMessage(message)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSenderSensitive(senderEvent: IMMessageHandleSensitiveSenderEvent) {
        IMLog.info(TAG, "[handleSenderSensitive]")
        val updateMessages = senderEvent.updateMessages
        if (updateMessages != null) {
            for (message in updateMessages) {
                if (message.getSessionId() == sessionId) {
                    getView()?.updateMessage(message)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleReceiverSensitive(senderEvent: IMMessageHandleSensitiveReceiverEvent) {
        IMLog.info(TAG, "[handleReceiverSensitive]")
        getView()?.removeSensitiveMessage(senderEvent.uniqMsgId)
    }

    /**
     * The view is held weakly, so a pending session callback does not keep the page alive. Each
     * view call is skipped once the view is gone.
     */
    inner class SessionLoadCallback(view: ChatPageController?) : SessionListenerAdapter() {
        private var viewRef: WeakReference<ChatPageController?>? = WeakReference(view)

        override fun onSessionOptionResult(list: List<IMSession>?, status: Int) {
            IMLog.info(TAG, "[onSessionOptionResult] sessionSize=${list?.size},status=$status")
            // Status -1 and any unlisted status hide the loading. Status 3 finishes the page after
            // a 300 ms delay. Status 111 disables the session, clears its open action ids and
            // refreshes the session state with the flag false.
            when (status) {
                -1 -> {
                    viewRef?.get()?.hideLoading()
                    IMLog.info(TAG, "隐藏 loading")
                }
                3 -> {
                    IMLog.info(TAG, "onSessionOptionResult SESSION_DELETE_SUCCEED")
                    MainThreadExecutor.postDelayed(Runnable {
                        viewRef?.get()?.finish()
                    }, 300L)
                }
                111 -> {
                    businessParam.reset()
                    if (sessionModel != null) {
                        sessionModel?.updateSessionEnable(sessionId, false, 0)
                    }
                    if (session != null) {
                        session?.setEnable(false)
                        if (session?.getExtendInfo() != null) {
                            session?.getExtendInfo()?.openActionIds = null
                        }
                    }
                    viewRef?.get()?.refreshSessionState(session, false)
                }
                else -> {
                    viewRef?.get()?.hideLoading()
                }
            }
        }

        /**
         * Loaded sessions go through the same path as session update events.
         */
        override fun onSessionLoad(list: List<IMSession>?) {
            onSessionInfoChanged(list)
        }

        override fun onSessionStatusUpdate(list: List<IMSession>?) {}
    }

    /**
     * Message listener for this page. The view is held weakly, while the presenter's own state
     * (session, sessionId, sortedMessages) is reached through the inner class.
     */
    inner class MessageCallback(view: ChatPageController?) : MessageListenerAdapter() {
        private var viewRef: WeakReference<ChatPageController?>? = WeakReference(view)

        /**
         * History is shown whenever the list is non-null. For a page that is not new and a session
         * that supports read status, the current user's unread sent messages are collected and
         * their read status requested; this request also goes out when nothing was collected.
         * Sessions with status 4 also report their detail notes.
         */
        override fun onHistoryMessageLoad(list: List<IMMessage>?, isNewMessage: Boolean) {
            if (list != null) {
                viewRef?.get()?.showHistoryMessages(list, isNewMessage)
            }
            if (!isNewMessage) {
                if (session != null && session!!.supportMsgReadStatus) {
                    val msgIds = ArrayList<Long>()
                    if (list != null) {
                        for (message in list) {
                            if (!message.isRead() && message.getSenderUid() == AppInfoHelper.getUid()) {
                                msgIds.add(message.getUniqMsgId())
                            }
                        }
                    }
                    IMLog.debug("IMMessageReadStatusManager", "request msgs read status,size is " + msgIds.size)
                    messageModel?.requestReadStatus(sessionId, msgIds)
                }
            }
            if (session != null && session!!.getStatus() == 4) {
                reportDetailNotes(list)
            }
        }

        /**
         * On success the view refreshes read marks. On failure the messages are removed from the
         * manager's reported set, so they can be reported again.
         */
        override fun onReadStatusChange(list: List<IMMessage>?, success: Boolean) {
            if (success) {
                if (list != null) {
                    viewRef?.get()?.refreshReadStatus(list)
                }
            } else {
                IMMessageReadStatusManager.getInstance().removeHasReportMsg(list)
            }
        }

        override fun onReceive(list: List<IMMessage>?) {
            if (list != null) {
                viewRef?.get()?.showReceivedMessages(list)
            }
        }

        /**
         * The order is fixed: a recommendation from a successful response is shown first, then the
         * guide tip and error handling run. Last, the message is redrawn and collected for the
         * exposure report.
         */
        override fun onSendStatusChanged(message: IMMessage?, status: Int, response: IMSendMessageResponse?) {
            if (response != null && response.isSuccess) {
                val body = response.body
                if (body?.recom != null) {
                    viewRef?.get()?.showRecommend(response.body.recom)
                    IMLog.info("IMBottombar", "结构化消息发送成功，recom = " + response.body.recom)
                }
            }
            handleSendResponse(response, message)
            handleBaseResponse(response)
            if (message != null) {
                viewRef?.get()?.updateMessage(message)
                sortedMessages?.add(message)
            }
        }

        /**
         * Messages that are not stored only surface a recommendation; no view update or collection
         * happens here.
         */
        override fun onSendStatusChangedNotInsertDb(message: IMMessage?, status: Int, response: IMSendMessageResponse?) {
            if (response != null && response.isSuccess) {
                val body = response.body
                if (body != null && body.recom != null) {
                    viewRef?.get()?.showRecommend(response.body?.recom)
                    IMLog.info("IMBottombar", "结构化消息发送成功不入库，recom = " + response.body?.recom)
                }
            }
        }

        override fun onReceive(recom: String?) {
            viewRef?.get()?.showRecommend(recom)
        }

        /**
         * Reports the presenter's current sessionId, read at call time.
         */
        override fun getSid(): Long {
            return sessionId
        }
    }

    companion object
}
