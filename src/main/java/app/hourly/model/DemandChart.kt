/*
 * Gson model for a chart that nests a title, one city curve, that curve's groups and each group's
 * CurvePoint list. Every class overrides equals and hashCode field by field. List fields compare
 * element by element in order through ArrayList equality, so two charts are equal only when every
 * nested group and point matches.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

class DemandChart {
    @SerializedName("demand_curve")
    var demandCurve: CityDemandCurve? = null

    @SerializedName("title")
    var title: String? = ""

    class CityDemandCurve {
        @SerializedName("city_name")
        var cityName: String? = ""//标题

        @SerializedName("color")
        private var color: String? = ""//颜色

        @SerializedName("alpha")
        private var alpha = 255//透明度 0-255

        @SerializedName("curve_list")
        var curveList = ArrayList<CurveGroup>() //曲线列表

        @SerializedName("desc_list")
        var descList = ArrayList<String>()//下面说明

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CityDemandCurve) return false

            if (cityName != other.cityName) return false
            // The private color and alpha still decide equality, so curves that differ only in
            // colour or transparency are unequal.
            if (color != other.color) return false
            if (alpha != other.alpha) return false
            if (curveList != other.curveList) return false
            if (descList != other.descList) return false

            return true
        }

        /**
         * Kotlin's hashCode on a nullable receiver returns 0 for null, so a null cityName or color
         * adds 0 instead of throwing.
         */
        override fun hashCode(): Int {
            var result = cityName.hashCode()
            result = 31 * result + color.hashCode()
            result = 31 * result + alpha
            result = 31 * result + curveList.hashCode()
            result = 31 * result + descList.hashCode()
            return result
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DemandChart) return false

        if (title != other.title) return false
        if (demandCurve != other.demandCurve) return false

        return true
    }

    /**
     * A null title or demandCurve adds 0 here for the same reason, while a present curve hashes
     * its whole nested tree of groups and points.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + demandCurve.hashCode()
        return result
    }

    /**
     * One curve's description, an integer position and its ordered points; reordering the points
     * makes two otherwise identical groups unequal.
     */
    class CurveGroup {
        @SerializedName("desc")
        var desc = ""//备注

        @SerializedName("current_index")
        var currentIndex = 0//当前时间点位置

        @SerializedName("points")
        var points = ArrayList<CurvePoint>()//曲线上的点

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurveGroup) return false

            if (desc != other.desc) return false
            if (currentIndex != other.currentIndex) return false
            if (points != other.points) return false

            return true
        }

        override fun hashCode(): Int {
            var result = desc.hashCode()
            result = 31 * result + currentIndex
            result = 31 * result + points.hashCode()
            return result
        }
    }
}
