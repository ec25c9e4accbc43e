/*
 * Holds one limit option's display text and amount, both optional.
 */
package com.didi.global.fintech.cashier.fastpay.dialog

data class FastPayLimitItemData(var content: String? = null, var amount: String? = null)
