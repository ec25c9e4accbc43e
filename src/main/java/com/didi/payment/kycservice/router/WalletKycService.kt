/*
 * Exposes KYC entry points through DRouter's service lookup as the IKycService implementation,
 * delegating each member to a utility object.
 */
package com.didi.payment.kycservice.router

import android.content.Context
import com.didi.drouter.annotation.Service
import com.didi.payment.base.service.IKycService
import com.didi.payment.kycservice.utils.ApolloSignUpUtil
import com.didi.payment.kycservice.utils.KycRegisterUtils

@Service(function = [IKycService::class])
class WalletKycService : IKycService {
    /**
     * Read through a getter, so each access asks ApolloSignUpUtil again instead of caching a
     * value.
     */
    override val apolloExp: Boolean
        get() = ApolloSignUpUtil.getApolloExp()

    override fun go2SignUpActivity(context: Context?, sourceType: String, signUpSuccessToMain: Boolean) {
        return KycRegisterUtils.go2SignUpActivity(context, sourceType, signUpSuccessToMain)
    }
}
