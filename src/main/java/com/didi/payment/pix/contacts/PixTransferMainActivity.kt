package com.didi.payment.pix.contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.didi.commoninterfacelib.permission.PermissionHost
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.contacts.fragment.PixContactFragment
import com.didi.payment.pix.transfer.fragment.PixTransferEditFragment

/**
 * The page of the PIX transfer route: its first fragment is the transfer page
 * ([PixTransferEditFragment]) for the payee that the page's extras name (a scanned code, an
 * account or a bank account), else the contacts page ([PixContactFragment]) to pick one; either
 * is given the page's extras as its arguments; the back key goes to that fragment first. The
 * PIX routes that open another of the part's fragment pages name it ([open]).
 */
class PixTransferMainActivity : WBaseActivity<WBaseViewModel>(), PermissionHost {

    override fun getFragmentContainer(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val extras = intent.extras
            val hasPayee = extras != null && PAYEE_EXTRAS.any { extras.containsKey(it) }
            val page = extras?.getString(EXTRA_PAGE)?.takeIf { isPartPage(it) }
            val fragment = when {
                page != null -> supportFragmentManager.fragmentFactory.instantiate(classLoader, page)
                hasPayee -> PixTransferEditFragment()
                else -> PixContactFragment()
            }
            fragment.arguments = extras
            attachRootFragment(fragment, getFragmentContainer(), fragment.javaClass.name)
        }
    }

    companion object {
        private val PAYEE_EXTRAS = listOf("detected_qrcode", "pix_account", "bank_metadata")
        private const val EXTRA_PAGE = "pix_page"
        private const val PART_PACKAGE = "com.didi.payment.pix."

        private fun isPartPage(name: String): Boolean {
            if (!name.startsWith(PART_PACKAGE)) return false
            val cls = try {
                Class.forName(name, false, PixTransferMainActivity::class.java.classLoader)
            } catch (e: ClassNotFoundException) {
                return false
            }
            return Fragment::class.java.isAssignableFrom(cls)
        }

        /** Opens this page on [page], which is given [extras] (a route's extras) as its arguments. */
        @JvmStatic
        fun open(context: Context, page: Class<out Fragment>, extras: Bundle) {
            val intent = Intent(context, PixTransferMainActivity::class.java).putExtras(extras)
                .putExtra(EXTRA_PAGE, page.name)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
