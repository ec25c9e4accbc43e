/*
 * Shows the Flutter order container as a non-focusable PopupWindow in an overlay window type, so
 * it can appear above other apps. The constructor does all the work: it builds the content, sets
 * size and window type, shows the popup at bottom or bottom-end gravity, registers an orientation
 * listener with ChatSettings, and posts a size check for three seconds later. On orientation
 * changes, the listener either moves the visible window through WindowManager or shows the popup
 * again. The dismiss listener unregisters that listener, and dismiss cancels the pending size
 * check.
 */
package app.order.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.galmedor.SolteTixChannel
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.biz.soltetix.view.SolteTixContainerType as ContainerType
import com.didiglobal.driver.main.container.DFlutterViewContainer
import com.didiglobal.driver.main.view.OrderShowFlutterContainerView
import landscape.ChatSettings
import landscape.TabletLandscapeListeners

class FlutterOrderPopup(private val context: Context, bundle: Bundle?) :
    PopupWindow(context) {

    /**
     * Kept so that dismiss can remove the delayed check when the popup closes within the
     * three-second window.
     */
    private var sizeCheck: Runnable? = null

    private var orientationListener: TabletLandscapeListeners.OrientationListener? = null

    init {
        val contentView = OrderShowFlutterContainerView(context, bundle, ContainerType.WINDOW)
        val container: DFlutterViewContainer = DFlutterViewContainer(context, bundle)
        contentView.addFlutterView(container)
        contentView.refreshRoute()
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Because the popup is not focusable, focus and key input stay with whatever is underneath
        // it.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // From API 26 (O), overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        PopupWindowCompat.setWindowLayoutType(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
        )
        // The popup is shown during construction, so creating an instance is enough to make it
        // appear.
        if (ChatSettings.getInstance().shouldHide(context)) {
            showAtGravity(true)
        } else {
            showAtGravity(false)
        }

        //监听横竖屏切换
        registerOrientationListener()

        registerDismissListener()

        scheduleSizeCheck()
    }

    /**
     * The Runnable captures this popup, and after 3000 ms checkSize reads the content's measured
     * size.
     */
    private fun scheduleSizeCheck() {
        sizeCheck = Runnable { checkSize(this) }
        HandlerUtils.postDelayed(sizeCheck, 3000)
    }

    private fun checkSize(popup: FlutterOrderPopup) {
        val measuredHeight: Int = popup.contentView.measuredHeight
        val measuredWidth: Int = popup.contentView.measuredWidth
        DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "this.measuredHeight : $measuredHeight")
        DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "this.measuredWidth : $measuredWidth")
        DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "isShowing : ${popup.isShowing}")

        // A measured dimension of zero or less after three seconds means the content never got a
        // real size. For example, height 0 with width 1080 is tracked together with the current
        // isShowing value.
        if (measuredHeight <= 0 || measuredWidth <= 0) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackParams("连环单PopupWindow容器异常", hashMapOf<String, Any>("height" to measuredHeight, "width" to measuredWidth, "isShowing" to popup.isShowing))
        }
    }


    /**
     * Called from the dismiss listener so that ChatSettings no longer holds this popup's listener.
     */
    private fun releaseListener(popup: FlutterOrderPopup) {
        popup.orientationListener?.let {
            ChatSettings.getInstance().removeListener(it)
        }
    }

    private fun registerOrientationListener() {
        orientationListener = object :
            TabletLandscapeListeners.OrientationListener(context) {
            override fun onOrientationChanged(landScape: Boolean) {
                DriverLogger.getInstance()
                    .debugMessageWithTag("hahah_tag", "OrderPopupWindow landscape : $landScape")

                // Repositions the showing popup window to the new gravity; otherwise shows it.
                if (isShowing) {
                    // The content's rootView is the popup's top-level view, and its layout params
                    // are WindowManager.LayoutParams. Changing their gravity and calling
                    // updateViewLayout moves the window in place without showing it again.
                    val root = contentView.rootView
                    val lp = root.layoutParams as WindowManager.LayoutParams
                    lp.gravity = if (landScape) Gravity.END or Gravity.BOTTOM else Gravity.BOTTOM
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .updateViewLayout(root, lp)
                } else {
                    // When the popup is not showing, it is shown anew at the gravity that matches
                    // the new orientation.
                    showAtGravity(landScape)
                }
            }
        }

        ChatSettings.getInstance().addListener(orientationListener)
    }

    /**
     * A new, unattached FrameLayout on the application context is used as the parent view.
     * Position comes only from gravity, with zero offsets: true gives bottom-end, false gives
     * bottom center.
     */
    private fun showAtGravity(boolean: Boolean) {
        if (boolean) {
            showAtLocation(
                FrameLayout(DriverApplication.getInstance()),
                Gravity.END or Gravity.BOTTOM,
                0,
                0
            )
        } else {
            showAtLocation(FrameLayout(DriverApplication.getInstance()), Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * super.dismiss also fires the OnDismissListener set in registerDismissListener, which
     * releases the orientation listener. Afterwards, any size check still pending is removed.
     */
    override fun dismiss() {
        super.dismiss()
        sizeCheck?.let { HandlerUtils.removeCallbacks(it) }
        DriverLogger.getInstance().reportDiagnose("Flutter播单Window销毁")
    }

    /**
     * Releasing the listener through OnDismissListener covers every dismissal of the popup, not
     * only calls to the overridden dismiss.
     */
    private fun registerDismissListener() {
        setOnDismissListener {
            releaseListener(this)
        }
    }
}
