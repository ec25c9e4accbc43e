package com.didi.beatles.im.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of recommended emoji above the chat's input, which the input bar fills. */
class IMRecommendEmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
