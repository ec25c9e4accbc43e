package com.didi.payment.commonsdk.activity

import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.ui.helper.NQRDetectedDialogHelper
import com.didi.payment.wallet.global.wallet.view.view.WalletHomePageModel
import com.didi.payment.wallet.global.wallet.view.view.home.ClipboardDetectHelper
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * Base of the PIX pages that look for a PIX QR code the driver copied: once [initQRDetectVm] was
 * called, each time the page comes back the copied text is checked with the wallet server, and a
 * valid code is offered for payment.
 */
abstract class AutoDetectQRCodeActivity<VM : WBaseViewModel> : WBaseActivity<VM>() {

    private var qrDetectModel: WalletHomePageModel? = null

    fun initQRDetectVm() {
        qrDetectModel = WalletHomePageModel(this)
    }

    override fun onResume() {
        super.onResume()
        val model = qrDetectModel ?: return
        ClipboardDetectHelper().detectContent(this) { qrCode ->
            model.queryPixQrCode(qrCode, object : RpcCallbacks.ResponseCallback<PixQrCodeQueryResp?> {
                override fun onSuccess(resp: PixQrCodeQueryResp?) {
                    if (resp != null && resp.errno == 0) {
                        NQRDetectedDialogHelper.showDialog(this@AutoDetectQRCodeActivity, resp.data)
                    }
                }

                override fun onFailure(e: IOException?) {
                }
            })
        }
    }
}
