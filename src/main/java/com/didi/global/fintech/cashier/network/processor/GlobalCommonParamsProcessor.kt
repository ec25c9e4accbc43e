/*
 * Fills the common fields of a cashier request parameter object with values read through
 * CashierFacade: SDK versions, package name, app version and Wi-Fi SSID. process writes these
 * fields into the object it is given and returns that same instance. It also applies resourceId
 * when that has been set beforehand.
 */
package com.didi.global.fintech.cashier.network.processor

import com.didi.global.fintech.cashier.base.module.GlobalCashierModuleType
import com.didi.global.fintech.cashier.model.net.request.CashierRequestCommonParams
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.sdk.util.SystemUtil

/**
 * uniqueId and fromType stay fixed for each instance; when either is null, process writes "-1" or
 * "NATIVE" in its place.
 */
class GlobalCommonParamsProcessor(
    private val uniqueId: String? = null,
    private val fromType: String? = null
) :
    IBaseCommonParamsProcessor {
    /**
     * This field is read on each process call, so a value set after construction applies to later
     * calls; null leaves the params' resource id untouched.
     */
    var resourceId: String? = null

    override fun <T : CashierRequestCommonParams> process(param: T): T {
        param.updateUniqueId(uniqueId ?: "-1")
        // This is a two-step lookup: the first query yields a key name, which is passed as the
        // third argument of a meta_data query, even when that name is null. The version is written
        // only if the second query returns non-null.
        CashierFacade.instance.getParamByModuleSync(
            GlobalCashierModuleType.Core,
            "cashier_sdk_version_name"
        ).run {
            CashierFacade.instance.getParamByModuleSync(
                GlobalCashierModuleType.Core,
                "meta_data",
                this
            )
        }?.let {
            param.updateSdkVersion(it)
        }

        // The lookup has the same two steps, but the key name comes from the ThreeDS module while
        // the meta_data read still uses Core.
        CashierFacade.instance.getParamByModuleSync(
            GlobalCashierModuleType.ThreeDS,
            "3ds_sdk_version_name"
        )
            .run {
                CashierFacade.instance.getParamByModuleSync(
                    GlobalCashierModuleType.Core,
                    "meta_data",
                    this
                )
            }?.let {
                param.third_party_ability.update3DSSdkVersion(it)
            }

        // This value is read directly, without the meta_data step, and is skipped when null.
        CashierFacade.instance.getParamByModuleSync(
            GlobalCashierModuleType.Core,
            "verify_sdk_version"
        )?.let {
            param.third_party_ability.updateVerifySdkVersion(it)
        }

        param.device_info.updateFromType(fromType ?: "NATIVE")

        CashierFacade.instance.getParamByModuleSync(
            GlobalCashierModuleType.Core,
            "package_name"
        )?.let {
            param.device_info.updateAppId(it)
        }

        //getVersionName 取版本名称
        param.device_info.updateAppVersion(
            SystemUtil.getVersionName(
                CashierFacade.instance.application
            )
        )

        // The SSID falls back to an empty string when the Wi-Fi info or its ssid is null.
        param.device_info.ssid =
            SystemUtil.getWifiInfo(CashierFacade.instance.application)?.ssid ?: ""

        resourceId?.let {
            param.updateResourceId(it)
        }

        param.updateFintechTicket()

        return param
    }
}
