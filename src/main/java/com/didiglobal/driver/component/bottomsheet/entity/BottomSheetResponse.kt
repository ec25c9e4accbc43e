/*
 * Gson model for a bottom sheet payload. A section holds a list of named function items, each with
 * raw JSON content, plus a list of dates and day indexes. Every class overrides equals to compare
 * its fields by value.
 */
package com.didiglobal.driver.component.bottomsheet.entity

import com.didiglobal.driver.core.support.nmodel.NBannerResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BottomSheetResponse : NBannerResponse() {

    @SerializedName("data")
    val data: BottomSheetSection? = null

    /**
     * Equal only when this data is non-null and equals the other's data; a null data never
     * matches, not even another null.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BottomSheetResponse) {
            data?.let {
                return it == other.data
            }
        }
        return false
    }


    class DateBean() : Serializable {
        @SerializedName("timestamp")
        private val timestamp: Long? = null

        @SerializedName("date")
        val date: String? = null

        @SerializedName("date_display")
        val dateDisplay: String? = null

        @SerializedName("weekday_display")
        val weekdayDisplay: String? = null

        override fun equals(other: Any?): Boolean {
            if (other is DateBean) {
                // Two dates match only if all four fields, including the private timestamp, are
                // equal.
                return date == other.date && timestamp == other.timestamp
                        && weekdayDisplay == other.weekdayDisplay
                        && dateDisplay == other.dateDisplay
            }
            return false
        }

    }

    class BottomSheetSection {

        @SerializedName("func_list")
        val funcList = ArrayList<BottomSheetItem>()

        @SerializedName("date_list")
        val dataList: List<BottomSheetResponse.DateBean>? = null

        @SerializedName("today_index")
        val todayIndex: Int? = 0

        /**
         * On construction todayIndex starts at 0, tomorrowIndex copies that initial value, and
         * queryDateIndex copies tomorrowIndex, so all three start at 0. Later changes to
         * todayIndex are not followed by the other two.
         */
        @SerializedName("tomorrow_index")
        private val tomorrowIndex = todayIndex

        @SerializedName("query_date_index")
        val queryDateIndex = tomorrowIndex

        override fun equals(other: Any?): Boolean {
            if (other is BottomSheetSection) {
                return funcList == other.funcList && dataList == other.dataList
                        && todayIndex == other.todayIndex
                        && tomorrowIndex == other.tomorrowIndex
                        && queryDateIndex == other.queryDateIndex
            }
            return false
        }

    }

    class BottomSheetItem {

        @SerializedName("name")
        val name: String = ""

        @SerializedName("content")
        val content: JsonObject? = null

        override fun equals(other: Any?): Boolean {
            if (other is BottomSheetItem) {
                if (name == other.name) {
                    // A null content makes the item unequal to everything, even to an item with
                    // the same name and null content.
                    content?.let {
                        return it == other.content
                    }
                }
            }
            return false
        }

    }
}
