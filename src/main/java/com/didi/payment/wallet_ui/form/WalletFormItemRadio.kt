/*
 * Builds a form row with an optional title and a WalletRadio, giving it a white background. A
 * single config call sets the title, the radio's open or closed state, the row background and the
 * click listener. Because every argument has a default, each call resets anything it is not given.
 */
package com.didi.payment.wallet_ui.form

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.selector.OnSelectorClick
import com.didi.payment.wallet_ui.selector.WalletRadio
import com.didiglobal.R

class WalletFormItemRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private lateinit var mVRadio: WalletRadio
    private lateinit var mTvTitle: TextView

    init {
        inflate(context, R.layout.wallet_view_item_radio_layout, this)
        mVRadio = findViewById(R.id.v_radio)
        mTvTitle = findViewById(R.id.tv_title)

        background = ColorDrawable(Color.WHITE)
    }

    fun config(
        sequence: CharSequence? = null,
        isOpen: Boolean = false,
        maxLines: Int = 1,
        drawable: Drawable? = ColorDrawable(Color.WHITE),
        click: OnSelectorClick? = null
    ) {
        // TextUtils.isEmpty is true for null as well as for empty text, so both hide the title,
        // and maxLines is applied only when the title is shown.
        if (TextUtils.isEmpty(sequence)) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
            mTvTitle.text = sequence
            mTvTitle.maxLines = maxLines
        }
        mVRadio.visibility = View.VISIBLE
        // The state is set on every call, so leaving out isOpen closes the radio.
        if (isOpen) mVRadio.toOpen() else mVRadio.toClose()
        // Passing null on purpose keeps the current background, while leaving out the argument
        // resets it to white.
        drawable?.let {
            background = drawable
        }
        mVRadio.setOnSelectorClickListener(click)
    }

    // Always measured at full screen width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width spec is discarded, so a narrower parent or margins cannot shrink the
        // row, while the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(UiUtils.getScreenWidth(), MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
