/*
 * Holds an airport card's type and push data, plus a queue-list response and an active flag that
 * can be set later.
 */
package app.ban

import com.didiglobal.driver.home.component.message.base.CardSlot
import com.didiglobal.driver.home.component.message.model.AirportPushData
import com.didiglobal.driver.home.component.message.model.NGetQueueListResponse

class AirportMessage(
    val type: Int,
    val pushData: AirportPushData,
    var response: NGetQueueListResponse? = null,
    var active: Boolean = false
) : CardSlot(2)
