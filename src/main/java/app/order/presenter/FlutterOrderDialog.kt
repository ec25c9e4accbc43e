/*
 * Shows a Flutter order view inside a Dialog whose window is transparent, undimmed and anchored to
 * the bottom of the screen. onCreate builds the content from the constructor arguments, attaches
 * it, and then configures the window. setupWindow registers an orientation listener with
 * ChatSettings that moves the window between bottom and bottom-end gravity, and dismiss
 * unregisters that listener. The dialog is not cancelable, so it closes only through an explicit
 * dismiss call.
 */
package app.order.presenter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.core.log.DriverLogger
import com.didiglobal.biz.soltetix.view.SolteTixContainerType as ContainerType
import com.didiglobal.driver.main.container.DFlutterViewContainer
import com.didiglobal.driver.main.view.OrderShowFlutterContainerView
import landscape.ChatSettings
import landscape.TabletLandscapeListeners

class FlutterOrderDialog(context: Context, private val arguments: Bundle?, theme: Int = 0) : Dialog(context, theme) {

    /**
     * Set only in setupWindow when the window exists, so it stays null if the window was null, and
     * dismiss then has nothing to unregister.
     */
    private var orientationListener: TabletLandscapeListeners.OrientationListener? = null

    private fun setupWindow() {
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setDimAmount(0f)
            // Passing the same value as flag and mask turns on only FLAG_WATCH_OUTSIDE_TOUCH and
            // leaves the other window flags as they were.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            // The starting gravity comes from the current ChatSettings state, and later changes
            // come through the listener. For example, if shouldHide is true, the dialog opens at
            // the bottom-end corner instead of bottom center.
            if (ChatSettings.getInstance().shouldHide(context)) {
                window.setGravity(Gravity.END or Gravity.BOTTOM)
            } else {
                window.setGravity(Gravity.BOTTOM)
            }
            orientationListener = DialogOrientationListener(window, context)
            ChatSettings.getInstance().addListener(orientationListener)
        }
    }

    /**
     * The listener is removed after the dialog closes, so ChatSettings stops calling into a window
     * that is no longer shown.
     */
    override fun dismiss() {
        super.dismiss()
        orientationListener?.let {
                ChatSettings.getInstance().removeListener(it)
            }
        DriverLogger.getInstance().reportDiagnose("Flutter播单Dialog销毁")
    }

    /**
     * Keeps a reference to the dialog's Window and only changes its gravity: landscape true moves
     * it to bottom-end, false moves it back to bottom center.
     */
    class DialogOrientationListener(private val window: Window, context: Context) :
        TabletLandscapeListeners.OrientationListener(context) {
        override fun onOrientationChanged(landScape: Boolean) {
            DriverLogger.getInstance()
                .debugMessageWithTag("hahah_tag", "OrderDialog landscape : $landScape")

            if (landScape) {
                window.setGravity(Gravity.END or Gravity.BOTTOM)
            } else {
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    /**
     * The content is attached before setupWindow runs. Because setCancelable(false) is set, back
     * presses and outside touches do not close the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState)
        val contentView = OrderShowFlutterContainerView(context, arguments, ContainerType.DIALOG)
        val container = DFlutterViewContainer(context, arguments)
        contentView.addFlutterView(container)
        contentView.refreshRoute()
        setContentView(contentView)
        setupWindow()
        setCancelable(false)
    }
}
