/*
 * Shows a destination row with an indicator view and an address line, both inflated from a layout
 * and looked up once in init. Callers push values through setState and setDestAddress, and each
 * touches its view only through a nullable reference.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.didiglobal.R

/**
 * 目的地View
 */
class NavDestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var indicatorView: View? = null
    private var addressView: TextView? = null

    private var state = 0

    init {
        val view = inflate(getContext(), R.layout.common_navigation_dest_layout, this)
        if (view != null) {
            indicatorView = view.findViewById(R.id.iv_dest_indicator)
            addressView = view.findViewById(R.id.tv_address)
        }
    }

    /**
     * Only states 1 and 4 pick an indicator drawable. Any other value keeps the background last
     * set, but the indicator is still made visible.
     */
    fun setState(state: Int) {
        this.state = state
        when (state) {
            1 -> {
                indicatorView?.setBackgroundResource(R.drawable.common_navigation_dest_indicator_gray)
            }
            4 -> {
                indicatorView?.setBackgroundResource(R.drawable.common_navigation_dest_indicator_green)
            }
        }
        indicatorView?.visibility = View.VISIBLE
    }

    fun setDestName(name: String?) {
    }

    fun setDestAddress(address: String?) {
        addressView?.text = address
    }
}
