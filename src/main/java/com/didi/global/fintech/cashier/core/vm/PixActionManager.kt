package com.didi.global.fintech.cashier.core.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.global.fintech.cashier.base.vm.Event
import java.lang.ref.WeakReference

/**
 * What the Pix pages share while one Pix payment runs: the product and the trade that the
 * open-bank action started them for, the pages that are open, and the payment's result. A result
 * ([updateResult]) reaches the cashier that waits for it ([payResult]) and closes the Pix pages.
 */
object PixActionManager {

    private var mProductId: String? = null
    private var mOutTradeId: String? = null

    fun setProductId(productId: String?) {
        mProductId = productId
    }

    fun getProductId(): String? = mProductId

    fun setOutTradeId(outTradeId: String?) {
        mOutTradeId = outTradeId
    }

    /** A Pix flow's result: the flow ("pix_openbanking") and its code (1 paid, 2 left, 3 failed). */
    data class PixResult(val type: String, val result: Int)

    private val mPayResult = MutableLiveData<Event<PixResult>>()

    val payResult: LiveData<Event<PixResult>> = mPayResult

    private val mActivities = mutableListOf<WeakReference<Activity>>()

    fun registerActivity(activity: Activity) {
        mActivities.add(WeakReference(activity))
    }

    fun updateResult(type: String, result: Int) {
        mPayResult.postValue(Event(PixResult(type, result)))
        val pages = mActivities.mapNotNull { it.get() }
        mActivities.clear()
        pages.forEach { it.finish() }
    }
}
