package com.didiglobal.driver.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * A switch whose tap is first offered to its listener: when onIntercept returns true the tap is
 * taken and the switch keeps its state; its state is then set only through isChecked.
 */
class InterceptableSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Switch(context, attrs) {

    interface OnSwitchListener {
        fun onIntercept(): Boolean
    }

    private var onSwitchListener: OnSwitchListener? = null

    fun setOnSwitchListener(listener: OnSwitchListener?) {
        onSwitchListener = listener
    }

    override fun toggle() {
        if (onSwitchListener?.onIntercept() == true) {
            return
        }
        super.toggle()
    }
}
