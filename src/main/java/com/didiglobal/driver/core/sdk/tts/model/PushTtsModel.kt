package com.didiglobal.driver.core.sdk.tts.model

import com.didichuxing.driver.sdk.tts.Priority
import com.google.gson.annotations.SerializedName

/**
 * A spoken prompt pushed by the server: the text to speak, an optional toast shown with it
 * (ttsShowType 1), the message and template it belongs to, and how urgent it is.
 */
class PushTtsModel {
    @SerializedName("tts_text")
    var ttsText: String? = null

    @SerializedName("tts_show_type")
    var ttsShowType: Int = 0

    @SerializedName("toast_text")
    var toastText: String? = null

    @SerializedName("msg_id")
    var msgId: String? = null

    @SerializedName("template_id")
    var templateId: String? = null

    @SerializedName("priority")
    var priority: Int? = null

    /** The pushed priority; a push that names none plays as an ordinary push message. */
    fun resolvePriority(): Priority = priority?.let { Priority.fromInt(it) } ?: Priority.PUSH_MSG
}
