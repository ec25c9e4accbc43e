/*
 * Holds a gas station record that Gson deserializes from a station list response, plus three
 * mutable fields that the JSON does not name. Every constructor parameter has a default, so Kotlin
 * emits a no-arg constructor, and any key absent from the JSON keeps its default here.
 */
package app.gasstation

import app.hourly.model.ContentInfo

import com.google.gson.annotations.SerializedName

data class GasStationEntity(@SerializedName("address") val address: String? = null,
                            @SerializedName("cnpj") val cnpj: String? = null,
                            @SerializedName("coupon_discount") val couponDiscount: String? = null,
                            @SerializedName("discount_price") val discountPrice: List<String>? = null,
                            @SerializedName("discount_price_with_unit") val discountPriceHasUnit: String = "",
                            @SerializedName("distance") val distance: String? = null,
                            @SerializedName("station_id") val stationId: Int? = 0,
                            @SerializedName("lat") val lat: Double? = 0.0,
                            @SerializedName("lng") val lng: Double? = 0.0,
                            @SerializedName("logo") val logo: String? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("original_price") val originalPrice: List<String>? = null,
                            @SerializedName("station_discount") val stationDiscount: String? = null,
                            @SerializedName("tags_to_terminal") val tags: List<ContentInfo>? = null,
                            @SerializedName("discount_display") val discountList: List<DiscountItem>? = null,
                            @SerializedName("station_detail_text") val detailText: String? = null,
                            @SerializedName("station_detail_link") val detailUrl: String? = null,
                            var isClicked: Boolean = false,
                            var markerTag: String? = null,
                            var naviDistance: String? = null,
                            @SerializedName("trip_discount") val tripDiscount: String? = null  // 优惠金额
)
