package com.didi.payment.pix.contacts

import android.os.Bundle
import com.didi.commoninterfacelib.permission.PermissionHost
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.contacts.fragment.PixContactFragment
import com.didi.payment.pix.transfer.fragment.PixTransferEditFragment

/**
 * The page of the PIX transfer route: its first fragment is the transfer page
 * ([PixTransferEditFragment]) for the payee that the page's extras name (a scanned code, an
 * account or a bank account), else the contacts page ([PixContactFragment]) to pick one; either
 * is given the page's extras as its arguments; the back key goes to that fragment first.
 */
class PixTransferMainActivity : WBaseActivity<WBaseViewModel>(), PermissionHost {

    override fun getFragmentContainer(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val extras = intent.extras
            val hasPayee = extras != null && PAYEE_EXTRAS.any { extras.containsKey(it) }
            val fragment = if (hasPayee) PixTransferEditFragment() else PixContactFragment()
            fragment.arguments = extras
            attachRootFragment(fragment, getFragmentContainer(), fragment.javaClass.name)
        }
    }

    private companion object {
        val PAYEE_EXTRAS = listOf("detected_qrcode", "pix_account", "bank_metadata")
    }
}
