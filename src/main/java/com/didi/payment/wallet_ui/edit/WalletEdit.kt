package com.didi.payment.wallet_ui.edit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The kit's text field: a plain edit field that the wallet's inputs (the repeat count, the
 * clearable card field) build on.
 */
open class WalletEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
