package com.didiglobal.driver.guide

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The base of the guide's check button (GuideCheckButton): a row that holds the button's word
 * and its step hint.
 */
open class GuideBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
