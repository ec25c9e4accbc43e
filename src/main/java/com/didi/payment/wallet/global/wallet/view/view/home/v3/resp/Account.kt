/*
 * Holds the account part of the home page response: KYC and authentication state, account status,
 * and several freeze, disposal and governance records, all in one serializable value.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.didi.payment.base.service.ISkuFreezeService
import com.didi.payment.base.service.IWalletService
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData
import com.didi.payment.wallet.global.wallet.penalty.resp.GovernanceInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.DisposalSection

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments; absent data reads
 * as null, authenticationStatus as 0, and supportFullKyc as false.
 */
data class Account(
    val kycStatus: String? = null,
    val fullKycStatus: String? = null,
    val authenticationStatus: Int = 0,
    val supportFullKyc: Boolean = false,
    val accountStatus: IWalletService.AccountInfo? = null,
    val freezeInfo: AccountFreezeData? = null,
    val disposalInfo: DisposalSection? = null,
    val skuFreezeInfo: ISkuFreezeService.SkuFreezeInfo? = null,
    val governanceInfo: GovernanceInfo? = null,

    //扩展字段
    val name: String? = null
): Serializable
