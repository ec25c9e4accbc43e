/*
 * Inflates an intro layout into this frame. Its confirm button first notifies the optional
 * listener, then removes this view from its parent when that parent is a ViewGroup.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TrafficStatusIntroView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener : CloseListener? = null;

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.tsl_tsl_intro_view, this)
        root.findViewById<TextView>(R.id.confirm_btn).setOnClickListener { v: View? ->
            this.listener?.onClose();
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * Called before the view removes itself, so the view is still attached during onClose.
     */
    interface CloseListener {
        fun onClose();
    }
}
