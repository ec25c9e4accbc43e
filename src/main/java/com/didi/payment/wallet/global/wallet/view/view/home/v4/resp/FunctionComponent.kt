/*
 * Holds a card's extra parts: a bubble entry, a close payload kept as untyped JSON, and a tip that
 * reuses the v3 RedTip type.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import com.didi.payment.wallet_ui.bubble.BubbleInfo
import com.google.gson.JsonObject
import java.io.Serializable

data class FunctionComponent(
     val bubbleEntry: BubbleInfo? = null,
     val closeData: JsonObject? = null,
     val tipInfo: RedTip? = null,
) : Serializable
