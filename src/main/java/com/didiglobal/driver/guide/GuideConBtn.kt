package com.didiglobal.driver.guide

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text button of a guide card (its "next" and "got it" buttons).
 */
class GuideConBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
