package com.didi.payment.pix.contacts

import android.os.Bundle
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.transfer.fragment.PixTransferEditFragment

/**
 * The page of the PIX transfer route: its first fragment is the transfer page
 * ([PixTransferEditFragment]), given the page's extras as its arguments; the back key goes to
 * that fragment first.
 */
class PixTransferMainActivity : WBaseActivity<WBaseViewModel>() {

    override fun getFragmentContainer(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = PixTransferEditFragment().apply { arguments = intent.extras }
            attachRootFragment(fragment, getFragmentContainer(), PixTransferEditFragment::class.java.name)
        }
    }
}
