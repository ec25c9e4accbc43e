/*
 * Gson-mapped destination record that joins an AddrInfo with a non-null remaining-destination
 * count, three optional description strings and an optional list of DestRemainingDesc fragments;
 * no defaults are declared.
 */
package order.destination

import com.google.gson.annotations.SerializedName

data class Destination(
    @SerializedName("addr_info")
    val addrInfo: AddrInfo?,

    @SerializedName("dest_remaining_num")
    val dest_remaining_num: Int,

    @SerializedName("dest_remaining_desc")
    val destRemainingDesc: String?,

    @SerializedName("dest_remaining_extra_desc")
    val destRemainingExtraDesc: String?,

    @SerializedName("dest_remaining_points_desc")
    val destRemainingPointsDesc: String?,

    @SerializedName("dest_remaining_desc_list")
    val destRemainingDescList: ArrayList<DestRemainingDesc>?
)
