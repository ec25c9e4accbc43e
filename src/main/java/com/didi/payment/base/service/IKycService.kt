/*
 * Contract for launching the KYC sign-up screen and exposing the apolloExp flag.
 */
package com.didi.payment.base.service

import android.content.Context

interface IKycService {

    /**
     * 开启注册KYC的流程
     */
    fun go2SignUpActivity(context: Context?, from: String = "2", hideBtn: Boolean = false)

    val apolloExp: Boolean
}
