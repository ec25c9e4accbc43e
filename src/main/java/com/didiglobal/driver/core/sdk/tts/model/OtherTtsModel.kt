package com.didiglobal.driver.core.sdk.tts.model

/**
 * A prompt handed to TtsPlayer by a page (the message box's tts field): its text and the message
 * and template ids its broadcast is tracked under.
 */
class OtherTtsModel(val ttsText: String?, val msgId: String?, val templateId: String?)
