/*
 * Gson model for peak-hour data: reminder state, icon and description strings, a jump index, and a
 * list of PeakTip entries that carry time strings and timestamps. Both classes compare every
 * declared field, including private ones. peakTips compares its tips in order through ArrayList
 * equality, and hashCode folds the same fields with a multiplier of 31.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

class PeakHourInfo {
    @SerializedName("title")
    private var title = ""

    @SerializedName("has_set_reminder")
    var hasSetReminder = false

    @SerializedName("peak_tips")
    var peakTips: ArrayList<PeakTip>? = null

    @SerializedName("icon_drawer")
    var iconDrawer :String? = null

    @SerializedName("icon_clock")
    var iconClock :String? = null

    @SerializedName("drawer_desc")
    var drawerDesc :String? = null

    @SerializedName("detail_hour_desc")
    var detailHourDesc :String? = null

    @SerializedName("drawer_hour_desc")
    private var drawerHourDesc :String? = ""

    /**
     * Nullable with a default of 0. If it ends up null, equals treats it as different from 0,
     * while hashCode gives 0 for both, which stays consistent because unequal objects may share a
     * hash.
     */
    @SerializedName("jump_date_index")
    private var jumpDataIndex : Int? = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeakHourInfo) return false

        if (title != other.title) return false
        if (hasSetReminder != other.hasSetReminder) return false
        if (peakTips != other.peakTips) return false
        if (iconDrawer != other.iconDrawer) return false
        if (iconClock != other.iconClock) return false
        if (drawerDesc != other.drawerDesc) return false
        if (detailHourDesc != other.detailHourDesc) return false
        if (drawerHourDesc != other.drawerHourDesc) return false
        if (jumpDataIndex != other.jumpDataIndex) return false


        return true
    }

    /**
     * Each nullable field adds 0 when null, because Kotlin's hashCode on a nullable receiver
     * returns 0; an instance whose nullable fields are all null therefore still hashes without
     * throwing.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + hasSetReminder.hashCode()
        result = 31 * result + (peakTips?.hashCode() ?: 0)
        result = 31 * result + iconDrawer.hashCode() ?:0
        result = 31 * result + iconClock.hashCode() ?: 0
        result = 31 * result + drawerDesc.hashCode() ?:0
        result = 31 * result + detailHourDesc.hashCode() ?:0
        result = 31 * result + drawerHourDesc.hashCode() ?:0
        result = 31 * result + jumpDataIndex.hashCode()?:0
        return result
    }

    /**
     * One tip from peak_tips. All five fields default to empty values and all take part in
     * equality, with both lists compared element by element in order.
     */
    class PeakTip {
        @SerializedName("peak_text")
        private var peakText: String? = ""

        @SerializedName("remind_title")
        var remindTitle: String? = ""

        @SerializedName("type")
        private var type: String? = ""

        @SerializedName("time_list")
        private var timeList: ArrayList<String>? = ArrayList()

        @SerializedName("timestamp_list")
        var timestampList: ArrayList<Long>? = ArrayList()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PeakTip) return false

            if (type != other.type) return false
            if (timeList != other.timeList) return false
            if (timestampList != other.timestampList) return false
            if (peakText != other.peakText) return false
            if (remindTitle != other.remindTitle) return false

            return true
        }

        /**
         * peakText and remindTitle hash through the nullable hashCode extension, so a null value
         * adds 0, just like the explicit elvis branches above.
         */
        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (timeList?.hashCode() ?: 0)
            result = 31 * result + (timestampList?.hashCode() ?: 0)
            result = 31 * result + peakText.hashCode()
            result = 31 * result + remindTitle.hashCode()
            return result
        }
    }
}
