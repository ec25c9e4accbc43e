package com.didi.payment.ut

/**
 * A page (activity or fragment) that takes part in the payment pages' tracking: its name in the
 * tracking (the class name when it gives none), or no tracking at all.
 */
interface IFinPageUtHost {
    val pageName: String?
        get() = null

    fun ignorePageUt(): Boolean = false
}
