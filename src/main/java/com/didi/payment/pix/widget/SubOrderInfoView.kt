/*
 * Vertical card that shows a bold title followed by key/value rows. init fixes the card's
 * background, margins and padding once, and setData rebuilds all children on each call.
 */
package com.didi.payment.pix.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.wallet_ui.dp2pxInt
import com.didiglobal.R
import kotlin.Pair

class SubOrderInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0): LinearLayout(context, attrs, defStyleAttr, defStyleRes){
    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_payment_order_sub)
        // Full parent width and content height, with 10dp margins on the left, right and top.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                leftMargin = 10f.dp2pxInt()
                rightMargin = 10f.dp2pxInt()
                topMargin = 10f.dp2pxInt()
            }
        (20f.dp2pxInt()).let {
            setPadding(it,it,it,it)
        }
    }

    fun setData(title: String, kvList: List<Pair<String?, String?>>){
        // Old children are cleared first, so calling setData again replaces the content rather
        // than appending to it; an empty list leaves only the title.
        removeAllViews()
        TextView(context).apply {
            setTextColor(Color.BLACK)
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) // 16sp
            setTypeface(null, Typeface.BOLD)
            addView(this)
        }

        kvList.forEach {
            // Inflated with attachToRoot false so the row's layout params are built for this
            // LinearLayout; rows are then added in list order.
            val itemView = LayoutInflater.from(context).inflate(R.layout.view_payment_order_info_kv, this, false)
            // A null key or value sets that TextView's text to null, which shows as empty.
            itemView.findViewById<TextView>(R.id.tv_key).text = it.first
            itemView.findViewById<TextView>(R.id.tv_value).text = it.second
            addView(itemView)
        }
    }
}
