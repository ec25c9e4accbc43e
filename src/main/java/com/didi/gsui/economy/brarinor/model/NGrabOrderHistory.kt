/*
 * Holds the grab-order history response: a waiting trip count, a polling interval and the order
 * list, read through the SerializedName keys. equals, hashCode and toString work by value over
 * just these three properties.
 */
package com.didi.gsui.economy.brarinor.model

import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

class NGrabOrderHistory constructor(
        @SerializedName("waiting_trip_num")
    var waiting_trip_num: Int = 0,
    @SerializedName("polling_interval")
    var polling_interval: Long = 0L,
    @SerializedName("list")
    val list: List<NPullOrdersResponse.OrderItem>? = null
) : NBaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NGrabOrderHistory) return false

        if (waiting_trip_num != other.waiting_trip_num) return false
        if (polling_interval != other.polling_interval) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the count itself. For example, waiting_trip_num 2, polling_interval 0 and a
        // null list give 2*31+0 = 62, then 62*31+0 = 1922.
        var result = waiting_trip_num
        result = 31 * result + polling_interval.hashCode()
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NGrabOrderHistory(waiting_trip_num=$waiting_trip_num, polling_interval=$polling_interval, list=$list)"
    }
}
