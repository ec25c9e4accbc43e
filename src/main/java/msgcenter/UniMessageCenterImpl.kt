/*
 * Serves the native side of a message list by turning AnnounceRepository announcements into
 * MessageList entities. It also plays their voice files through Tts and keeps read state and the
 * locally stored unread count up to date. onInit resets state and subscribes msgCenterListener.
 * getAllMessageInfo raises isInitialized, asks the repository to load and stores the callback, and
 * the next onAnnounceList answers that callback once. Later lists, including reloads triggered by
 * onAnnouncesChanged, go to Flutter through MessageCenterHelper.sendMessage. Two SparseIntArrays
 * link TTS handles and list positions in both directions, so voice events can flag the matching
 * entity.
 */
package msgcenter

import app.message5.MessageEntity
import app.message5.MessageList
import android.text.TextUtils
import android.util.SparseIntArray
import app.core.log.DriverLogger
import app.message2.MessageUniNative
import app.router.RouterFacade
import app.tts2.Tts
import app.tts2.TtsListener
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.foundation.io.IoUtils
import com.didichuxing.foundation.util.StringHasher
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.model.BaseAnnounce
import com.didiglobal.driver.core.support.model.BroadcastAnnounce
import com.didiglobal.driver.core.support.model.ImageAnnounce
import com.didiglobal.driver.core.support.model.TextAnnounce
import com.didiglobal.driver.core.support.util.MessageTimeFormatter
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.util.OmegaUtil
import melbeza.DriverPreferences
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale
import app.announce.AnnounceRepository

open class UniMessageCenterImpl : MessageUniNative {

    private var isInitialized = false
    private var callback: MessageUniNative.ResultCallback<MessageList>? = null
    private val msgCenter = AnnounceRepository.getInstance(DriverApplication.getInstance())
    /**
     * Keys are TTS handles and values are the entities' list positions, which the voice callbacks
     * use as an index into messageList.messages.
     */
    private val handleToIdMap = SparseIntArray()
    /**
     * The reverse of handleToIdMap, used by stopVoice. Because append replaces an existing key, a
     * position that is played again keeps only its newest handle.
     */
    private val idToHandleMap = SparseIntArray()
    /**
     * One instance is reused for every callback and send. loadAnnounces replaces its messages, and
     * onInit nulls them, which makes both voice callbacks return early.
     */
    private var messageList = MessageList()
    private val msgCenterListener = object : AnnounceRepository.AnnounceListener {
        override fun onAnnouncesChanged() {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl onDataUpdated")
            // The reloaded list does not come back from this call; it arrives later in
            // onAnnounceList.
            msgCenter.loadList("")
        }

        override fun onAnnounceList(announces: java.util.ArrayList<BaseAnnounce>?) {
            // isInitialized works as a one-shot flag: it is true only from getAllMessageInfo until
            // the first list that follows, and later lists take the refresh path.
            if (isInitialized) {
                DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl onInit true")
                loadAnnounces(announces)
                val callback = callback
                callback?.success(messageList)
                isInitialized = false
            } else {
                DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl onInit false")
                refreshAnnounces(announces)
            }
        }

        // Latest-announce updates are ignored by this class.
        override fun onLatestAnnounces(arr: ArrayList<BaseAnnounce>) {
        }

    }
    private val voiceCallback = object : TtsListener {
        override fun onStart(handle: Int) {
            val list = messageList.messages ?: return
            // An unknown handle gives -1, which fails the range check. So events for handles
            // cleared by onInit, or positions beyond a shorter reloaded list, change nothing.
            val index = handleToIdMap.get(handle, -1)
            if (index in 0 until list.size && !TextUtils.isEmpty(list[index].voiceUrl)) {
                list[index].isPlaying = true
            }
            DriverLogger.getInstance().debugMessageWithTag("coffer msg", "MSCUniNativeImpl voice start")
        }

        override fun onEnd(handle: Int) {
            val list = messageList.messages ?: return
            val index = handleToIdMap.get(handle, -1)
            if (index in 0 until list.size && !TextUtils.isEmpty(list[index].voiceUrl)) {
                list[index].isPlaying = false
                list[index].isRead = true
                // Only the end event pushes the list to Flutter; the isPlaying flag set in onStart
                // goes out with the next push.
                MessageCenterHelper.updateMessage(messageList)
            }
            DriverLogger.getInstance().debugMessageWithTag("coffer msg", "MSCUniNativeImpl voice complete")
        }
    }

