/*
 * Wraps a BanInfo as a card slot built with 1.
 */
package app.ban

import com.didiglobal.driver.home.component.message.base.CardSlot

class BanMessage(val data: BanInfo) : CardSlot(1)
