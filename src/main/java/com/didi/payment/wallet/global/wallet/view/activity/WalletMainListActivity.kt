package com.didi.payment.wallet.global.wallet.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.wallet.view.view.WalletHomePageModel
import com.didi.payment.wallet.global.wallet.view.view.home.v2.WalletHomeAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v2.WalletHomeDataConvert
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.WalletHomeModel
import com.didi.payment.wallet_ui.WalletToast
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * The wallet's main list page, the home of versions 1 and 2 (V1Home, V2Home; the home service
 * names it): it asks the wallet server for the v2 home (WalletHomePageModel.getWalletHomeV2Info,
 * with the version's source and the link's ext) and shows the answer's rows (WalletHomeDataConvert,
 * WalletHomeAdapter); a failed request shows the server's message, or that the home could not be
 * loaded, as the v3 home does.
 */
class WalletMainListActivity : FinBaseActivity() {

    private lateinit var list: RecyclerView
    private var model: WalletHomePageModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        model = WalletHomePageModel(this)
        requestData()
    }

    private fun requestData() {
        model?.getWalletHomeV2Info(intent.getStringExtra("pub_source"), intent.getStringExtra("ext") ?: "",
            object : RpcCallbacks.ResponseCallback<WalletHomeModel?> {
                override fun onSuccess(resp: WalletHomeModel?) {
                    if (isFinishing) return
                    if (resp?.errno == 0) {
                        list.adapter = WalletHomeAdapter(WalletHomeDataConvert.convertHomeData(resp.data), null)
                    } else if (resp?.errmsg.isNullOrEmpty()) {
                        WalletToast.toastText(this@WalletMainListActivity, R.string.wallet_home_request_fail)
                    } else {
                        WalletToast.toastText(this@WalletMainListActivity, resp?.errmsg)
                    }
                }

                override fun onFailure(exception: IOException?) {
                    if (!isFinishing) WalletToast.toastText(this@WalletMainListActivity, R.string.wallet_home_request_fail)
                }
            })
    }
}
