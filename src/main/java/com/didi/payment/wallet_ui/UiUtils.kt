package com.didi.payment.wallet_ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.max
import kotlin.math.min

/**
 * Sizes, theme colours, resources and the top activity for the wallet UI kit. Design sizes are given
 * on a 750-unit-wide canvas and scaled to the screen's short side.
 */
class UiUtils {
    companion object {
        @get:JvmName("screenWidthValue")
        val screenWidth: Int
            get() = min(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)

        @get:JvmName("screenHeightValue")
        val screenHeight: Int
            get() = max(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)

        @get:JvmName("themeBgColorValue")
        val themeBgColor: Int
            @ColorInt get() = WalletUIManager.getWalletUI().getThemeBgColor()

        @JvmStatic
        fun getScreenWidth(): Int = screenWidth

        @JvmStatic
        fun getScreenHeight(): Int = screenHeight

        @JvmStatic
        fun intSize(px: Int): Int = screenWidth * px / 750

        /** intSize called on the size itself, as in 28.intSize(). */
        @JvmName("intSizeOf")
        fun Int.intSize(): Int = intSize(this)

        @JvmStatic
        fun floatSize(px: Int): Float = screenWidth * px / 750f

        @JvmStatic
        @ColorInt
        fun getThemeBgColor(): Int = themeBgColor

        @JvmStatic
        fun isWhiteInThemeBg(): Boolean = WalletUIManager.getWalletUI().isWhiteInThemeBg()

        @JvmStatic
        fun getTopActivity(): Activity? = WalletUIManager.getTopActivity()

        /** The top activity when it is still usable, else null. */
        @JvmStatic
        fun getValidTopActivity(): Activity? = getTopActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }

        private fun context(): Context = WalletUIManager.getContext() ?: getTopActivity()
            ?: throw IllegalStateException("WalletUIManager has no context yet")

        @JvmStatic
        fun getString(@StringRes resId: Int): String = context().getString(resId)

        @JvmStatic
        fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context(), resId)

        /** A copy of the drawable tinted with color. */
        @JvmStatic
        fun getTintDrawable(context: Context?, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? {
            val d = ContextCompat.getDrawable(context ?: context(), resId) ?: return null
            val wrapped = DrawableCompat.wrap(d.mutate())
            DrawableCompat.setTint(wrapped, color)
            DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
            return wrapped
        }

        /** A tinted drawable with its bounds set to a size-by-size square. */
        @JvmStatic
        fun getTintDrawableWithBound(context: Context? = null, @DrawableRes resId: Int, @ColorInt color: Int, size: Int): Drawable? =
            getTintDrawable(context, resId, color)?.apply { setBounds(0, 0, size, size) }

        /** The status bar height from the system dimension; when real is false and none is known, a default. */
        @JvmStatic
        fun getStatusBarDirect(real: Boolean): Int {
            val res = (WalletUIManager.getContext()?.resources) ?: Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            val h = if (id > 0) res.getDimensionPixelSize(id) else 0
            return if (h > 0 || real) h else intSize(50)
        }

        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            if (width <= 0 || height <= 0) return bitmap
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        @JvmStatic
        fun withCardBg(view: View?) = view?.withCardBg()
    }
}

private val density: Float get() = Resources.getSystem().displayMetrics.density

fun dp2px(dp: Float): Float = dp * density

