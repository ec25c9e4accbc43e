package com.didiglobal.driver.core.sdk.tts.model

/**
 * A prompt to speak that came with a message: its text and the message and template it belongs to.
 */
class OtherTtsModel(
    val ttsText: String?,
    val msgId: String?,
    val templateId: String?
)
