/*
 * Builds a form row with an optional title and a WalletSwitch, starting from a white background. A
 * single config call sets the title, the switch's open or closed state and its click listener.
 * Unlike the radio row, it takes no background or maxLines argument, so config never changes the
 * background.
 */
package com.didi.payment.wallet_ui.form

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.selector.OnSelectorClick
import com.didi.payment.wallet_ui.selector.WalletSwitch
import com.didiglobal.R

class WalletFormItemSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private lateinit var mVSwitch: WalletSwitch
    private lateinit var mTvTitle: TextView

    init {
        inflate(context, R.layout.wallet_view_item_switch_layout, this)
        mVSwitch = findViewById(R.id.v_switch)
        mTvTitle = findViewById(R.id.tv_title)

        background = ColorDrawable(Color.WHITE)
    }

    fun config(
        sequence: CharSequence? = null,
        isOpen: Boolean = false,
        click: OnSelectorClick? = null
    ) {
        // Null and empty text both hide the title.
        if (TextUtils.isEmpty(sequence)) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
            mTvTitle.text = sequence
        }
        mVSwitch.visibility = View.VISIBLE
        // The state is set on every call, so leaving out isOpen closes the switch.
        if (isOpen) mVSwitch.toOpen() else mVSwitch.toClose()
        mVSwitch.setOnSelectorClickListener(click)
    }

    // Always measured at full screen width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width ignores the parent's spec and any margins, while the height spec is passed on as
        // given.
        super.onMeasure(MeasureSpec.makeMeasureSpec(UiUtils.getScreenWidth(), MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
