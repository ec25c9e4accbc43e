/*
 * A compound view for one feedback button. The constructor inflates layout_feedback_button into
 * this view and caches its background container, icon and label, which the setters then restyle.
 */
package com.didi.map.sdk.trafficreport.feedback

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class FeedbackButton : ConstraintLayout {


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var btnIcon: ImageView
    private lateinit var btnText: TextView

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_button, this)
        rootLayout = view.findViewById(R.id.feedback_item)
        btnIcon = view.findViewById(R.id.feedback_icon)
        btnText = view.findViewById(R.id.feedback_text)
    }


    fun setRootBackground(resId: Int) {
        rootLayout.setBackgroundResource(resId)
    }

    /**
     * A null drawable is ignored, and the previous icon stays.
     */
    fun setIconDrawable(drawable: Drawable?) {
        drawable?.let { drawable ->
            btnIcon.setImageDrawable(drawable)
        }
    }

    fun setText(text: String) {
        btnText.text = text
    }

    fun setTextColor(color: Int) {
        btnText.setTextColor(color)
    }
}
