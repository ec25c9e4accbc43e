package com.didi.payment.pix.newlimit.view

import com.didi.payment.pix.contacts.fragment.CustomContactsFragment

class AddPixTrustFragmentPickUpContactsFragmentFragmentContactClosure1x1x1(private val addPixTrustFragment: AddPixTrustFragment) : CustomContactsFragment.SelectListener {
    /**
     * Fills the input with the picked number, then rechecks its style so the page reflects the new
     * value.
     */
    override fun select(num: String) {
        addPixTrustFragment.mInputEt.setText(num)
        addPixTrustFragment.checkStyle()
    }
}
