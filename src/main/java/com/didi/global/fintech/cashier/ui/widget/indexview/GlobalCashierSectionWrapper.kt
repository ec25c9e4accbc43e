/*
 * Pairs an optional section name with an optional data item.
 */
package com.didi.global.fintech.cashier.ui.widget.indexview

class GlobalCashierSectionWrapper<D>(
    val section: String? = null,
    val data: D? = null
)
