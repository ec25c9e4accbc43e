package com.didi.payment.pix.contacts

import android.content.Context
import com.didi.payment.pix.contacts.vm.model.PayeeItem
import com.didi.payment.pix.newlimit.adapter.PixPayeeHistoryAdapter

/**
 * All payees paid before on the contacts page: the rows of [PixPayeeHistoryAdapter] (a row per key,
 * a group row for a payee with several keys), a tapped row told to [listener].
 */
class HistoryPayeeAdapter(context: Context?, listener: ContactItemListener) :
    PixPayeeHistoryAdapter(requireNotNull(context), object : PixPayeeHistoryAdapter.ContactItemListener {
        override fun onContactItemClick(item: PayeeItem?) {
            item?.let { listener.onContactItemClick(it) }
        }

        override fun onLastItemVisible() = listener.onLastItemVisible()
    }) {

    interface ContactItemListener {
        fun onContactItemClick(focusPayeeItem: PayeeItem)

        /** The last row came into view: the next page can be loaded. */
        fun onLastItemVisible()
    }

    /** Adds the rows of a page after those shown ([append]), or in their place. */
    fun appendData(list: List<PayeeItem>, append: Boolean) {
        if (!append) {
            clear()
        }
        appendData(list)
    }
}
