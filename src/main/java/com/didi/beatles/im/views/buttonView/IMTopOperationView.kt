package com.didi.beatles.im.views.buttonView

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.beatles.im.access.style.custom.IMCustomContext
import com.didi.beatles.im.api.entity.IMTopOperationBody
import com.didi.beatles.im.module.entity.IMSession

/** The chat page's top operation bar: the body's tip and a button that opens its link. */
class IMTopOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val tipView = TextView(context)
    private val buttonView = TextView(context)
    private var session: IMSession? = null
    private var customContext: IMCustomContext? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tipView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttonView)
    }

    fun bind(session: IMSession, customContext: IMCustomContext) {
        this.session = session
        this.customContext = customContext
    }

    fun setData(body: IMTopOperationBody) {
        tipView.text = body.tipText
        buttonView.text = body.btnText
        buttonView.setOnClickListener {
            val link = body.btnLink ?: return@setOnClickListener
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                // No page here opens the link.
            }
        }
    }
}
