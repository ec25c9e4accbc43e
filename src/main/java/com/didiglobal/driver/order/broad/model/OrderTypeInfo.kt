/*
 * Holds an order type's display name, read from the JSON key type_name.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class OrderTypeInfo(
        @SerializedName("type_name") val name: String? = null
)
