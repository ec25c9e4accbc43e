/*
 * Holds the Gson-mapped model of a JSON payload: a top-level object with a header, a router URL,
 * two integer flags and a recommended-order block. Its nested types carry price text, fee items
 * with light and night styles, and map points. Gson fills each val field by its @SerializedName
 * key after the no-argument constructor has run the field initializers, so keys absent from the
 * JSON keep those initial values. Most nested types compare by value through their own equals and
 * hashCode, but several compare only some of their fields, so two instances can be equal while
 * holding different data.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import java.util.Objects

class BrariNorData {
    class Header {
        @SerializedName("title")
        val title: String? = null

        @SerializedName("link_text")
        val linkText: String? = null
        /**
         * Equal when both title and linkText match, with two nulls counting as a match; hashCode
         * uses the same two fields, so equal headers hash alike.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is Header) {
                return false
            }
            if (title != o.title) {
                return false
            }
            return if (linkText != o.linkText) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(title, linkText)
        }
    }

    class BrariNorItem {
        @SerializedName("text")
        val text: String? = null
        @SerializedName("light_style")
        val lightStyle: BrariNorItemBase? = null

        @SerializedName("night_style")
        val nightStyle: BrariNorItemStyle? = null
        /**
         * Compares only text, so two items with the same text but different lightStyle or
         * nightStyle are equal; this agrees with hashCode, which hashes text alone.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is BrariNorItem) {
                return false
            }
            return if (text != o.text) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(text)
        }
    }

    class BrariNorTag {
        @SerializedName("address_title")
        val addressTitle: String? = null

        @SerializedName("address_desc")
        val addressDesc: String? = null

        @SerializedName("icon_url_light")
        val iconUrlLight: String? = null

        @SerializedName("icon_url_dark")
        val iconUrlDark: String? = null

        @SerializedName("danger_icon")
        val dangerIcon: String? = null
        /**
         * Compares addressDesc, addressTitle and dangerIcon; the two icon URLs are left out, and
         * hashCode hashes the same three fields.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is BrariNorTag) {
                return false
            }
            if (addressDesc != o.addressDesc) {
                return false
            }
            if (addressTitle != o.addressTitle) {
                return false
            }
            return if (dangerIcon != o.dangerIcon) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(addressDesc, addressTitle, dangerIcon)
        }
    }

    /**
     * Has no equals override, so instances compare by identity. This does not affect
     * BrariNorItem equality, which ignores styles.
     */
    class BrariNorItemBase {
        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("bg_color")
        val bgColor: String? = null

        @SerializedName("fg_color")
        val fgColor: String? = null
    }

    /**
     * Same JSON keys as BrariNorItemBase, but a distinct type with identity equality.
     */
    class BrariNorItemStyle {
        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("bg_color")
        val bgColor: String? = null

        @SerializedName("fg_color")
        val fgColor: String? = null
    }

    /**
     * Stays null when the JSON has no header key, and equals then treats two missing headers as a
     * match.
     */
    @SerializedName("header")
    val header: Header? = null

    @SerializedName("recommend_order_info")
    val recommendOrderInfo: BrariNorContent? = null

    @SerializedName("router_url")
    val routerUrl: String? = null

    /**
     * Starts at 0 from the initializer; Gson replaces it only when the JSON carries has_new_order.
     */
    @SerializedName("has_new_order")
    val hasNewOrder: Int? = 0

    /**
     * The initializer copies hasNewOrder while the constructor runs, before Gson reads any JSON,
     * so it starts at 0. If has_recommend_order is absent it stays 0 even when has_new_order is,
     * say, 1.
     */
    @SerializedName("has_recommend_order")
    val hasRecommendOrder: Int? = hasNewOrder
    /**
     * Compares all five top-level fields. header and recommendOrderInfo use their own equals, so
     * fields those ignore, such as item styles or icon URLs, cannot change this result either.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is BrariNorData) {
            return false
        }
        if (header != o.header) {
            return false
        }
        if (hasNewOrder != o.hasNewOrder) {
            return false
        }
        if (routerUrl != o.routerUrl) {
            return false
        }
        if (hasRecommendOrder != o.hasRecommendOrder) {
            return false
        }
        return if (recommendOrderInfo != o.recommendOrderInfo) {
            false
        } else true
    }

    /**
     * Objects.hash folds the fields as 31 times the running result plus each field's hash, with
     * null counting as 0. The value therefore depends on this argument order, and it covers the
     * same fields that equals checks.
     */
    override fun hashCode(): Int {
        return Objects.hash(header, hasNewOrder, routerUrl, hasRecommendOrder, recommendOrderInfo)
    }

    companion object

    class BrariNorDescriptionText {
        @SerializedName("title")
        val title: String? = null
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is BrariNorDescriptionText) {
                return false
            }
            return if (title != o.title) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(title)
        }
    }

    /**
     * Wraps the total_income object; equality and hash pass through to BrariNorDescriptionText,
     * which compares title only.
     */
    class BrariNorDescription {
        @SerializedName("total_income")
        val totalIncome: BrariNorDescriptionText? = null
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is BrariNorDescription) {
                return false
            }
            return if (totalIncome != o.totalIncome) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(totalIncome)
        }
    }

    /**
     * Content of the recommended order. equals and hashCode cover all eight fields, including the
     * private timestamps, so two orders with the same orderId but different timestamps are
     * unequal.
     */
    class BrariNorContent {
        @SerializedName("order_id")
        val orderId: String? = null

        @SerializedName("order_tag")
        val orderTag: String? = null

        @SerializedName("expire_timestamp")
        private val expireTimestamp: Int? = 0

        /**
         * Like hasRecommendOrder, this copies the initial 0 of expireTimestamp at construction,
         * not the value Gson later reads for expire_timestamp.
         */
        @SerializedName("current_timestamp")
        private val currentTimestamp: Int? = expireTimestamp

        @SerializedName("price_info")
        val priceInfo: BrariNorDescription? = null

        @SerializedName("declare_info")
        val declareInfo: BrariNorItem? = null

        /**
         * ArrayList equality compares elements pairwise in order using BrariNorItem equals. Lists
         * holding the same texts in the same order are therefore equal whatever their styles, and
         * a null element matches only null.
         */
        @SerializedName("extra_fee_list")
        val extraFeeList: ArrayList<BrariNorItem?>? = null

        @SerializedName("map_info")
        val mapInfo: BrariNorTags? = null
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is BrariNorContent) {
                return false
            }
            if (orderId != o.orderId) {
                return false
            }
            if (orderTag != o.orderTag) {
                return false
            }
            if (expireTimestamp != o.expireTimestamp) {
                return false
            }
            if (currentTimestamp != o.currentTimestamp) {
                return false
            }
            if (priceInfo != o.priceInfo) {
                return false
            }
            if (declareInfo != o.declareInfo) {
                return false
            }
            if (extraFeeList != o.extraFeeList) {
                return false
            }
            return if (mapInfo != o.mapInfo) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(orderId, orderTag, expireTimestamp, currentTimestamp, priceInfo, declareInfo, extraFeeList, mapInfo)
        }
    }

    /**
     * Wraps the map_points array. Equality follows ArrayList order and BrariNorTag equals, so the
     * same points in a different order make two instances unequal.
     */
    class BrariNorTags {
        @SerializedName("map_points")
        val mapPoints: ArrayList<BrariNorTag?>? = null
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is BrariNorTags) {
                return false
            }
            return if (mapPoints != o.mapPoints) {
                false
            } else true
        }

        override fun hashCode(): Int {
            return Objects.hash(mapPoints)
        }
    }
}
