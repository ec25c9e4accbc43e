/*
 * Base for deserialized responses: a status string plus optional error_data, where success means
 * status exactly equals "success".
 */
package com.didiglobal.pay.valmerex.net.pojo.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BaseData: Serializable{

    var status: String = ""
        private set


    @SerializedName("error_data")
    var errorData: ErrorData? = null
        private set

    fun isSuccess(): Boolean{
        return status == "success"
    }



}
