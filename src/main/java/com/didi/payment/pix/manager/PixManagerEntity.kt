package com.didi.payment.pix.manager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pix 管理器首页数据
 */

data class PixManagerEntity(
    @SerializedName("keyListSection")
    val keyListSection: KeyListSection? = null,
    @SerializedName("keyRegisterSection")
    val keyRegisterSection: KeyRegisterSection? = null,
    @SerializedName("keyExtendSection")
    val keyExtendSection: KeyExtendSection? = null
) : Serializable
