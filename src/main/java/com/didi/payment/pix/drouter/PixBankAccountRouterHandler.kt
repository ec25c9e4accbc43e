package com.didi.payment.pix.drouter

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.pix.contacts.PixTransferMainActivity
import com.didi.payment.pix.transfer.fragment.PixNewBankAccountFragment

/**
 * The PIX transfer to a bank account: opens the account's page ([PixNewBankAccountFragment]) with
 * the link's extras (the page's entry, resource and process, and a `bank_metadata` to fill it).
 */
@Router(scheme = ".*", host = "one", path = "/pix_bank_transfer")
class PixBankAccountRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val context = request.context ?: return
        PixTransferMainActivity.open(context, PixNewBankAccountFragment::class.java, request.extra)
    }
}
