package com.didi.global.fintech.cashier.core.api

/** Shows and hides the loading while a cashier request runs (0 ms: until dismissed). */
interface ICashierOperateProcessor : ICashierBaseProcessor {

    fun loading(cancelable: Boolean, showDurationMillis: Long = 0L)

    fun dismissLoading()
}
