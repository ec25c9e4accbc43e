package com.didiglobal.teemo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The checks of the requests whose url path ends with path: type tells how the answer gives its
 * error code (1 Bff, 2 gateway, 3 api, as TeemoManager's check types), errData where else it is,
 * and the regex lists what the request's body and query and the answer must hold.
 */
data class NetConfigData(
    @SerializedName("path")
    var path: String?,

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("errData")
    var errData: ErrData?,

    @SerializedName("lamboInfoPath")
    var lamboInfoPath: String?,

    @SerializedName("requestBodyRegex")
    var requestBodyRegex: MutableList<Regx>?,

    @SerializedName("requestQueryRegex")
    var requestQueryRegex: MutableList<Regx>?,

    @SerializedName("responseRegex")
    var responseRegex: MutableList<Regx>?
) : Serializable
