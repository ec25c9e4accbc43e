/*
 * Gson model for a bargain update; every field is nullable and stays null when its key is absent.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * bargainingOptions can be null or can hold null entries, so check both before use.
 */
class BargainData(
    @SerializedName("key")
    private var key: String? = null,
    @SerializedName("bargain_info")
    var bargainInfoNew: OrderWaitInfo? = null, // 议价更新内容
    @SerializedName("strive_order")
    private var strive_order: StriveOrder? = null,
    
    @SerializedName("bargaining_options")
    var bargainingOptions: List<BargainingOptions?>? = null,
    @SerializedName("other_option_info")
    var otherOptionInfo: OtherOptionInfo? = null

)
