/*
 * Sends a reverse-geocode request for the current location through BffClient, passing the response
 * to the caller's callback.
 */
package app.bridge

import app.driver.proxy.LocationFacade
import app.net.BffClient
import com.didiglobal.service_api.model.NGeoReverseResponse
import com.garvidor.didi.tnet.ResponseCallback
import registry.AutoRegistered

@AutoRegistered
internal class GeoReverseApi : pay.GeoReverseApi {
    public override fun reverseGeocode(callback: ResponseCallback<NGeoReverseResponse?>) {
        BffClient().callVarargs(
            "driver/dGeoReverse",
            callback,
            BffClient.BffParam("lat", LocationFacade.getInstance().latitude),
            BffClient.BffParam("lng", LocationFacade.getInstance().longitude)
        )
    }
}
