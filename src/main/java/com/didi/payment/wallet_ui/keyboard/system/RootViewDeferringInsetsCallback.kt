/*
 * Turns window-inset animations into keyboard events. onPrepare flags an IME animation and reports
 * its start. onProgress then reports the keyboard height on each frame, and onEnd clears the flag
 * and reports the end. The shared deferredInsets flag limits height and end reports to animations
 * that started as IME ones.
 */
package com.didi.payment.wallet_ui.keyboard.system

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class RootViewDeferringInsetsCallback(
    dispatchMode: Int,
    private val keyboardListener: SystemKeyboardListener
) :
    WindowInsetsAnimationCompat.Callback(dispatchMode) {
    private var deferredInsets = false

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((WindowInsetsCompat.Type.ime() and animation.typeMask) != 0) {
            deferredInsets = true
            keyboardListener.onKeyBoardAnimStart()
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (deferredInsets) {
            // Keyboard height without the system bars, never negative
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // For example, an IME bottom of 900 with system bars of 120 gives 780, and a result
            // below zero is clamped to 0 by the max with NONE.
            val imeBottom = Insets.max(Insets.subtract(imeInsets, systemBarInsets), Insets.NONE).bottom
            keyboardListener.onKeyBoardHeightChange(imeBottom)
        }
        // Insets are passed back unchanged, so child views still receive them.
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferredInsets && (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            deferredInsets = false
            keyboardListener.onKeyBoardAnimEnd()
        }
    }
}
