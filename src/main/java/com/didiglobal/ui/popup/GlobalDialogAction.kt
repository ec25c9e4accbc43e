/*
 * Holds one dialog button's label, optional click handler and whether clicking it dismisses the
 * dialog.
 */
package com.didiglobal.ui.popup

import android.view.View

data class GlobalDialogAction @JvmOverloads constructor(
    val text: String = "",
    val listener: View.OnClickListener? = null,
    val isDismissAfterClick: Boolean = true
)
