/*
 * Wraps BffClient calls for go-home mode and stay-region fences. Two setters send parameters and
 * three getters send none. Every result is delivered to the caller's ResponseCallback. Only
 * setGoHomeMode changes its input, writing "-1" into a blank destination name before building the
 * address map.
 */
package app.teltevex

import com.didiglobal.driver.component.teltevex.model.DriverTimeInfo
import com.didiglobal.driver.gsui.ordersettingV2.model.GoHomeSettingModel
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.net.BffClient
import app.net.BffClient.BffParam
import order.destination.AddrInfo

class TelteVexRepository {

    fun setGoHomeMode(addrInfo: AddrInfo, callback: ResponseCallback<GoHomeSettingModel>) {
        // This mutates the AddrInfo passed in, so the caller also sees "-1" afterwards.
        if (ViewTextUtils.isBlank(addrInfo.mDestName)) {
            addrInfo.mDestName = "-1"
        }
        val params = HashMap<String, Any>()
        params["dest_name"] = addrInfo.mDestName ?: ""
        params["dest_address"] = addrInfo.mDestAddress ?: ""
        params["dest_lat"] = addrInfo.mDestLat
        params["dest_lng"] = addrInfo.mDestLng
        // The four destination fields are sent nested under the single addr_info parameter.
        BffClient.getInstance().callVarargs("ibt-falcon-d_workbench/dSetGoHomeMode", callback,
                BffParam("addr_info", params))
    }

    fun updateFence(fenceIds: List<String>?,
                    callback: ResponseCallback<NBaseResponse>) {
        // fenceIds may be null and is passed as fencesid without a check.
        BffClient.getInstance().callVarargs(
                "dm-api/stay-regions/update-fence",
                callback,
                BffParam("fencesid", fenceIds))
    }

    fun getGoHomeMode(callback: ResponseCallback<GoHomeSettingModel>) {
        BffClient.getInstance().callVarargs("ibt-falcon-d_workbench/dGetGoHomeMode", callback)
    }

    fun getDriverTimeInfo(callback: ResponseCallback<DriverTimeInfo?>) {
        BffClient.getInstance().callVarargs("dm-api/stay-regions/driver-time", callback)
    }

    fun getDriverFence(callback: ResponseCallback<TelteVexSettingModel>) {
        BffClient.getInstance().callVarargs("dm-api/stay-regions/driver-fence", callback)
    }
}
