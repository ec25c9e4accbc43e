/*
 * A vertical, centred empty-state view that inflates its own layout into itself and then lets
 * callers set an icon and a description text. Each setter forwards straight to the ImageView or
 * TextView looked up once during construction.
 */
package com.didiglobal.driver.comp.empty

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var emptyDesTv: TextView
    private lateinit var emptyIcon: ImageView

    /**
     * findViewById must run after inflate, because the two lateinit children exist only once the
     * layout has been added as children of this view.
     */
    init {
        View.inflate(context, R.layout.global_list_empty_view, this)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        emptyIcon = findViewById(R.id.global_list_empty_iv)
        emptyDesTv = findViewById(R.id.global_list_empty_des)
    }

    fun setEmptyIcon(iconRes: Int) {
        this.emptyIcon.setImageResource(iconRes)
    }

    fun setEmptyIcon(icon: Drawable?) {
        this.emptyIcon.setImageDrawable(icon)
    }

    fun setEmptyDes(des: String?) {
        this.emptyDesTv.setText(des)
    }
}
