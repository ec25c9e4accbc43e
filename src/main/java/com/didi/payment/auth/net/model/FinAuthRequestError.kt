package com.didi.payment.auth.net.model

import com.didi.payment.auth.R
import java.io.Serializable

/**
 * [title]  错误标题文案
 * [subTitle]  错误详细描述文案
 * [headImageUrl]  错误页面头文图标
 * [button] 错误按钮文案
 * [contactUrl] 获取自助帮助地址
 * [failType] 失败场景
 * [errCode] 错误码
 * [errMsg] 错误信息
 * [headImageRsc] 头文图标
 * [titleRsc] 错误标题文案（直接赋值）
 * [subTitleRsc] 错误详细描述文案（直接赋值）
 * [buttonRsc] 错误按钮文案（直接赋值）
 */
data class FinAuthRequestError(
    val title: String? = null,        // 错误标题文案
    val subTitle: String? = null,     // 错误详细描述文案
    val headImageUrl: String? = null, // 错误页面头文图标
    val button: String? = null,       // 错误按钮文案
    val contactUrl: String? = null,   // 获取自助帮助地址
    val failType: String? = null      // 失败场景
) : Serializable {

    /**
     * Null until newEmptyIns sets both to empty strings or updateRequestResult copies them; not
     * part of equals, hashCode or copy.
     */
    var errCode: String? = null
    var errMsg: String? = null

    /**
     * Built-in fallback resources, fixed for every instance, unlike the server-supplied fields
     * above.
     */
    val headImageRsc = R.drawable.one_pay_fin_auth_expired  // 错误页面头文图标
    val titleRsc = R.string.one_pay_fin_auth_fail_title_r2       // 错误标题文案
    val subTitleRsc = R.string.one_pay_fin_auth_fail_desc_r2     // 错误详细描述文案
    val buttonRsc = R.string.one_pay_fin_auth_fail_button_text_r2 // 错误按钮文案

    /**
     * 构造一个错误码与错误信息为空的实例
     */
    companion object {

        fun newEmptyIns(): FinAuthRequestError {
            val ins = FinAuthRequestError()
            ins.errCode=""
            ins.errMsg=""
            return ins;
        }

    }

    /**
     * A null result clears errCode and errMsg to null, not to empty strings.
     */
    fun updateRequestResult(requestResult: FinAuthRequestResult? = null) {

        errCode = requestResult?.resultCode;
        errMsg = requestResult?.resultMessage
    }

}
