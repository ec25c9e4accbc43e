/*
 * Turns incoming out-of-app push events into message-center entries by way of a Flutter channel.
 * attach must run first: it hands the messenger to the inner MessageV2Channel and subscribes this
 * object to EventBus. Each accepted push becomes a single-message MessageList, which insertSafely
 * sends through insertData with flag true. Flutter's answer then goes to handleInsertResult, which
 * adds each message to MessageManager, posts a red-dot refresh and may show a system notification.
 * The last notification time lives in DriverPreferences under lastNotificationTime and is shared
 * by every call.
 */
package app.message

import android.net.Uri
import app.ban.TimedMessage
import config.ConfigManager
import app.context.TrackerProvider
import app.fcm.OutAppPushComingEvent
import app.fcm.RedDotRefreshEvent
import pay.LogProxy
import melbeza.DriverPreferences
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.driver.core.support.util.NotificationHelper
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import com.didiglobal.driver.util.ViewTextUtils
import io.flutter.plugin.common.BinaryMessenger
import message.channel.MessageV2Channel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import push.message.MessageList
import push.message.PushMessage
import java.util.Collections

object MessageCenterDispatcher : MessageV2Channel() {
    /**
     * Does the real channel work. This object overrides attach and insertData only to forward them
     * here.
     */
    private val delegate = MessageV2Channel()

    private fun insertMessages(messageList: MessageList) {
        val messages = messageList.messages
        // A RedDotRefreshEvent is posted once per message, not once per list.
        for (pushMessage in messages) {
            EventBus.getDefault().post(RedDotRefreshEvent())
            val messageManager = MessageManager.getInstance()
            // 5 and 300 are passed through unchanged to TimedMessage.
            messageManager.addMessage(TimedMessage(5, 300, pushMessage))
            showNotificationOncePerDay(pushMessage)
        }
    }

    private fun handleInsertResult(result: MessageList) {
        insertMessages(result)
        val messages = result.messages
        val count = messages?.size
        val msg = "flutter insertData sucessfully: msgcount : $count"
    }

    /**
     * Flutter's answer comes back to handleInsertResult; failures are tracked and swallowed.
     */
    private fun insertSafely(result: MessageList) {
        try {
            insertData(result, true, null)
        } catch (e: Exception) {
            TrackerProvider.byName("message_center_v2").trackWithLevel("端外push调用插入失败",
                "insertData: $e", Collections.singletonMap<String, Any>("stackTrace", e.stackTraceToString()))
            e.printStackTrace()
        }
    }

    private fun showNotificationOncePerDay(pushMessage: PushMessage) {
        val lastNotificationTime = DriverPreferences.getInstance()
            .getLong("lastNotificationTime", 0)
        val currentTime = System.currentTimeMillis()
        // 86400000 ms is 24 hours. With the default of 0, the first push ever always notifies. A
        // push 23 hours after the last notification is skipped.
        if (currentTime - lastNotificationTime >= 86400000) {
            var defaultPortal: Uri? = null
            try {
                // A blank portal URL falls back to the fixed messages link. If parsing throws, the
                // notification is sent with a null Uri.
                defaultPortal =
                    Uri.parse(if (ViewTextUtils.isBlank(pushMessage.portalUrl)) "unidriver://messages.example" else pushMessage.portalUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NotificationHelper.getInstance().sendDelayedNotification(
                pushMessage.title,
                pushMessage.text,
                defaultPortal,
                -1,
                (DriverPreferences.getInstance2().messageCenterUnreadCount +
                        DriverPreferences.getInstance2().todoUnfinishedCount))
            // The time is saved only when a notification was sent, so skipped pushes do not extend
            // the 24-hour window.
            DriverPreferences.getInstance()
                .putLong("lastNotificationTime", currentTime)
        }
    }

    override fun attach(messenger: BinaryMessenger?) {
        delegate.attach(messenger)
        EventBus.getDefault().register(this)
    }

    override fun insertData(
        messageList: MessageList?,
        flag: Boolean,
        callback: MessageV2Channel.ResultCallback2<MessageList?>?
    ) {
        // With flag false, the caller's callback gets Flutter's answer directly and nothing is
        // added locally.
        if (!flag) {
            delegate.insertData(messageList, flag, callback)
        } else {
            // With flag true, the answer is first inserted locally by handleInsertResult, then
            // passed on to the caller's callback if there is one.
            delegate.insertData(messageList, flag, object : MessageV2Channel.ResultCallback2<MessageList?> {
                override fun onResult(messageList: MessageList?) {
                    handleInsertResult(messageList!!)
                    callback?.onResult(messageList)
                }
            })
        }
    }

    fun markMessageRead(messageId: String?) {
        // Does nothing for a blank id or when the config switch is off. Otherwise it reports the
        // id as read through a key-value log, ignoring any JSON error.
        if (!ViewTextUtils.isNotBlank(messageId)) return
        if (!ConfigManager.getInstance().isEnabled) return
        try {
            val msgInfo: JSONObject = JSONObject("{}").put("msgId", messageId)
            //kv上报设置已读
            LogProxy.getInstance().logKeyValue("SetMessageHasRead", msgInfo.toString())
        } catch (ignore: Exception) {
        }
    }

    @Subscribe
    fun onOutAppPushComing(event: OutAppPushComingEvent) {
        // The whole handler is skipped while the config switch is off.
        if (!ConfigManager.getInstance().isEnabled) return
        try {
            // getString and getInt throw when a key is missing. A push lacking title, content,
            // android_push_link or portalType therefore ends in the catch below: it is tracked and
            // not inserted.
            val json = event.fcmMsgBody
            val portalType = json.getInt("portalType")
            //portalType 为101的push不去处理
            if (portalType == 101) return
            //两个必须字段 不为空才继续
            if (ViewTextUtils.isBlank(json.getString("push_id")) || ViewTextUtils.isBlank(
                    json.getString("category"))) {
                return
            }
            val pushMessage = PushMessage()
            pushMessage.msgId = json.getString("push_id")
            pushMessage.title = json.getString("title")
            pushMessage.text = json.getString("content")
            pushMessage.portalUrl = json.getString("android_push_link")
            pushMessage.portalType = json.getInt("portalType").toLong()
            // The presence of extendValue only acts as a switch here; its own value is never read.
            if (json.has("extendValue")) {
                // The category is stored as a JSON string value.
                pushMessage.extendValue = JSONObject().put("category", json.getString("category")).toString()
            }
            val messageList = MessageList()
            messageList.messages = listOf(pushMessage)
            // Insertion is posted through HandlerUtils rather than run inside the EventBus
            // handler. Insertion failures are tracked by insertSafely, not by the catch below.
            HandlerUtils.post(Runnable { insertSafely(messageList) })
        }catch (e: Exception){
            TrackerProvider.byName("message_center_v2").trackWithLevel("端外push调用插入失败",
                e.toString(), Collections.singletonMap<String, Any>("stackTrace", e.stackTraceToString()))
            e.printStackTrace()
        }
    }
}
