/*
 * Wraps four backend endpoints under the drvlab path. Each method packs its arguments into
 * BffParam name-value pairs and passes the path, the params and the caller's ResponseCallback to
 * the shared BffClient instance, so results arrive only through that callback.
 * getNavigationDistance uses the list-based call and the other three use the varargs one.
 * getProductCategories sends no parameters.
 */
package gasstation

import com.didiglobal.driver.main.gasstationmap.model.GasStationListResponse
import com.didiglobal.driver.main.gasstationmap.model.GasStationNaviDistanceResponse
import com.didiglobal.driver.main.gasstationmap.model.GasStationTagResponse
import com.didiglobal.driver.main.gasstationmap.model.GasStationTypeListResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.net.BffClient
import app.net.BffClient.BffParam

class GasStationApi {
    fun getNavigationDistance(
        cnpj: String,
        lat: Double,
        lng: Double,
        callback: ResponseCallback<GasStationNaviDistanceResponse>
    ) {
        // Station coordinates go as separate station_lat and station_lng params after cnpj, in
        // that order.
        val params = mutableListOf<BffParam>()
        params.add(BffParam("cnpj", cnpj))
        params.add(BffParam("station_lat", lat))
        params.add(BffParam("station_lng", lng))
        BffClient.getInstance().callList(
            "drvlab/getNavigationDistance",
            callback,
            params
        )
    }

    /**
     * product_type is the only filter, and getStationTags sends the same key.
     */
    fun getStationList(productType: String, callback: ResponseCallback<GasStationListResponse>) {
        BffClient.getInstance().callVarargs("drvlab/getMapStationList", callback, BffParam("product_type", productType))
    }

    fun getStationTags(
        productType: String,
        callback: ResponseCallback<GasStationTagResponse>
    ) {
        BffClient.getInstance().callVarargs("drvlab/getMapStationTag", callback, BffParam("product_type", productType))
    }

    fun getProductCategories(callback: ResponseCallback<GasStationTypeListResponse>) {
        BffClient.getInstance().callVarargs("drvlab/getProductCategory", callback)
    }
}
