/*
 * Shows a two-button screen for the /pix_contact route. The top button asks for READ_CONTACTS
 * through PermissionUtil, and the callback passed with that request finishes the activity. The
 * bottom button finishes the activity at once without asking for anything.
 */
package com.didi.payment.kycservice.kyc

import com.didi.payment.kycservice.R
import android.os.Bundle
import android.widget.TextView
import com.didi.commoninterfacelib.permission.PermissionUtil
import com.didi.drouter.annotation.Router
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseViewModel

@Router(scheme = ".*", host = "one", path = "/pix_contact")
class ContactPermissionActivity : WBaseActivity<WBaseViewModel>() {
    private lateinit var btnAllow: TextView
    private lateinit var btnCancel: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_activity_contact)
        btnAllow = findViewById(R.id.tv_top)
        btnCancel = findViewById(R.id.tv_bottom)
        btnAllow.setOnClickListener {
            // The callback ignores both of its arguments, so a grant and a denial both end the
            // screen the same way.
            PermissionUtil.requestPermissions(
                this, { _, _ -> finish() },
                arrayOf(
                    "android.permission.READ_CONTACTS"
                ), false
            )
        }
        btnCancel.setOnClickListener {
            finish()
        }
    }
}
