package com.didiglobal.driver.home.component.message.mannager

import app.ban.AirportMessage
import app.core.log.DriverLogger
import com.didiglobal.driver.core.support.util.GsonProvider
import com.didiglobal.driver.home.component.message.model.AirportPushData

/**
 * Hands the airport queue pushes (types 2000 to 2002) to the home page's message area as airport
 * cards, and keeps the last one while its card is held, so that a message area created later
 * shows it again.
 */
object AirportPushSender {

    private var lastPush: AirportMessage? = null

    /** The content is the push's JSON (msg, show_reason); content that does not parse is dropped. */
    fun sendAirportPush(type: Int, content: String?) {
        val data = try {
            GsonProvider.getGson().fromJson(content, AirportPushData::class.java)
        } catch (e: Exception) {
            DriverLogger.getInstance().logPush("AirportPush type:$type bad content: $e")
            null
        } ?: return
        val message = AirportMessage(type, data)
        lastPush = message
        MessageManager.getInstance().addCard(message)
    }

    /** The airport card went: its push is no longer pending. */
    fun forgetAirportPush() {
        lastPush = null
    }

    fun recoverAirportPush() {
        lastPush?.let { MessageManager.getInstance().addCard(it) }
    }
}
