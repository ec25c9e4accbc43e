/*
 * Gives rounded, single-colour GradientDrawables a two-stop gradient of that same colour, behind
 * an experiment toggle that is read once and cached. fixViewBackground passes the view's own
 * background to fixDrawable, or for a ViewGroup each child's background from
 * ViewTreeWalker.forEachChild. fixDrawable handles a GradientDrawable directly, or each
 * GradientDrawable layer of a LayerDrawable, and hands them to fixGradientColors for the rewrite.
 * setGradientColors writes the same two-stop form onto drawables that already hold a colors array.
 */
package app.image

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import experiment.ExperimentManager

object GradientDrawableHelper {
    /**
     * Stays null until isFeatureEnabled first runs, then keeps that result for the life of the
     * process, so later toggle changes are not seen.
     */
    private var cachedEnabled: Boolean? = null

    /**
     * 修复单个 drawable（若是 GradientDrawable 或 LayerDrawable 包含 GradientDrawable）。
     */
    @JvmStatic
    fun fixDrawable(drawable: Drawable?) {
        if (drawable == null || !isEnabled) return
        assertParam(drawable, "drawable")
        if (drawable is GradientDrawable) {
            fixGradientColors(drawable)
        } else if (drawable is LayerDrawable) {
            val layerCount = drawable.numberOfLayers
            if (layerCount > 0) {
                for (i in 0..<layerCount) {
                    val layer = drawable.getDrawable(i)
                    if (layer is GradientDrawable) {
                        fixGradientColors(layer)
                    }
                }
            }
        }
    }

    /**
     * View 的背景修复。
     */
    @JvmStatic
    fun fixViewBackground(view: View?) {
        if (view == null || !isEnabled) return
        if (view is ViewGroup) {
            ViewTreeWalker.forEachChild(view) { child: View ->
                assertParam(child, "view")
                fixDrawable(child.getBackground())
            }
        } else {
            assertParam(view, "view")
            fixDrawable(view.getBackground())
        }
    }

    private fun fixGradientColors(drawable: GradientDrawable) {
        // Acts only on API 24 or higher, with corner radii set, a non-stateful solid colour and no
        // existing colors array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && drawable.cornerRadii != null
            && drawable.color != null && !drawable.color!!.isStateful
            && drawable.colors == null
        ) {
            val colorInt = drawable.color?.defaultColor
            assertParam(colorInt, "color")
            if (colorInt != null && -0x10000 != colorInt) { //纯红色底不修改
                drawable.mutate() //防止background属性和代码动态设置color背后的指向一个drawable时需要
                // Both stops get the same colour, so the look stays the same; for example
                // 0xFF00AA00 becomes [0xFF00AA00, 0xFF00AA00].
                drawable.colors = intArrayOf(colorInt, colorInt)
            }
        }
    }

    private val isEnabled: Boolean
        get() = isFeatureEnabled


    /**
     * AB 总开关（由 ABTest 控制）。
     * key: "gd_r_rect_op_ab"
     * param: "t"（为 1 视为开启）
     */
    private val isFeatureEnabled: Boolean
        get() {
            if (cachedEnabled == null) {
                val abResult = ExperimentManager.getToggle("gd_r_rect_op_ab")
                if (abResult.isAllowed()) {
                    val param = abResult.getExperiment().getParam("t", 0)
                    // The toggle is on only when it is allowed and parameter t equals 1; any other
                    // value caches false.
                    cachedEnabled = param != null && 1 == param
                } else {
                    cachedEnabled = false
                }
            }
            return cachedEnabled == true
        }

    private fun assertParam(param: Any?, paramName: String) {
        // 不做任何检查
    }


    @JvmStatic
    fun setGradientColors(drawable: GradientDrawable, argb: Int): Boolean {
        // Returns true only when the colors were written; it returns false when the toggle is off,
        // below API 24, without corner radii, with a solid colour set or with no colors array.
        if (!isEnabled) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && drawable.cornerRadii != null
            && drawable.color == null && drawable.colors != null
        ) {
            assertParam(argb, "argb")
            drawable.colors = intArrayOf(argb, argb)
            return true
        }
        return false
    }
}
