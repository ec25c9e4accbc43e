/*
 * Adapts the LocationReporter interface onto MASSDK and MasParams, with each override forwarding
 * one call. Most setters register a lambda that captures the passed value, so every later read
 * returns whatever that call supplied, null included. setUploadHost passes its value directly
 * instead.
 */
package mas.sdk.bridge

import android.app.Application
import com.didichuxing.mas.sdk.quality.init.MASSDK
import com.didichuxing.mas.sdk.quality.init.MasParams
import com.didichuxing.omega.sdk.common.OmegaConfig
import registry.AutoRegistered
import pay.LocationReporter

@AutoRegistered
class MasSdkBridge : LocationReporter {
    override fun launch(application: Application) {
        MASSDK.launch(application)
    }

    override fun setPhone(phone: String?) {
        // The lambda captures this phone value, not a live source, so later changes need another
        // setPhone call.
        MasParams.setGetPhone { phone }
    }

    override fun setDidiDeviceId(didiDeviceId: String?) {
        MasParams.setGetDidiDeviceId { didiDeviceId }
    }

    override fun trackHttpTransactionEvent(events: Map<String, *>) {
        MASSDK.trackHttpTransactionEvent(events)
    }

    override fun setOmegaSdkVersion() {
        // This passes Omega's SDK_VERSION constant rather than a caller-supplied value.
        MASSDK.setOmegaSDKVersion(OmegaConfig.SDK_VERSION)
    }

    override fun setChannel(channel: String?) {
        MasParams.setGetChannel { channel }
    }

    override fun setDidiSuuid(didiSuuid: String?) {
        MasParams.setGetDidiSuuid { didiSuuid }
    }

    override fun initEventReduction(apolloName: String) {
        MASSDK.initEventReduction(apolloName)
    }

    override fun setCityId(cityId: Int) {
        // cityId is a non-null Int, so this supplier never returns null, unlike the String
        // setters.
        MasParams.setGetCityId { cityId }
    }

    override fun setUploadHost(uploadHost: String?) {
        MasParams.setUploadHost(uploadHost)
    }

    override fun setUid(uid: String?) {
        MasParams.setGetUid { uid }
    }

}
