/*
 * Shows an order card in a non-cancellable Dialog pinned to the bottom of the screen. onCreate
 * builds a SolteTixView from the bundle, choosing Hummer or XML rendering from a stored flag, and
 * setupWindow styles the window and registers an orientation listener with ChatSettings. When the
 * view reports an update through its callback, the listener is removed and the dialog dismissed.
 * dismiss itself only adds a log entry and does not remove the listener.
 */
package driver.soltetix

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.log.DriverLogger
import com.didiglobal.biz.soltetix.view.SolteTixContainerType
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.biz.soltetix.vm.SolteTixState
import driver.support.KvStore
import app.context.TrackerProvider
import app.galmedor.SolteTixChannel
import landscape.ChatSettings
import landscape.TabletLandscapeListeners

class SolteTixDialog : Dialog {
    /**
     * Passed to the view builder in onCreate; may be null.
     */
    private val params: Bundle?
    private var orientationListener: TabletLandscapeListeners.OrientationListener? = null

    /**
     * themeResId defaults to 0, which Dialog resolves to the default dialog theme.
     */
    constructor(context: Context, params: Bundle?, themeResId: Int = 0) : super(context, themeResId) {
        this.params = params
    }

    override fun dismiss() {
        super.dismiss()
        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("原生播单Dialog销毁")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing flag reads as false, so XML is the default.
        val renderType = if (KvStore.getBoolean("app_order_info", "use_hummer_render", false))
            SolteTixRenderType.HUMMER else SolteTixRenderType.XML

        val solteTixView = SolteTixView.Builder()
                .setContext(context)
                .setBundle(params)
                .setContainerType(SolteTixContainerType.DIALOG)
                .setRenderType(renderType)
                .setCallback(object : CloseCallback {
                    // Any update closes the dialog, whatever the state or info; the listener is
                    // removed first so later orientation changes do not reach a closed dialog.
                    override fun onSolteTixUpdate(state: SolteTixState?, info: Bundle?) {
                        orientationListener?.let {
                            ChatSettings.getInstance().removeListener(it)
                        }
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("原生播单Dialog关闭")
                        dismiss()
                    }
                })
                .build()
        
        // shouldHide picks the starting layout here and the starting gravity in setupWindow.
        val contentView = solteTixView.createView(ChatSettings.getInstance().shouldHide(context))
        setContentView(contentView)
        setupWindow(solteTixView, contentView)
        // Back key and outside touches do not close it; closing goes through the view's callback.
        setCancelable(false)
    }

    private fun setupWindow(solteTixView: SolteTixView, contentView: View) {
        window?.apply {
            // Transparent background and zero dim leave the screen behind visible and undarkened,
            // while the window spans the full width and wraps its height.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.0f)
            // The mask holds only FLAG_WATCH_OUTSIDE_TOUCH, so other window flags are left
            // unchanged.
            setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            if (ChatSettings.getInstance().shouldHide(context)) {
                setGravity(Gravity.BOTTOM or Gravity.END)
            } else {
                setGravity(Gravity.BOTTOM)
            }

            // Each change moves the window between bottom-end and bottom and asks the view to
            // relayout; for example, turning to landscape sets BOTTOM or END.
            orientationListener = object : TabletLandscapeListeners.OrientationListener(context) {
                override fun onOrientationChanged(isLandscape: Boolean) {
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "OrderDialog landscape : $isLandscape")
                    if (isLandscape) {
                        setGravity(Gravity.BOTTOM or Gravity.END)
                    } else {
                        setGravity(Gravity.BOTTOM)
                    }
                    solteTixView.updateOrderView(contentView, isLandscape)
                }
            }.also {
                ChatSettings.getInstance().addListener(it)
            }
        }
    }
}
