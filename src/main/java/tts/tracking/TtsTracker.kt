/*
 * Sends TTS broadcast analytics events through OmegaSDKAdapter and reports playback errors through
 * CommonReporter. The switch event and the controlled-play event build msg_id from the message ID,
 * or "_" when it is null or empty, followed by "#" and the suffix. The direct-play event sends
 * only caller, content and priority.
 */
package tts.tracking

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.analysis.CommonReporter
import app.analysis.TraceEvent
import app.analysis.TraceExtras

/**
 * TTS 播报埋点追踪类
 */
object TtsTracker {

    // ===== 开关类埋点 =====

    /**
     * 追踪播报开关埋点
     *
     * @param msgId     消息ID
     * @param suffix    追加在消息ID之后的后缀
     */
    fun trackVoiceBroadcastSwitch(msgId: String?, suffix: String?) {
        val map = HashMap<String, Any>()
        if (msgId != null && msgId.isNotEmpty()) {
            map["msg_id"] = msgId
        } else {
            map["msg_id"] = "_"
        }
        // A null suffix is written as the text "null", so msgId "a1" with no suffix gives
        // "a1#null".
        map["msg_id"] = "${map["msg_id"]}#${suffix}"
        OmegaSDKAdapter.trackEvent("ibt_gd_voice_broadcast_sw", map)
    }

    // ===== 错误上报 =====

    /**
     * 播报错误上报
     *
     * @param errorDetail 错误详情
     */
    fun reportTtsPlayError(subTag: String, errorDetail: String?) {
        // Wraps the error detail in TraceExtras and sends it under the fixed name "ttsPlayErr"
        // with the given subTag.
        val traceExtras = TraceExtras(errorDetail)
        val traceEvent = TraceEvent("ttsPlayErr", subTag, traceExtras)
        CommonReporter.getInstance().reportCommon(traceEvent, null)
    }

    // ===== 播报埋点（车主端）=====

    /**
     * 追踪播报判断结果（经过管控器的播报）
     *
     * @param msgId      消息ID
     * @param suffix     追加在消息ID之后的后缀
     * @param content    播报内容
     * @param imcControl imc管控状态
     * @param broadcastPriority 播报优先级
     */
    fun trackTtsPlayWithControl(
        msgId: String?,
        suffix: String?,
        content: String?,
        imcControl: Int?,
        broadcastPriority: Int?
    ) {
        // This map allows null values, so missing content, control state or priority are sent as
        // null entries.
        val map = HashMap<String, Any?>()
        if (msgId != null && !msgId.isEmpty()) {
            map["msg_id"] = msgId
        } else {
            map["msg_id"] = "_"
        }
        // Same msg_id format as the switch event, so an empty msgId with suffix "x" gives "_#x".
        map["msg_id"] = map["msg_id"].toString() + "#" + suffix
        map["imc_control"] = imcControl
        map["content"] = content
        map["priority"] = broadcastPriority
        OmegaSDKAdapter.trackEvent("ibt_driver_tts_with_control_play_bt", map)
    }

    /**
     * 追踪播报埋点（不走管控器的直接播报）
     *
     * @param caller   消息来源
     * @param content  播报内容
     * @param broadcastPriority 播报优先级
     */
    fun trackTtsPlayWithoutControl(caller: String?, content: String?, broadcastPriority: Int?) {
        val map = HashMap<String, Any?>()
        // No msg_id is built here; caller takes its place.
        map["caller"] = caller
        map["content"] = content
        map["priority"] = broadcastPriority
        OmegaSDKAdapter.trackEvent("ibt_driver_tts_without_control_play_bt", map)
    }

}
