package com.didi.payment.transfer.accounts

import android.os.Bundle
import com.didi.payment.transfer.common.BaseLoadingActivity
import com.didi.payment.transfer.guidepage.PixBankGuideFragment

/**
 * The transfer-to-bank page (route /transfertobank). The bank guide route opens it with the tips
 * (extra "intent_param_key_disable_tips") that send the driver to PIX, shown in
 * [PixBankGuideFragment]; the bank transfer's own pages are not in this program, so without tips
 * the page stays empty.
 */
class TransAccountRecordActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (savedInstanceState == null && extras?.containsKey(KEY_TIPS) == true) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PixBankGuideFragment.newInstance(extras))
                .commit()
        }
    }

    private companion object {
        const val KEY_TIPS = "intent_param_key_disable_tips"
    }
}
