/*
 * Gson response model for the dispatch request, which adds a locally mutated rest-time counter. It
 * has two comparisons with different purposes. equals covers all four fields and decides whether
 * the looper replaces its stored model. isDispatchListEqual looks only at the lists, item by item
 * through isSameItem, and decides whether new orders are reported.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff

import app.controlpanel.DispatchDateItem
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

/**
 * restTime has no SerializedName, so Gson maps it by its field name. It is volatile because the
 * looper's worker thread decrements it in 60-second steps while other threads read it.
 */
class DispatchStartOffDataModel(
        @SerializedName(value = "intervalTime") val intervalTime: Int = 0,
        @Volatile var restTime: Int = 0,
        @SerializedName(value = "dispatchList") val dispatchList: List<DispatchDateItem>? = null,
        @SerializedName(value = "itemShowTime") val showTime: Int = 0
) : NBaseResponse() {

    /**
     * 对比服务端返回最删的订单信息
     */
    fun isDispatchListEqual(another: Any?): Boolean {
        if (this === another) return true
        // An exact class match is required, so a subclass instance never compares equal.
        if (another == null || another.javaClass != DispatchStartOffDataModel::class.java) return false

        val that = another as DispatchStartOffDataModel
        // If either list is null or empty the lists count as equal. For example, an empty list
        // against a two-item list returns true, so no new-order report fires.
        if (this.dispatchList.isNullOrEmpty() || that.dispatchList.isNullOrEmpty()) return true
        if (this.dispatchList.size != that.dispatchList.size) return false

        for (i in this.dispatchList.indices) {
            // Items are compared in order, so the same items in a different order count as
            // different.
            if (!this.dispatchList[i].isSameItem(that.dispatchList[i])) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != DispatchStartOffDataModel::class.java) return false

        val that = other as DispatchStartOffDataModel
        if (this.intervalTime != that.intervalTime) return false
        if (this.restTime != that.restTime) return false
        if (this.showTime != that.showTime) return false
        // When either list is null or empty the loop is skipped and only the final comparison
        // decides. So null versus an empty list is unequal, as is empty versus non-empty.
        if (!this.dispatchList.isNullOrEmpty() && !that.dispatchList.isNullOrEmpty()) {
            if (this.dispatchList.size != that.dispatchList.size) return false

            for (i in this.dispatchList.indices) {
                if (this.dispatchList[i] != that.dispatchList[i]) {
                    return false
                }
            }
        }

        return this.dispatchList == that.dispatchList
    }

    /**
     * Mixes the same four fields that equals checks, using the usual factor of 31, so models that
     * are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = intervalTime
        result = 31 * result + restTime
        result = 31 * result + (dispatchList?.hashCode() ?: 0)
        result = 31 * result + showTime
        return result
    }

    override fun toString(): String {
        return "DispatchStartOffDataModel(intervalTime=$intervalTime, restTime=$restTime, dispatchList=$dispatchList, showTime=$showTime)"
    }
}
