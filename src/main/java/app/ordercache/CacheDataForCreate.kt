/*
 * Holds an order, its destination point and POI id, and any of them may be null.
 */
package app.ordercache

import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo

data class CacheDataForCreate(
        val orderInfo: OrderInfo?,
        val dest: LatLng?,
        val poiId: String?
)
