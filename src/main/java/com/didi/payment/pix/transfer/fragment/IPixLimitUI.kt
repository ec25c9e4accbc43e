package com.didi.payment.pix.transfer.fragment

import com.didi.payment.wallet.global.enums.PaymentType
import daterange.DateRangeImpl as j_2

/**
 * Description : 超限ui交互
 */
interface IPixLimitUI {

    /**
     * Description :开启弹窗，该弹窗只支持埋点，可能支持按钮和上报，如需要其他功能则不应该用该方法
     * @param page 指定page
     * @param refresh 是否刷新余额信息
     * @param btnClick 点击按钮回调
     * @param extParas 额外参数
     * @param delay 延迟
     */
    fun execute(
        page : String? = null,
        refresh : Boolean = true,
        btnClick: (() -> Unit)? = null,
        title: String? = null,
        message: String? = null,
        extParas: Map<String, Any?>? = null,
        delay: Long = 0L,
        hasClearDialog: Boolean = false,
    )

    /**
     * A limit's warning beside the amount (with the tracking of its button and of its tap), or, with
     * isAmountMatch, the amount within the limits.
     */
    fun execute(
        warning: String? = null,
        bt: String? = null,
        ck: String? = null,
        attrs: Map<String, Any>? = null,
        onClick: (() -> Unit)? = null,
        enabled: Boolean = true,
        amount: Long = 0L,
        isAmountMatch: Boolean = false,
    )

    /**
     * A limit's text under the amount, whose tap runs click (tracked as track when shown and as
     * trackClick when tapped); setAmount tells whether the amount typed may still be sent.
     */
    fun execute(
        text: String? = null,
        click: (() -> Unit)? = null,
        track: String? = null,
        trackClick: String? = null,
        trackInfo: Map<String, Any?>? = null,
        currentInput: Long = 0L,
        setAmount: Boolean = false,
    )

    /**
     * 设置刷新标识符
     */
    fun setRefreshFlag(refresh: Boolean)

    /**
     * Description : 刷新
     */
    fun refresh()

    /**
     * Description :获取提现日期
     */
    fun getSchedulePaymentDateRange(payTimeStamp: Long): j_2?

    /**
     * Description :切换支付方式
     */
    fun switchRadioStatus(paymentType: PaymentType?, scheduleSupport : Boolean)

    /**
     * The amount within the payment channels' limits: the page's pay modes and button for it. The
     * amount defaults to 0, and the flags default to false, so callers pass only the states that
     * apply.
     */
    fun handleViewStatus(
        amount: Long = 0, isSchedule: Boolean = false,
        isClick: Boolean = false, isSetAmount: Boolean = false,
    )

    /**
     * Attributes attached to tracking events raised from this page.
     */
    fun getPageOmegaAttr() : Map<String, Any>
}
