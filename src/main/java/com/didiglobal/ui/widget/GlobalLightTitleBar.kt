/*
 * Vertical title bar made of an inflated toolbar layout plus a view the height of the status bar,
 * inserted above it at index 0. The two background drawables are captured once and kept in fields.
 * The alpha, colour and transparency setters therefore all act on the same objects, and
 * setBgTransparent can detach and later reattach them. init ends with resetToDefault, leaving an
 * opaque bar with a visible shadow and a hidden right button.
 */
package com.didiglobal.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.didiglobal.R

import ui.extensions.dpToPx

class GlobalLightTitleBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Held so it can be put back after setBgTransparent(true) removed it from titleBarView.
     */
    private val titleBarBackground: Drawable
    private val titleBarView: View
    private val backButton: ImageView
    private val titleShadow: View
    private val statusBarBackground: Drawable
    private val statusBarView: View
    private val titleText: TextView
    private val rightButton: TextView
    /**
     * Remembered so setVisibilityWithStubShow keeps the shadow hidden when it shows a transparent
     * bar.
     */
    private var bgTransparent = false
    private var backClickListener: OnClickListener? = null

    init {
        View.inflate(context, R.layout.globalui_toolbar_with_divider, this)
        orientation = VERTICAL
        titleBarView = findViewById(R.id.title_bar)
        // The layout must give title_bar a background; its alpha is forced to 255 so the bar
        // starts opaque.
        val drawable = titleBarView.background
        drawable.alpha = 255
        titleBarBackground = drawable

        backButton = findViewById(R.id.back_button)
        // A listener from setBackClickListener takes precedence. Without one, the click finishes
        // the host only when the context is an Activity and otherwise does nothing.
        backButton.setOnClickListener {
            val backListener = backClickListener
            if (backListener != null) {
                backListener.onClick(it)
            } else {
                val ctx = context
                if (ctx is Activity) {
                    ctx.finish()
                }
            }
        }

        titleText = findViewById(R.id.title_text)
        rightButton = findViewById(R.id.right_button)
        rightButton.visibility = GONE
        titleShadow = findViewById(R.id.title_shadow)

        val stateStatusBarBackground = addStatusBarView()
        statusBarView = stateStatusBarBackground.first
        statusBarBackground = stateStatusBarBackground.second
        statusBarBackground.alpha = 255

        resetToDefault()
    }

    /**
     * 添加一个状态栏高度的 View 上去，作为状态栏背景
     */
    private fun addStatusBarView(): kotlin.Pair<View, Drawable> {
        val mStatusBarView: View
        // Reads the platform status_bar_height dimen; if the lookup fails, the view gets height 0
        // and takes no space.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBahHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }

        val view = View(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, statusBahHeight)
        view.layoutParams = params
        // setBackgroundColor installs a ColorDrawable, which the returned pair hands back and
        // setBgColor later casts to ColorDrawable.
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.globalui_color_black));
        addView(view, 0)

        mStatusBarView = view
        return Pair(mStatusBarView, mStatusBarView.background)
    }

    /**
     * Puts both backgrounds back at full opacity, reattaches them, shows the shadow and clears
     * bgTransparent, undoing setBgAlpha and setBgTransparent.
     */
    fun resetToDefault() {
        titleBarBackground.alpha = 255
        statusBarBackground.alpha = 255
        titleShadow.alpha = 1.0f
        titleBarView.background = titleBarBackground
        statusBarView.background = statusBarBackground
        titleShadow.visibility = View.VISIBLE
        bgTransparent = false
    }

    /**
     * 设置亮模式、暗模式
     */
    fun setAppBarNightMode(isNight: Boolean) {
        // Night mode gives black text on a white background, and day mode white text on black;
        // setBgColor keeps the current alpha.
        if (isNight) {
            setTextColor(resources.getColor(R.color.globalui_color_black))
            setBgColor(resources.getColor(R.color.globalui_color_white))
        } else {
            setTextColor(resources.getColor(R.color.globalui_color_white))
            setBgColor(resources.getColor(R.color.globalui_color_black))
        }
    }

    fun setBackButtonVisible(visible: Boolean) {
        if (visible) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }
    }

    fun setBgAlpha(value: Float) {
        // value is a fraction: 0.5 gives (255 * 0.5).toInt() = 127 for both drawables and 0.5 for
        // the shadow. Nothing is clamped, so callers pass 0 to 1.
        val newValue = (255 * value).toInt()
        titleBarBackground.alpha = newValue
        statusBarBackground.alpha = newValue
        titleShadow.alpha = value
    }

    fun setBgColor(@ColorInt bgColor: Int) {
        // The alphas are read first because ColorDrawable.setColor replaces the colour including
        // its alpha; they are applied again afterwards so a faded bar stays faded. mutate()
        // returns the same drawable, so the fields stay valid. The cast requires the layout
        // background to be a ColorDrawable.
        val titleBarAlpha = titleBarBackground.alpha
        val statusBarAlpha = statusBarBackground.alpha

        val drawable = titleBarBackground.mutate() as ColorDrawable
        drawable.setColor(bgColor)
        drawable.setAlpha(titleBarAlpha)

        val barDrawable = statusBarBackground.mutate() as ColorDrawable
        barDrawable.setColor(bgColor)
        barDrawable.setAlpha(statusBarAlpha )
    }

    /**
     * Backgrounds are only detached, not altered, so their colour and alpha return with them.
     */
    fun setBgTransparent(isTransparent: Boolean) {
        if (isTransparent) {
            titleBarView.background = null
            statusBarView.background = null
            titleShadow.visibility = View.INVISIBLE
        } else {
            titleBarView.background = titleBarBackground
            statusBarView.background = statusBarBackground
            titleShadow.visibility = View.VISIBLE
        }
        bgTransparent = isTransparent
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Every MarginLayoutParams assigned gets a bottom margin of minus 6 dp, so the view below
        // overlaps the bar by that much; any bottom margin the caller set is overwritten.
        if (params is ViewGroup.MarginLayoutParams) {
            params.bottomMargin = -dpToPx(6f)
        }
        super.setLayoutParams(params)
    }

    /** 右侧按钮文本，为空时隐藏按钮，否则显示按钮 */
    fun setRightButton(buttonText: CharSequence, listener: OnClickListener) {
        // Empty text only hides the button; the earlier listener stays attached.
        if (TextUtils.isEmpty(buttonText)) {
            rightButton.visibility = View.GONE
        } else {
            rightButton.visibility = View.VISIBLE
            rightButton.text = buttonText
            rightButton.setOnClickListener(listener)
        }
    }

    fun setTextColor(color: Int) {
        titleText.setTextColor(color)
        rightButton.setTextColor(color)
        // The back icon is tinted with a colour filter so that it matches the text.
        backButton.setColorFilter(color)
    }

    /** 显示 / 隐藏标题栏 */
    fun setVisibilityWithStubShow(visibility: Boolean) {
        // Only the title row changes; the status bar view keeps its place either way.
        if (visibility) {
            titleBarView.visibility = View.VISIBLE
            if (bgTransparent) {
                titleShadow.visibility = View.INVISIBLE
            } else {
                titleShadow.visibility = View.VISIBLE
            }
        } else {
            titleBarView.visibility = View.GONE
            titleShadow.visibility = View.INVISIBLE
        }
    }

    fun setBackClickListener(listener: OnClickListener) {
        backClickListener = listener
    }

    /** 标题栏标题 */
    fun setTitle(title: CharSequence) {
        titleText.text = title
    }

}
