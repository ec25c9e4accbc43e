package com.didi.payment.utilities.entrance

import android.os.Bundle
import com.didi.payment.utilities.CsBoletoCommonBiz
import com.didi.payment.utilities.base.CsBaseActivity

/**
 * The older bill payment entrance (V1), which BoletoHomeHandler opens when the wallet server's
 * experiment keeps the driver on it. No file of the program holds its page, its views or its
 * requests, so it stands here as a plain page that takes the entry's resource id.
 */
class CsUtilitiesEntranceActivity : CsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CsBoletoCommonBiz().initSkuResourceId(intent)
    }
}
