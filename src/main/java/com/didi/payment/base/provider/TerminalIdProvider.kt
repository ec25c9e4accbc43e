/*
 * Supplies the TerminalIdSource service through DRouter, reading the terminal id from
 * WalletCommonParamsUtil with the application-wide context, so callers need no Context.
 */
package com.didi.payment.base.provider

import com.didi.drouter.annotation.Service
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.WalletCommonParamsUtil
import api.TerminalIdSource

@Service(function = [TerminalIdSource::class])
class TerminalIdProvider : TerminalIdSource
{
    override fun getTerminalId(): String
    {
        return WalletCommonParamsUtil.getTerminalId(ApplicationContextProvider.context)
    }
}
