/*
 * Builds a dAdjustFare request carrying the order id as oid, aimed at the base URL taken from the
 * user info license, and hands it to the shared network client, which reports back through the
 * callback.
 */
package driver.adjustfare

import app.driver.proxy.UserInfoFacade
import com.didi.nmodel.NAdjustFare
import com.garvidor.didi.tnet.NetRequest
import com.garvidor.didi.tnet.OneNetClient
import com.garvidor.didi.tnet.ResponseCallback

class AdjustFareApi {

    companion object {
        fun fetchAdjustFare(oid: String, callback: ResponseCallback<NAdjustFare>) {
            val request = NetRequest.Builder()
                .setBaseUrl(UserInfoFacade.getInstance().license)
                .setApiName("dAdjustFare")
                .addParam("oid", oid)
                .build()
            OneNetClient.getInstance().request(request, callback)
        }
    }

}
