/*
 * Gson-mapped internal wrapper for a nullable string list under the "lists" key.
 */
package com.didiglobal.pay.valmerex.util

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal data class ApiListModel(
        @SerializedName("lists")
        var lists: List<String>? = null

) : Serializable
