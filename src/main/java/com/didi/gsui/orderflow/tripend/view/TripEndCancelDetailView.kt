/*
 * Compound view that inflates the fee detail layout into itself and exposes its icon, title, fee
 * and description children for callers to fill.
 */
package com.didi.gsui.orderflow.tripend.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class TripEndCancelDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val icon: ImageView
    val title: TextView
    val fee: TextView
    val description: TextView

    /**
     * The layout is inflated with this view as root before the lookups, so all four fields are set
     * during construction.
     */
    init {
        View.inflate(context, R.layout.view_send_fee_detail, this)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        fee = findViewById(R.id.fee)
        description = findViewById(R.id.description)
    }
}
