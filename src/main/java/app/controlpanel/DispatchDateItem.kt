/*
 * Holds one dispatch-time entry that Gson fills from the serialized names below, with restTime as
 * the only mutable field. Callers use isAvailable to decide whether the entry can be shown,
 * getRestTimeText to format the remaining time, and isSameItem to match it against an earlier
 * entry while ignoring its interval and remaining time.
 */
package app.controlpanel

import com.google.gson.annotations.SerializedName
import format.DistanceFormatter

class DispatchDateItem(
    @SerializedName("intervalTime")
    private val intervalTime: Int = 0,

    @SerializedName("text")
    private val text: String = "",

    @SerializedName("restTime")
    @Volatile
    private var restTime: Int = 0,

    @SerializedName("scene")
    private val scene: String = "",

    @SerializedName("showType")
    private val showType: Int = 0
) {
    fun getText(): String {
        return text
    }

    fun getRestTime(): Int {
        return restTime
    }

    fun setRestTime(restTime: Int) {
        this.restTime = restTime
    }

    fun getScene(): String {
        return scene
    }

    fun getShowType(): Int {
        return showType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DispatchDateItem

        if (intervalTime != other.intervalTime) return false
        if (text != other.text) return false
        if (restTime != other.restTime) return false
        if (scene != other.scene) return false
        if (showType != other.showType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = intervalTime
        result = 31 * result + text.hashCode()
        result = 31 * result + restTime
        result = 31 * result + scene.hashCode()
        result = 31 * result + showType
        return result
    }

    override fun toString(): String {
        return "DispatchDateItem(intervalTime=$intervalTime, text=$text, restTime=$restTime, scene=$scene, showType=$showType)"
    }

    fun getRestTimeText(): String {
        // Rounds up to a whole multiple of 60 before formatting, so 61 becomes (61+59)/60*60 = 120
        // and 60 stays 60. Zero gives a single space instead.
        return if (restTime == 0) " " else DistanceFormatter.instance().format(((restTime + 59) / 60 * 60).toLong())
    }

    fun isAvailable(): Boolean {
        return text.isNotEmpty() && restTime > 0
    }

    fun isSameItem(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        val preItem = other as DispatchDateItem

        if (text != preItem.text) return false
        if (scene != preItem.scene) return false
        if (showType != preItem.showType) return false

        return true
    }
}
