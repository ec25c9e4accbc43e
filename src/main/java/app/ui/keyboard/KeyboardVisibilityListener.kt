package app.ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(private val rootLayout: View) : ViewTreeObserver.OnGlobalLayoutListener {
    private var listener: ResultCallback2? = null

    override fun onGlobalLayout() {
        val r = Rect()
        rootLayout.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootLayout.rootView.height
        // Height below the visible frame, e.g. root 2000 and frame bottom 1400 give 600.
        val keypadHeight = screenHeight - r.bottom
        // the keyboard counts as open when it covers more than a quarter of the root view
        val isKeyboardOpened = keypadHeight > screenHeight * 0.25
        // Fires on every layout pass, so the same state can be reported many times.
        listener?.onResult(isKeyboardOpened)
    }

    fun setListener(keyBoardListen: ResultCallback2) {
        this.listener = keyBoardListen
    }
}
