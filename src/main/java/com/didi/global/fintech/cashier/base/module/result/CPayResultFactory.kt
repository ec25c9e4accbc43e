/*
 * Builds CPayResult values for each payment outcome the cashier reports: success, API failure, 3DS
 * cancel or failure, network and wait timeouts, card verification failure or cancel, password
 * failure and random-verify failure. Each builder fixes a status, a source system string, a
 * numeric error code and a customer service code. Most builders pass the message through
 * getErrMsgWrapper, which appends the service code in parentheses. Builders that take a Context
 * read localized text from string resources.
 */
package com.didi.global.fintech.cashier.base.module.result

import android.content.Context
import android.text.TextUtils
import com.didi.global.fintech.cashier.base.R.string as IAccountKitR
import global.didi.pay.threeds.network.model.ThreedsError

/**
 * 支付结果工厂类
 */
object CPayResultFactory {

    private const val CUSTOMER_CODE_NATIVE_FAIL =
        "NT1000"
    private const val CUSTOMER_CODE_NATIVE_PADDING =
        "NT2000"

    /**
     * 接口请求失败；未传入的字段使用默认值
     */
    fun newApiFailResult(
        context: Context,
        paySt: CPayStatus?,
        channel: String?,
        errCode: Int?,
        errContent: String?,
        ccCode: String?,
    ): CPayResult {
        // The code is resolved once so the default message and customerServiceCode carry the same
        // value; a null ccCode yields "<fail msg>(NT1000)".
        val serviceCode = ccCode ?: CUSTOMER_CODE_NATIVE_FAIL
        // Each null argument falls back on its own: status FAIL, system "cashier-api", code -20000
        // and a localized message. A supplied errContent is used as is, without any code suffix.
        return CPayResult(
            paySt ?: CPayStatus.FAIL,
            channel ?: "cashier-api",
            errCode ?: -20000,
            errContent ?: getErrMsgWrapper(
                msg = context.getString(IAccountKitR.cashier_payment_fail_msg),
                code = serviceCode
            ),
            customerServiceCode = serviceCode
        )
    }

    /**
     * 创建支付成功的结果
     */
    fun newSuccessResult(): CPayResult {
        return CPayResult(
            payStatus = CPayStatus.SUCCESS,
            system = "cashier-sdk",
            errCode = 1,
            errMsg = "",
            customerServiceCode = ""
        )
    }

    /**
     * 创建已取消的支付结果
     */
    fun new3DSCancelResult(payChannelId: String?, errorMsg: String?): CPayResult {
        // The channel id doubles as the service code; a null id becomes empty, so the message
        // stays unwrapped.
        val channelId = payChannelId ?: ""
        return CPayResult(
            payStatus = CPayStatus.CANCEL,
            system = "cashier-sdk",
            errCode = -10001,
            errMsg = getErrMsgWrapper(errorMsg ?: "", channelId),
            customerServiceCode = channelId
        )
    }

    /**
     * 创建已失败的支付结果
     */
    fun new3DSFailResult(errorCode: String?, errorMsg: String?): CPayResult {
        // A null errorCode takes the unknown-error code from ThreedsError; the next line turns any
        // remaining null into an empty string.
        val code = errorCode ?: ThreedsError.UNKNOWN_ERROR.errCode
        val customerServiceCode = code ?: ""

        // The message falls back from the caller's text, to the unknown-error detail, to an empty
        // string.
        val msg = errorMsg ?: ThreedsError.UNKNOWN_ERROR.errDetail ?: ""
        return CPayResult(
            payStatus = CPayStatus.FAIL,
            system = "cashier-sdk",
            errCode = -10002,
            errMsg = getErrMsgWrapper(msg, customerServiceCode),
            customerServiceCode = customerServiceCode
        )
    }

    /**
     * 网络异常，支付结果待定
     */
    fun newNetErrResult(context: Context): CPayResult {
        return CPayResult(
            payStatus = CPayStatus.PENDING,
            system = "cashier-sdk",
            errCode = -20001,
            errMsg = getErrMsgWrapper(context.getString(IAccountKitR.cashier_time_out), CUSTOMER_CODE_NATIVE_PADDING),
            customerServiceCode = CUSTOMER_CODE_NATIVE_PADDING
        )
    }

