/*
 * Shows a FloatContainerView as a system overlay window, lets the user drag it, and snaps it to
 * the nearer side edge on release. showView adds the view when it has no window token and
 * otherwise updates it. Both paths first build params in createLayoutParams, which also fetches
 * the WindowManager lazily and installs a touch listener on the view. That listener keeps changing
 * the same LayoutParams object it captured, so the params tagged on the view match the current
 * window position. Failures in the public calls are printed and swallowed.
 */
package floatwindow3

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.didichuxing.comp.telecom.biz.ui.voipcall.floatwindow.task.FloatContainerView
import floattouch.TouchListener
import kotlin.math.max
import kotlin.math.min

class FloatWindowManager {
    
    /**
     * Fetched lazily from the context. addFloatView and updateFloatView depend on
     * createLayoutParams having set it first, and do nothing while it is null.
     */
    private var windowManager: WindowManager? = null

    private fun addFloatView(context: Context, view: FloatContainerView, floatParams: FloatParams) {
        val params = createLayoutParams(floatParams, context, view)
        windowManager?.addView(view, params)
    }

    private fun updateFloatView(context: Context, view: FloatContainerView, floatParams: FloatParams) {
        val params = createLayoutParams(floatParams, context, view)
        windowManager?.updateViewLayout(view, params)
    }

    /**
     * A null window token means the view is not attached yet and must be added; updateViewLayout
     * only works on a view that was already added.
     */
    fun showView(context: Context, view: FloatContainerView, floatParams: FloatParams) {
        try {
            view.visibility = View.VISIBLE
            if (view.windowToken == null) {
                addFloatView(context, view, floatParams)
            } else {
                updateFloatView(context, view, floatParams)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun removeView(context: Context, view: View) {
        try {
            if (windowManager == null) {
                windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            }
            windowManager?.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun setViewVisible(context: Context, views: View, visible: Boolean) {
        try {
            if (visible) {
                views.visibility = View.GONE
            } else {
                views.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses floatParams.layoutParams when given, so the caller's object is changed here and again
     * by later drags. Width and height are the screen size matched to the current configuration:
     * in orientation 2, width takes the larger display dimension. Each call installs a fresh
     * listener that captures these sizes.
     */
    private fun createLayoutParams(floatParams: FloatParams, context: Context, content: FloatContainerView): WindowManager.LayoutParams {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        }
        val layoutParams: WindowManager.LayoutParams = floatParams.layoutParams ?: WindowManager.LayoutParams().also { it.width = -2; it.height = -2 }
        layoutParams.format = -2
        layoutParams.gravity = 8388659
        val metrics = context.resources.displayMetrics
        val width: Int
        val height: Int
        if (2 == context.resources.configuration.orientation) {
            width = max(metrics.widthPixels, metrics.heightPixels)
            height = min(metrics.widthPixels, metrics.heightPixels)
        } else {
            width = min(metrics.widthPixels, metrics.heightPixels)
            height = max(metrics.widthPixels, metrics.heightPixels)
        }
        // An explicit position wins. Otherwise align-right measures the content within the screen
        // bounds and places it flush right: width 1080 and measured width 300 give x = 780, y = 0.
        // With neither flag set, x and y keep whatever the params already held.
        if (floatParams.isPositioned) {
            layoutParams.x = floatParams.positionX ?: 0
            layoutParams.y = floatParams.positionY ?: 0
        } else if (floatParams.isAlignRight) {
            var wM = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
            val hM = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            content.measure(wM, hM)
            layoutParams.x = width - content.measuredWidth
            layoutParams.y = 0
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.type = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> WindowManager.LayoutParams.TYPE_PHONE
            else -> WindowManager.LayoutParams.TYPE_TOAST
        }
        // Stores the live params on the view, and the listener below updates this same object.
        content.setTag(R.id.float_win_layout_params, layoutParams)
        content.customTouchListener = object : TouchListener {
            
            // Last raw X of the finger, used both for move deltas and for choosing the edge to
            // snap to.
            private var tag: Int = 0

            private var lastY: Int = 0
            
            private var isDrag = false

            private var startTime = 0L

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return if (null != v && null != event) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            tag = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                            startTime = System.currentTimeMillis()
                            isDrag = false
                        }

                        // Shifts the view by the finger delta inside its window and clamps left
                        // and top at 0. It then centres the window on the finger: at raw (500,
                        // 800), a 200 by 100 view gets x = 400, y = 750.
                        MotionEvent.ACTION_MOVE -> {
                            val action = event.rawX.toInt() - tag
                            val actionY = event.rawY.toInt() - lastY

                            var curL = v.left + action
                            var curR = v.right + action
                            var curT = v.top + actionY
                            var curB = v.bottom + actionY
                            if (curL < 0) {
                                curR = v.width
                                curL = 0
                            }

                            when {
                                curT < 0 -> {
                                    curT = 0
                                    curB = v.height
                                }
                            }
                            v.layout(curL, curT, curR, curB)
                            tag = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                            layoutParams.x = tag.minus(v.width / 2)
                            layoutParams.y = lastY.minus(v.height / 2)
                            windowManager?.updateViewLayout(v, layoutParams)
                        }

                        // A release shorter than the tap timeout counts as a click; a longer one
                        // marks a drag. When width is known, the window snaps by the last finger
                        // X. With width 1080, a finger at 700 is past the midpoint of 540, so a
                        // 200-wide view gets x = 880; a finger at 300 gives x = 0. The new
                        // position is reported to positionCallback.
                        MotionEvent.ACTION_UP -> {
                            val time: Long = System.currentTimeMillis() - startTime
                            if (time < ViewConfiguration.getTapTimeout()) {
                                v.performClick()
                                isDrag = false
                            } else {
                                isDrag = true
                            }
                            if (0 != width) {
                                // Snap to the nearer horizontal screen edge
                                if (tag > width / 2) {
                                    layoutParams.x = width - v.width
                                } else {
                                    layoutParams.x = 0
                                }
                                floatParams.positionCallback?.onPositionChanged(layoutParams.x, layoutParams.y)
                                windowManager?.updateViewLayout(v, layoutParams)
                            }
                        }
                    }

                    // Consume the event when the touch lasted longer than a tap
                    isDrag
                } else {
                    false
                }
            }
        }
        return layoutParams
    }

    /**
     * Shared instance created on first access to the companion.
     */
    companion object {
        val instance = FloatWindowManager()
    }

}
