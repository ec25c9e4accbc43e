package com.didi.payment.base.cons

/** Flags the wallet pages hand each other. */
object WalletExtraConstant {
    /** 1 while the wallet home is to scroll to its gift card once it shows; -1 otherwise. */
    @JvmField
    var ANCHOR_HOME_CARD: Int = -1
}
