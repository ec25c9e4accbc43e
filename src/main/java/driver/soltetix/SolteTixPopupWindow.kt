/*
 * Shows the same order card as SolteTixDialog, but in a non-focusable PopupWindow of overlay type
 * that needs no activity window. The init block builds the view, sizes the popup, shows it at once
 * at the bottom or bottom-end, and registers an orientation listener with ChatSettings. On a
 * change, a showing popup is moved by updating its root layout params through WindowManager, and a
 * hidden one is shown again. The view's callback removes the listener and dismisses; dismiss
 * itself only logs.
 */
package driver.soltetix

import android.content.Context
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
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.biz.soltetix.view.SolteTixContainerType
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.biz.soltetix.vm.SolteTixState
import driver.support.KvStore
import app.context.TrackerProvider
import app.galmedor.SolteTixChannel
import landscape.ChatSettings
import landscape.TabletLandscapeListeners

class SolteTixPopupWindow(context: Context, params: Bundle?) : PopupWindow(context) {

    private val context: Context = context
    private var orientationListener: TabletLandscapeListeners.OrientationListener? = null

    init {


        // Uses the same render-type flag and XML default as SolteTixDialog.
        val renderType = if (KvStore.getBoolean("app_order_info", "use_hummer_render", false))
            SolteTixRenderType.HUMMER else SolteTixRenderType.XML

        // Same builder setup as the dialog apart from the WINDOW container type.
        val solteTixView = SolteTixView.Builder()
                .setContext(context)
                .setBundle(params)
                .setContainerType(SolteTixContainerType.WINDOW)
                .setRenderType(renderType)
                .setCallback(object : CloseCallback {
                    override fun onSolteTixUpdate(state: SolteTixState?, info: Bundle?) {
                        orientationListener?.let {
                            ChatSettings.getInstance().removeListener(it)
                        }
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("原生播单Window关闭")
    
                        // The qualified this targets the popup rather than the anonymous callback.
                        this@SolteTixPopupWindow.dismiss()
                    }
                })
                .build()
        
        // One reading of shouldHide drives both the first layout and the first gravity.
        val landscape = ChatSettings.getInstance().shouldHide(context)
        val contentView = solteTixView.createView(landscape)
        setContentView(contentView)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Not focusable, so key input stays with the window underneath.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // TYPE_APPLICATION_OVERLAY from Android 8 on, TYPE_PHONE before it; both are overlay
        // window types that need the overlay permission.
        PopupWindowCompat.setWindowLayoutType(
                this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                })

        // Showing happens inside init, so constructing the popup also displays it.
        if (landscape) {
            showAtGravity(true)
        } else {
            showAtGravity(false)
        }

        // 横竖屏监听
        orientationListener = object : TabletLandscapeListeners.OrientationListener(this.context) {
            override fun onOrientationChanged(isLandscape: Boolean) {
                DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "OrderPopupWindow landscape : $isLandscape")
                // Repositions the showing popup window to the new gravity; otherwise shows it.
                if (isShowing) {
                    // The popup's root view carries its WindowManager.LayoutParams; changing
                    // gravity there and calling updateViewLayout moves it without dismissing it.
                    val root = contentView.rootView
                    val lp = root.layoutParams as WindowManager.LayoutParams
                    lp.gravity = if (isLandscape) Gravity.BOTTOM or Gravity.END else Gravity.BOTTOM
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .updateViewLayout(root, lp)
                } else {
                    // A popup dismissed other than through the callback still has its listener, so
                    // it is shown again here.
                    showAtGravity(isLandscape)
                }
                solteTixView.updateOrderView(contentView, isLandscape)
            }
        }.also {
            ChatSettings.getInstance().addListener(it)
        }
    }

    /**
     * Anchors to a fresh FrameLayout on the application context with zero offsets; for example,
     * landscape true places the card in the bottom-right corner.
     */
    private fun showAtGravity(landscape: Boolean) {
        if (landscape) {
            //右下角展示卡片
            showAtLocation(FrameLayout(DriverApplication.getInstance()), Gravity.BOTTOM or Gravity.END, 0, 0)
        } else {
            showAtLocation(FrameLayout(DriverApplication.getInstance()), Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Logs after the platform dismiss; the orientation listener stays registered unless the view's
     * callback removed it.
     */
    override fun dismiss() {
        super.dismiss()
        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("原生播单Window销毁")
    }
}
