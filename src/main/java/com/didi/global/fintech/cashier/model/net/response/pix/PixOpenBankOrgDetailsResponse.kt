/*
 * Holds one org's details that Gson fills from snake_case JSON keys, with lists of sub-org names
 * and PixOfficialLinkItem links.
 */
package com.didi.global.fintech.cashier.model.net.response.pix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixOpenBankOrgDetailsResponse(
    @SerializedName("org_id")
    var orgId: String? = null,
    @SerializedName("org_name")
    var orgName: String? = null,
    @SerializedName("org_logo")
    var orgLogo: String? = null,
    @SerializedName("org_desc")
    var orgDesc: String? = null,
    @SerializedName("sub_org_title")
    var subOrgTitle: String? = null,
    @SerializedName("sub_org_names")
    var subOrgNames: MutableList<String>? = null,
    @SerializedName("official_link")
    var officialLink: MutableList<PixOfficialLinkItem>? = null,
    @SerializedName("button")
    var button: String? = null
) : Serializable
