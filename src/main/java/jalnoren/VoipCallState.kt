/*
 * Extension helpers for VoIP call display: one maps a page state to a short label, and the other
 * converts a core CallState into a nullable page state.
 */
package jalnoren

import com.didichuxing.comp.telecom.biz.ui.voipcall.VoipCallPageState
import com.didichuxing.comp.telecom.core.CallState

fun VoipCallPageState.toDisplayLabel(): String = when (this) {
    VoipCallPageState.OUTGOING_CALLING, VoipCallPageState.OUTGOING_CALLING_WAITING -> "Call"
    VoipCallPageState.INCOME_RINGING, VoipCallPageState.INCOME_CALLING -> "Ring"
    VoipCallPageState.IN_CALL -> "Conversation"
    else -> ""
}

fun CallState.toPageState(): VoipCallPageState? = VoipCallPageState.fromCallState(this)