    override fun getUnreadMsgCount(): Long {
        val count = DriverPreferences.getInstance2().localUnreadMsgCount
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl getUnreadMsgCount:$count")
        return count.toLong()
    }

    override fun stopVoice(entity: MessageEntity) {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl stopVoice")
        // A position with no recorded handle passes -1 as the tag.
        Tts.stopByTag(idToHandleMap.get(entity.messagePosition.toInt(), -1))
    }

    override fun startVoice(entity: MessageEntity) {
        val fileName = entity.voiceUrl
        // readVoiceBytes returns null on any IOException, including a missing file, so nothing is
        // spoken and no mapping is recorded.
        val voice = readVoiceBytes(fileName)
        if (voice == null) {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl voice data is null")
            return
        }
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl startVoice")
        // The mappings are stored only after speakBytes returns, so a voice event that arrives
        // before that finds index -1 and is ignored.
        val handle = Tts.speakBytes(voice, voiceCallback)
        handleToIdMap.append(handle, entity.messagePosition.toInt())
        idToHandleMap.append(entity.messagePosition.toInt(), handle)

    }

    override fun itemClick(entity: MessageEntity) {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl itemClick")
        OmegaUtil.trackWithinMessageShowMsgCenter(entity.msgId, entity.msgType.toString())
        // markRead takes the repository index, while the voice maps use messagePosition.
        msgCenter.markRead(entity.index.toInt())
        openPortal(entity.portalUrl, entity.portalType.toInt(), entity.title)
        // Entries with neither content nor voice, such as link-only ones, take this branch. Their
        // isRead flag and the unread count stay unchanged, and click-more is tracked only when a
        // portal URL exists.
        if (TextUtils.isEmpty(entity.content) && TextUtils.isEmpty(entity.voiceUrl)) {
            if (!TextUtils.isEmpty(entity.portalUrl)) {
                // click more
                OmegaUtil.trackWithinMessageClickMore(entity.msgId, entity.msgType.toString(), entity.extendValue)
            }
        } else {
            // click more
            OmegaUtil.trackWithinMessageClickMore(entity.msgId, entity.msgType.toString(), entity.extendValue)

            // modify unread msg count
            if (!entity.isRead) {
                // The new value is the stored count minus one, so a count of 3 becomes 2.
                DriverPreferences.getInstance2().updateLocalUnreadMsgCount(DriverPreferences.getInstance2().localUnreadMsgCount - 1)
            }
            // Set after the decrement, so a second click on the same entity object does not lower
            // the count again.
            entity.isRead = true
        }
        // Tracked on every click. pushTimeOrigin holds the unformatted push time that
        // loadAnnounces stored as text, parsed back to a number here.
        OmegaUtil.trackHomeNotificationClick(entity.msgType.toInt(), entity.msgId,
            "msg_center", entity.pushTimeOrigin.toLong(), entity.extendValue)
    }

    override fun getAllMessageInfo(callback: MessageUniNative.ResultCallback<MessageList>?) {
        isInitialized = true
        // isInitialized is raised before loading, so the list that comes back goes to the callback
        // instead of to sendMessage.
        msgCenter.loadList("")
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl getAllMessageInfo")
        this.callback = callback
    }

    override fun recordTextMsgRead(msgInfo: MessageEntity?) {
        if (msgInfo == null) return
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl recordTextMsgRead")
        msgCenter.markRead(msgInfo.index.toInt())
        // As in itemClick, the count is decremented only if the message was unread.
        if (!msgInfo.isRead) {
            DriverPreferences.getInstance2().updateLocalUnreadMsgCount(DriverPreferences.getInstance2().localUnreadMsgCount - 1)
        }
    }

    /**
     * Must run before getAllMessageInfo, because it registers the listener that delivers the list.
     * Clearing both maps drops handles from earlier sessions.
     */
    override fun onInit() {
        isInitialized = false
        callback = null
        messageList.messages = null
        handleToIdMap.clear()
        idToHandleMap.clear()
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl onInit")
        msgCenter.addListener(msgCenterListener)
    }

