package com.didiglobal.teemo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 错误码提取配置
 */
data class ErrData(

        @SerializedName("errNoPath")
        var errNoPath: String?,

        @SerializedName("errMsgPath")
        var errMsgPath: String?

): Serializable
