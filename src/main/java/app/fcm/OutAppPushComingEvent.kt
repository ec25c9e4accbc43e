package app.fcm

import org.json.JSONObject

/**
 * 收到离线推送
 */
class OutAppPushComingEvent(
        /**
         * 推送消息体
         */
        val fcmMsgBody: JSONObject
)
