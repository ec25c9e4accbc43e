/*
 * Shows a quiz hummer popup loaded with the driver's input amount and cash-back params, and pads
 * its container while the soft keyboard covers the window. setupContent loads the content,
 * registers a global-layout listener on the activity's decor view, binds native dismiss, then
 * binds the "QuestionModule.toNextPage" callback. That callback writes the page's url and params
 * back into the view model and advances the scene state. The inherited layoutListener and
 * quizHummerContainer are shared between the listener and its own removal.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ScrollView
import app.core.log.DriverLogger
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.sdk.util.ScreenUtils

class KeyboardPaddingModule @JvmOverloads constructor(private val viewModel: TripEndViewModel) : QuizHummerPopup(viewModel) {

    // Pads the container while the soft keyboard covers the bottom of the window.
    private fun addKeyboardListener(context: Context) {

        // The context must be an Activity, or this cast throws.
        val decorView = (context as Activity).window.decorView
        DriverLogger.getInstance().debugMessageWithTag("nanam_tag", "jin: ")

        layoutListener = OnGlobalLayoutListener{
            DriverLogger.getInstance().debugMessageWithTag("nanam_tag", "OnGlobalLayoutListener: ")
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // A visible frame ending above the screen bottom is taken to mean the keyboard is up.
            if (rect.bottom < ScreenUtils.getScreenHeight(context)) {
                // Padding is the covered height plus 70dp of slack; with screen height 2000,
                // rect.bottom 1200 and 70dp = 210px, dist is 1010.
                val dist = ScreenUtils.getScreenHeight(context) - rect.bottom + ScreenUtils.dp2px(context, 70f).toInt()
                DriverLogger.getInstance().debugMessageWithTag("nanam_tag", " dist: $dist")
                quizHummerContainer.setPadding(0, 0, 0, dist)

                // The scroll is delayed 200ms so it runs after the new padding is laid out,
                // scrolling the grandparent ScrollView to half of dist, 505 in the example above.
                quizHummerContainer.postDelayed({
                    (quizHummerContainer.parent?.parent as ScrollView).scrollTo(0, dist / 2)
                }, 200)
            } else {
                // Read before the padding is cleared, since clearing it sets paddingBottom to 0.
                val wasPadded = quizHummerContainer.paddingBottom > 0
                quizHummerContainer.setPadding(0, 0, 0, 0)
                // Once the keyboard has been shown and is gone again, the padding is cleared and
                // the listener removes itself, so it fires until the keyboard first closes.
                if (wasPadded) {
                    decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                }
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun setupContent(context: Context) {
        quizHummer.load(viewModel.getDriverInputAmount(), viewModel.getCashBackParams())
        addKeyboardListener(context)

        bindNativeDismiss(quizHummer)

        // it[0] must be a String and it[1] a map; any cast or index failure clears both values,
        // but the scene still advances, and null is returned either way.
        quizHummer.bindCallback("QuestionModule.toNextPage") {
            try {
                val url = it[0] as String
                DriverLogger.getInstance().debugMessageWithTag("Coffer_tag", " var1[0] url : $url")

                val params = it[1] as MutableMap<String, Any>
                viewModel.setDriverInputAmount(url)
                viewModel.setCashBackParams(params)
                viewModel.advanceSceneState()
            } catch (e: Exception) {
                viewModel.setDriverInputAmount(null)
                viewModel.setCashBackParams(null)
                viewModel.advanceSceneState()
            }
            null
        }
    }

}
