package com.didiglobal.driver.core.sdk.tts.model

import com.didichuxing.driver.sdk.tts.Priority
import com.google.gson.annotations.SerializedName

/**
 * The voice broadcast push (message 301): the text to speak, an optional toast shown when
 * tts_show_type is 1, the ids its broadcast is tracked under and its priority.
 */
class PushTtsModel {
    @SerializedName("tts_text")
    var ttsText: String? = null

    @SerializedName("toast_text")
    var toastText: String? = null

    @SerializedName("tts_show_type")
    var ttsShowType: Int = 0

    @SerializedName("msg_id")
    var msgId: String? = null

    @SerializedName("template_id")
    var templateId: String? = null

    @SerializedName("priority")
    var priority: Int = Priority.PUSH_MSG.value

    /** The priority the push names; a value no priority has plays as an ordinary push message. */
    fun resolvePriority(): Priority {
        val resolved = Priority.fromInt(priority)
        return if (resolved == Priority.INVALID) Priority.PUSH_MSG else resolved
    }
}
