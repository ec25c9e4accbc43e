package com.didi.global.fintech.cashier.core.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.global.fintech.cashier.base.vm.Event
import com.didi.global.fintech.cashier.model.net.response.pix.PixBankItem
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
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

    private var mBanks: List<PixBankItem> = emptyList()

    private var mPixBankListener: ((PixBankData?, Int) -> Unit)? = null

    /** The banks that the Pix search looks through (the bank list page's "more banks"). */
    fun updateBanks(banks: List<PixBankItem>) {
        mBanks = banks.toList()
    }

    /** The banks whose name holds [filter], ignoring case. */
    fun filterBank(filter: String): List<PixBankItem> =
        mBanks.filter { it.orgName?.contains(filter, ignoreCase = true) == true }

    /** The bank list page's handler of a picked bank; null when the page goes away. */
    fun registerPixBankListener(listener: ((PixBankData?, Int) -> Unit)?) {
        mPixBankListener = listener
    }

    private val mSections = MutableLiveData<Event<MutableList<String>?>>()

    /** The groups of the bank list page's list, in order (its index bar's letters). */
    val sections: LiveData<Event<MutableList<String>?>> = mSections

    private val mSectionSelected = MutableLiveData<Event<String>>()

    /** The group picked on the index bar: the list scrolls to it. */
    val sectionSelected: LiveData<Event<String>> = mSectionSelected

    fun updateSections(sections: List<String>?) {
        mSections.value = Event(sections?.toMutableList())
    }

    fun setSection(section: String) {
        mSectionSelected.value = Event(section)
    }

    /** A bank picked on the search page goes to the bank list page (3: a search suggestion). */
    fun updateSelect(item: PixBankData) {
        mPixBankListener?.invoke(item, 3)
    }
}