    /**
     * 支付处理中的结果
     */
    fun newPaddingResult(context: Context): CPayResult {
        // Status, message and service code match newNetErrResult and newMaxWaitTimeOutResult; only
        // errCode -20004 tells this result apart.
        return CPayResult(
            payStatus = CPayStatus.PENDING,
            system = "cashier-sdk",
            errCode = -20004,
            errMsg = getErrMsgWrapper(context.getString(IAccountKitR.cashier_time_out), CUSTOMER_CODE_NATIVE_PADDING),
            customerServiceCode = CUSTOMER_CODE_NATIVE_PADDING
        )
    }

    /**
     * Appends the code in parentheses unless it is null or empty: ("Failed", "V0001") gives
     * "Failed(V0001)", while ("Failed", "") gives "Failed".
     */
    private fun getErrMsgWrapper(msg: String, code: String?): String {
        if (TextUtils.isEmpty(code)) {
            return msg
        }
        return "$msg($code)"
    }

    /**
     * 卡校验失败
     */
    fun newMultiVerifyFailResult(context: Context): CPayResult {
        return CPayResult(
            CPayStatus.FAIL,
            "cashier-sdk",
            -10800,
            getErrMsgWrapper(
                context.getString(IAccountKitR.cashier_card_verify_fail_tip),
                "V0001"
            ),
            "V0001"
        )
    }

    /**
     * 卡校验被用户取消
     */
    fun newMultiVerifyCancelResult(context: Context, type: String): CPayResult {
        // Only the exact type "unionpayVerify" selects A2500, -10802 and the card-verify cancel
        // text. Any other string gives V0002, -10801 and the generic user-cancel text.
        val serviceCode = if (type == "unionpayVerify") "A2500" else "V0002"
        val errCode = if (type == "unionpayVerify") -10802 else -10801
        val errMsg = if (type == "unionpayVerify")
            context.applicationContext.getString(IAccountKitR.one_pay_card_verify_cancel_msg)
        else context.applicationContext.getString(IAccountKitR.cashier_page_tip_user_cancel)

        return CPayResult(
            CPayStatus.CANCEL,
            "cashier-sdk",
            errCode,
            getErrMsgWrapper(
                errMsg,
                serviceCode
            ),
            serviceCode
        )
    }

    /**
     * The empty code leaves the fixed, unlocalized message "PASSWORD FAIL" without a suffix.
     */
    fun newPwdFailResult(): CPayResult {
        return CPayResult(
            CPayStatus.FAIL,
            "cashier-sdk",
            -10301,
            getErrMsgWrapper("PASSWORD FAIL", ""),
            ""
        )
    }

    fun newRandomVerifyFailResult(context: Context, errCode: Int, errInfo: String?): CPayResult {
        // A null errInfo uses the localized bank-verify mismatch text. The message always gets the
        // suffix "(A0003)", and the caller's errCode is passed through unchanged under system
        // "random-verify".
        val errorTip = errInfo ?: context.getString(IAccountKitR.cashier_bank_verify_not_match_error)
        return CPayResult(
            CPayStatus.FAIL,
            "random-verify",
            errCode,
            getErrMsgWrapper(errorTip, "A0003"),
            "A0003")
    }

    /**
     * 等待支付结果超时，支付结果待定
     */
    fun newMaxWaitTimeOutResult(context: Context): CPayResult {
        // This result differs from the other pending results only by errCode -20003.
        return CPayResult(
            payStatus = CPayStatus.PENDING,
            system = "cashier-sdk",
            errCode = -20003,
            errMsg = getErrMsgWrapper(context.getString(IAccountKitR.cashier_time_out), CUSTOMER_CODE_NATIVE_PADDING),
            customerServiceCode = CUSTOMER_CODE_NATIVE_PADDING
        )
    }

}
