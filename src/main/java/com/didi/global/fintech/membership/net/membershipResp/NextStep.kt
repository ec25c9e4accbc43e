package com.didi.global.fintech.membership.net.membershipResp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The verification that a login answer asks for: its scene, and the membership scene and token
 * that the verify request carries afterwards.
 */
class NextStep : Serializable {
    @SerializedName("scene")
    var scene: String? = null

    @SerializedName("extra_data")
    var extraData: ExtraData? = null

    class ExtraData : Serializable {
        @SerializedName("scene")
        var scene: Int = 1

        @SerializedName("token")
        var token: String? = null
    }
}
