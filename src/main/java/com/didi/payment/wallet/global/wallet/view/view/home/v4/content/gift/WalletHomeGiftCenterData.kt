/*
 * Groups the gift-center sections of the wallet home response. Each field is nullable, so under
 * Gson a missing JSON key gives null. The newcomer, task and limited-time sections share
 * NewcomerPackageEntity, and the raffle area uses MarketingInfo.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.marketing.model.MarketingInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletHomeGiftCenterData(
    @SerializedName("navigation")
    val navigation: Navigation?,
    @SerializedName("newcomerPackage")
    val newcomerPackage: NewcomerPackageEntity?,

    @SerializedName("taskArea")
    val taskArea: NewcomerPackageEntity?,

    @SerializedName("limitedTimeTask")
    val limitedTimeTask: NewcomerPackageEntity?,
    @SerializedName("raffleArea")
    val raffleArea: MarketingInfo?


):Serializable
