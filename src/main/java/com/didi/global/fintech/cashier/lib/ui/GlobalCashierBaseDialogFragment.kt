package com.didi.global.fintech.cashier.lib.ui

import androidx.fragment.app.DialogFragment

/**
 * Base of the cashier's dialogs and drawers: the type their factories and show helpers hand back.
 * Each subclass sets up its own window, layout and views.
 */
open class GlobalCashierBaseDialogFragment : DialogFragment()
