/*
 * A FrameLayout button that shows either a text label or a looping Lottie animation, and switches
 * between them when callers start or stop loading. Construction inflates the layout, finds both
 * children and applies the styled text, hint, text color and background to the label. startLoading
 * and stopLoading record the state in an atomic flag and swap which child is visible. Enabling or
 * disabling the container passes the same state to each direct child.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.didiglobal.R
import java.util.concurrent.atomic.AtomicBoolean

class CommonLoadingTVButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private var text: CharSequence? = ""
    private var hint: CharSequence? = ""
    private var loading = AtomicBoolean(false)

    val textView: TextView
    private val animationView: LottieAnimationView

    init {
        inflate(context, R.layout.layout_valmerex_common_loading_text_button, this)
        textView = findViewById(R.id.tv_text)
        animationView = findViewById(R.id.av_anim)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonLoadingTVButton, 0, 0)
        // styleable indices: 0 text color, 1 text, 2 hint, 3 background
        text = a.getText(1)
        hint = a.getText(2)
        val color = a.getColorStateList(0)
        val bg = a.getDrawable(3)
        a.recycle()
        // Color and background replace the layout's defaults only when the attribute was set,
        // because an absent attribute yields null here.
        if (color != null) {
            textView.setTextColor(color)
        }
        if (bg != null) {
            textView.background = bg
        }
        textView.text = text
        textView.hint = hint
    }

    private fun showText() {
        textView.visibility = View.VISIBLE
        animationView.visibility = View.GONE
        animationView.M()
    }

    private fun showLoading() {
        animationView.visibility = View.VISIBLE
        // Infinite repeat is set before X(), so the animation keeps looping until stopLoading
        // hides it.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.X()
        textView.visibility = View.GONE
    }

    fun startLoading() {
        loading.getAndSet(true)
        showLoading()
    }

    fun stopLoading() {
        loading.getAndSet(false)
        showText()
    }

    fun setBackground(resId: Int) {
        textView.setBackgroundResource(resId)
        // Setting a background resource also forces the text color to white, which overrides any
        // styled text color.
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are reached, so nested views inside a child keep their own enabled
        // state.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isEnabled = enabled
        }
    }

    fun setText(text: String?) {
        textView.text = text
    }
}
