/*
 * Groups a numeric verification type with card info, display texts and regex rules for one
 * verification step. Gson fills each nullable field from its JSON key.
 */
package com.didi.global.fintech.cashier.base.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Its "verifyType" key is camelCase while the other keys are snake_case. Java serialization of
 * this object needs each non-null nested object, ButtonTitleDesc included, to be Serializable.
 */
data class UnionPayVerifyModel (
    /**
     * 验证类型
     */
    @SerializedName("verifyType") var verifyType: Int? = null,
    //卡信息
    @SerializedName("extra_info") var extraInfo: UnionPayExtraInfo? = null,
    //文案
    @SerializedName("title_desc") var titleDesc: ButtonTitleDesc? = null,
    //校验规则正则
    @SerializedName("verify_rule") var verifyRule: VerifyRule? = null
):Serializable
