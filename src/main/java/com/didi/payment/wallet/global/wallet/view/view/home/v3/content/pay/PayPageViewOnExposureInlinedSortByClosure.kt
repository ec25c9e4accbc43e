package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

/**
 * Orders items by buttonOrder; null items go last.
 */
class PayPageViewOnExposureInlinedSortByClosure : Comparator<PayItem?> {
    override fun compare(o1: PayItem?, o2: PayItem?): Int {
        // A null item or a null buttonOrder sorts as Int.MAX_VALUE, after every ordered item.
        val o1Order = o1?.buttonOrder ?: Int.MAX_VALUE
        val o2Order = o2?.buttonOrder ?: Int.MAX_VALUE
        return compareValues(o1Order, o2Order)
    }
}
