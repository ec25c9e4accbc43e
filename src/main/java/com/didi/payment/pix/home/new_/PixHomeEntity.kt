/*
 * Root Gson model of the Pix home page, grouping a header, a top-level link, cash-out and cash-in,
 * key management, settings and help sections, plus a resource location section. Every field
 * defaults to null, so a missing JSON section simply leaves that field empty.
 */
package com.didi.payment.pix.home.new_

import com.didi.payment.marketing.model.ResourceLocationSection
import com.didi.payment.pix.home.PixChannelResp
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON keys "keyManageSections" and "helpSelection" map to differently named properties.
 * resourceLocationSection is the only var and has no SerializedName, so Gson reads it by its field
 * name.
 */
data class PixHomeEntity(
    @SerializedName("pixHeaderSection")
    val pixHeaderSection: PixHeaderSection? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("cashOutSections")
    val cashOutSections: CashSections? = null,
    @SerializedName("cashInSections")
    val cashInSections: CashSections? = null,
    @SerializedName("keyManageSections")
    val keyManagerSections: KeyManageSections? = null,
    @SerializedName("pixSettingSections")
    val pixSettingSections: PixSettingSections? = null,
    @SerializedName("helpSelection")
    val helpSection: PixChannelResp.LearnMoreSection? = null,
    var resourceLocationSection: ResourceLocationSection? = null
) : Serializable
