package com.didi.global.fintech.cashier.model.net.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What every cashier request carries besides its own fields: the cashier's unique id, the SDK
 * version, the resource (the page or product that opened the cashier), the device and the
 * third-party abilities (3DS and verify SDK versions).
 */
open class CashierRequestCommonParams : Serializable {

    @SerializedName("biz_cashier_unique_id")
    var unique_id: String? = null

    @SerializedName("sdk_version")
    var sdk_version: String? = null

    @SerializedName("resource_id")
    var resource_id: String? = null

    @SerializedName("fintech_ticket")
    var fintech_ticket: String? = null

    @SerializedName("device_info")
    var device_info: DeviceInfo = DeviceInfo()

    @SerializedName("third_party_ability")
    var third_party_ability: ThirdPartyAbility = ThirdPartyAbility()

    fun updateUniqueId(id: String) {
        unique_id = id
    }

    fun updateSdkVersion(version: String) {
        sdk_version = version
    }

    fun updateResourceId(id: String) {
        resource_id = id
    }

    /** The signed-in user's token, from the cashier's init config. */
    fun updateFintechTicket() {
        fintech_ticket = com.didi.global.fintech.cashier.user.facade.CashierFacade.getInstance().initConfig.token
    }

    class DeviceInfo : Serializable {
        @SerializedName("from_type")
        var from_type: String? = null

        @SerializedName("app_id")
        var app_id: String? = null

        @SerializedName("app_version")
        var app_version: String? = null

        @SerializedName("ssid")
        var ssid: String? = null

        fun updateFromType(type: String) {
            from_type = type
        }

        fun updateAppId(id: String) {
            app_id = id
        }

        fun updateAppVersion(version: String?) {
            app_version = version
        }
    }

    class ThirdPartyAbility : Serializable {
        @SerializedName("three_ds_sdk_version")
        var three_ds_sdk_version: String? = null

        @SerializedName("verify_sdk_version")
        var verify_sdk_version: String? = null

        fun update3DSSdkVersion(version: String) {
            three_ds_sdk_version = version
        }

        fun updateVerifySdkVersion(version: String) {
            verify_sdk_version = version
        }
    }
}
