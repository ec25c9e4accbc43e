/*
 * Contract that decides whether to pull a verification SDK for a response, reporting results
 * through an optional callback.
 */
package com.didi.payment.base.service.pix

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse

interface IPullVerifySdkService {

    fun judgeAndPullVerifySdk(pagFrom: String?, ato: RCVAtoDomainResponse?, callback: ((String?, String?, Boolean) -> Unit)? = null): Boolean

}
