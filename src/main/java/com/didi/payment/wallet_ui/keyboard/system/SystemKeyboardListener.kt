package com.didi.payment.wallet_ui.keyboard.system

/** Told of the system keyboard's show/hide animation: its start, each height on the way, its end. */
interface SystemKeyboardListener {
    fun onKeyBoardAnimStart()

    fun onKeyBoardHeightChange(height: Int)

    fun onKeyBoardAnimEnd()
}
