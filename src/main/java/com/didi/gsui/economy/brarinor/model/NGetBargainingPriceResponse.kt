/*
 * Holds a bargaining-price response that is read through the SerializedName keys. The nullable
 * fields default to null and title defaults to an empty string. equals and hashCode compare only
 * these four properties and ignore anything kept by NBaseResponse. Two responses with the same
 * options, other info, tips and title are therefore equal and hash alike.
 */
package com.didi.gsui.economy.brarinor.model

import bargain.model.NBargainingOption
import bargain.model.NTips
import bargain.model.OtherBargainOptionInfo
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

class NGetBargainingPriceResponse constructor(
        @SerializedName("bargaining_options")
        val bargaining_options: List<NBargainingOption>?=null,//议价option
        @SerializedName("other_option_info")
        val otherOptionInfo: OtherBargainOptionInfo?=null,
        @SerializedName("tips")
        val tips: NTips?=null,
        @SerializedName("title")
        val title: String?=""//标题
) : NBaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NGetBargainingPriceResponse) return false

        if (bargaining_options != other.bargaining_options) return false
        if (otherOptionInfo != other.otherOptionInfo) return false
        if (tips != other.tips) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31, counting null as 0, so with all
        // four properties null the hash is 0.
        var result = bargaining_options?.hashCode() ?: 0
        result = 31 * result + (otherOptionInfo?.hashCode() ?: 0)
        result = 31 * result + (tips?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NGetBargainingPriceResponse(bargaining_options=$bargaining_options, otherOptionInfo=$otherOptionInfo, tips=$tips, title=$title)"
    }


}