fun dp2pxInt(dp: Float): Int = (dp * density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun Float.dp2px(): Float = dp2px(this)

@JvmName("dp2pxIntOf")
fun Float.dp2pxInt(): Int = dp2pxInt(this)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Shows [view]; nothing for null. */
@JvmName("visibleOf")
fun visible(view: View?) {
    view?.visible()
}

/** Hides [view] (gone); nothing for null. */
@JvmName("goneOf")
fun gone(view: View?) {
    view?.gone()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when visible is true, else hides it without keeping its space. */
fun View.visibilityOrGone(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** visibilityOrGone with the view passed in; a null view is left alone. */
@JvmName("visibilityOrGoneOf")
fun visibilityOrGone(view: View?, visible: Boolean = true) {
    view?.visibilityOrGone(visible)
}

fun getString(@StringRes resId: Int): String = UiUtils.getString(resId)

@JvmName("getStringOf")
fun Int.getString(): String = UiUtils.getString(this)

@ColorInt
fun getColor(resId: Int): Int = ContextCompat.getColor(
    WalletUIManager.getContext() ?: UiUtils.getTopActivity()!!, resId
)

@JvmName("getColorOf")
@ColorInt
fun Int.getColor(): Int = getColor(this)

fun getDrawable(@DrawableRes resId: Int): Drawable? = UiUtils.getDrawable(resId)

@JvmName("getDrawableOf")
fun Int.getDrawable(): Drawable? = UiUtils.getDrawable(this)

/** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
fun Context?.getActivityOnly(): Activity? {
    var c = this
    while (c != null) {
        if (c is Activity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

/** The activity behind a context when it is still usable. */
fun getActivityContext(context: Context?): Activity? =
    context.getActivityOnly()?.takeIf { !it.isFinishing && !it.isDestroyed }

@JvmName("getActivityContextOf")
fun Context?.getActivityContext(): Activity? = getActivityContext(this)

/** The activity behind the context, or the top activity when the context has none. */
fun getCurActivity(context: Context?): Activity? = getActivityContext(context) ?: UiUtils.getValidTopActivity()

@JvmName("getCurActivityOf")
fun Context?.getCurActivity(): Activity? = getCurActivity(this)

/** Calls back with the status bar height once the view is attached (the inset when known). */
fun View.configStatusBarHeight(callback: (Int) -> Unit) {
    val fallback = UiUtils.getStatusBarDirect(true)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val top = insets.systemWindowInsetTop
        callback(if (top > 0) top else fallback)
        insets
    }
    callback(fallback)
}

/** Sets the image resource tinted with color. */
fun ImageView?.configTintColor(@DrawableRes resId: Int, @ColorInt color: Int) {
    this ?: return
    setImageDrawable(UiUtils.getTintDrawable(context, resId, color))
}

fun TextView.drawableLeft(drawable: Drawable?, width: Int = drawable?.intrinsicWidth ?: 0, height: Int = width) {
    drawable?.setBounds(0, 0, width, height)
    val d = compoundDrawables
    setCompoundDrawables(drawable, d[1], d[2], d[3])
}

fun TextView.drawableRight(drawable: Drawable?, width: Int = drawable?.intrinsicWidth ?: 0, height: Int = width) {
    drawable?.setBounds(0, 0, width, height)
    val d = compoundDrawables
    setCompoundDrawables(d[0], d[1], drawable, d[3])
}

fun TextView.drawableRight(@DrawableRes resId: Int, width: Int, height: Int = width) =
    drawableRight(ContextCompat.getDrawable(context, resId), width, height)

fun findFirstVisibleItemPosition(recyclerView: RecyclerView): Int = when (val lm = recyclerView.layoutManager) {
    is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
    is StaggeredGridLayoutManager -> lm.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
    else -> RecyclerView.NO_POSITION
}

fun findLastVisibleItemPosition(recyclerView: RecyclerView): Int = when (val lm = recyclerView.layoutManager) {
    is LinearLayoutManager -> lm.findLastVisibleItemPosition()
    is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
    else -> RecyclerView.NO_POSITION
}

@JvmName("hideSystemInputMethodOf")
fun View.hideSystemInputMethod() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun hideSystemInputMethod(view: View?) {
    view?.hideSystemInputMethod()
}

/** Keeps the view out of the platform's forced dark mode. */
@JvmName("tryCloseDarkModeOf")
fun View.tryCloseDarkMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isForceDarkAllowed = false
    }
}

fun tryCloseDarkMode(view: View?) {
    view?.tryCloseDarkMode()
}

/**
 * A card background: a rounded rectangle filled with backgroundColor; with a shadow radius the view is
 * raised by it, and the shadow takes shadowColor where the platform allows.
 */
fun View.withCardBg(
    cornerRadius: Float = UiUtils.floatSize(20),
    @ColorInt backgroundColor: Int = Color.WHITE,
    shadowRadius: Float = 0f,
    @ColorInt shadowColor: Int = 0,
    shadowOffset: Int = 0
) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(backgroundColor)
    }
    if (shadowRadius > 0f) {
        elevation = shadowRadius / 2f
        translationZ = shadowOffset.toFloat()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && shadowColor != 0) {
            outlineAmbientShadowColor = shadowColor
            outlineSpotShadowColor = shadowColor
        }
    }
}

@JvmName("withCardBgOf")
fun withCardBg(
    view: View?,
    cornerRadius: Float = UiUtils.floatSize(20),
    @ColorInt backgroundColor: Int = Color.WHITE,
    shadowRadius: Float = 0f,
    @ColorInt shadowColor: Int = 0,
    shadowOffset: Int = 0
) = view?.withCardBg(cornerRadius, backgroundColor, shadowRadius, shadowColor, shadowOffset)
