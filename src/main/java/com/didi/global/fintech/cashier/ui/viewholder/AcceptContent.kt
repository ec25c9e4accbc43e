/*
 * Holds an optional message and link; both default to null.
 */
package com.didi.global.fintech.cashier.ui.viewholder

data class AcceptContent(var message: String? = null, var link: String? = null)