    open fun openPortal(portalUrl: String, portalType: Int, title: String) {
        // A non-empty URL always opens a web view and skips the portalType routing below.
        if (!TextUtils.isEmpty(portalUrl)) {
            if (16 == portalType) { // append t=<uppercase md5 of the phone number>
                var t = ""
                // When no phone number is stored, no t= pair is built.
                if (!TextUtils.isEmpty(ImConfigPreferences.getInstance().driverPhone)) {
                    val encryTel = StringHasher.hash(ImConfigPreferences.getInstance().driverPhone).uppercase(Locale.getDefault())
                    t = "t=$encryTel"
                }
                WebUtils.openWebView(DriverApplication.getInstance().applicationContext, title, portalUrl, t, false)
            } else {
                WebUtils.openWebView(DriverApplication.getInstance().applicationContext, title, portalUrl, false)
            }
            return
        }
        // Reached only with an empty URL. Types other than 1, 6, 7, 11 and 18 open nothing.
        when (portalType) {
            1 -> RouterFacade.getRouter("unidriver://personalPage").open()
            11 -> {
                RouterFacade.getRouter("unidriver://setting/paytype").open()
            }
            18 -> {
                RouterFacade.getRouter("unidriver://setting/navigation").open()
            }
            6 -> RouterFacade.getRouter("unidriver://menu/stateDetect").open()
            7 -> {
                RouterFacade.getRouter("unidriver://setting").open()
            }
        }
    }

    /**
     * Builds a new list and replaces messages as a whole, so read and isPlaying flags held in the
     * old entities are lost. Null input keeps the current list.
     */
    fun loadAnnounces(announces: ArrayList<BaseAnnounce>?) {
        if (announces == null) {
            return
        }
        val items: MutableList<MessageEntity> = ArrayList<MessageEntity>()
        for (i in announces.indices) {
            val announce = announces[i]
            val messageInfo = MessageEntity()
            messageInfo.title = announce.title
            messageInfo.isRead = announce.isRead
            messageInfo.msgId = announce.msgId
            messageInfo.setMsgKey(announce.msgId)
            messageInfo.portalUrl = announce.portalUrl
            messageInfo.portalType = announce.portalType.toLong()
            messageInfo.extendValue = announce.mExtendValue
            messageInfo.pushTimeOrigin = announce.pushTime.toString()
            // pushTime is multiplied by 1000 before formatting, so 1,700 becomes 1,700,000, while
            // pushTimeOrigin keeps the unscaled value.
            messageInfo.pushTime = MessageTimeFormatter.formatTime(DriverApplication.getInstance(), announce.pushTime * 1000)
            messageInfo.index = announce.index.toLong()

            // The subclass picks msgType: 1 for text, 2 for broadcast and 3 for image. Only
            // broadcasts get a voiceUrl, so the voice callbacks act only on them. Any other
            // subclass keeps the defaults.
            if (announce is TextAnnounce) {
                messageInfo.content = (announce as TextAnnounce).content
                messageInfo.msgType = 1
            } else if (announce is BroadcastAnnounce) {
                messageInfo.content = (announce as BroadcastAnnounce).content
                messageInfo.voiceUrl = (announce as BroadcastAnnounce).voiceFilePath
                messageInfo.msgType = 2
            } else if (announce is ImageAnnounce) {
                messageInfo.msgType = 3
                messageInfo.content = (announce as ImageAnnounce).content
                messageInfo.imgUrl = (announce as ImageAnnounce).url
            }
            items.add(messageInfo)
        }
        messageList.messages = items
    }

    fun refreshAnnounces(announces: ArrayList<BaseAnnounce>?) {
        // With null input nothing is sent, and Flutter keeps showing the previous list.
        if (announces == null) {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl updateAnnounceData 空了")
            return
        } else {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl updateAnnounceData 正常")
        }
        loadAnnounces(announces)
        MessageCenterHelper.sendMessage(messageList)
    }

    private fun readVoiceBytes(fileName: String): ByteArray? {
        var bytes: ByteArray? = null
        try {
            val inputStream: InputStream = FileInputStream(fileName)
            // use closes the stream even when reading throws.
            bytes = inputStream.use { IoUtils.readBytes(it) }
        } catch (e: IOException) {
        }
        return bytes
    }


    /**
     * Only logs. No listener or state is touched here, and onInit does the resetting.
     */
    override fun onDestroy() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "MSCUniNativeImpl onDestroy")
    }

    companion object {
        private const val TAG = "msg center"
    }
}
