/*
 * Builds ResultTipData values that describe the result tip of a sign or unsign flow: a status
 * code, a title, content and up to two buttons, each with text and an action string. Each factory
 * fixes the status and fills default text from context strings, so a null context leaves those
 * fields null. Button actions are either the TIP_BTN_ACTION constants, null or values passed in by
 * the caller.
 */
package com.didi.payment.base.sign.utils

import com.didi.payment.base.R
import android.content.Context
import android.text.TextUtils

object ResultTipDataFactory {

    /**
     * These are action strings for firstBtnAction or secondBtnAction. The factories themselves
     * choose only retry and close; any other value comes from caller arguments.
     */
    const val TIP_BTN_ACTION_RETRY = "retry"
    const val TIP_BTN_ACTION_CLOSE = "close"
    const val TIP_BTN_ACTION_CONTACT = "contact"
    const val TIP_BTN_ACTION_GOTO_PAY = "action_goto_pay"

    /**
     * Status is fixed per factory: 0 from newSucData, 1 from the sign-failure builders, 2 from
     * newOverMaxPollTimesErrData, and -1000 by default for unsign. channelId stays 0 except in
     * newSucData.
     */
    data class ResultTipData(val status: Int,
                             val title: String?,
                             val content: String?,
                             val firstBtnTxt: String?,
                             val firstBtnAction: String?,
                             val secondBtnTxt: String?,
                             val secondBtnAction: String?,
                             val errCode: Int? = null,
                             val serviceCode: String? = null,
                             val channelId: Int = 0
    ) {
        /**
         * Only the identifying and text fields are printed; button texts and actions are left out.
         */
        override fun toString(): String {
            return "channelId = $channelId status = $status errCode = $errCode serviceCode = $serviceCode title = $title content = $content "
        }
    }

    /**
     * A blank title or content (null or empty, per TextUtils.isEmpty) falls back to the
     * sign-failure and network-error strings. For example, title "" gives the sign-failure text
     * when a context is passed and null when the context is null. Button fields pass through
     * unchanged.
     */
    fun newSignErrBizData(context: Context?,
                          title: String?,
                          content: String? = null,
                          firstBtnTxt: String?,
                          firstBtnAction: String? = null,
                          secondBtnTxt: String?,
                          secondBtnAction: String? = null,
                          errCode: Int? = null,
                          serviceCode: String? = null) = ResultTipData(status = 1,
            title = if (TextUtils.isEmpty(title)) context?.getString(R.string.anby_sign_fail_tip) else title,
            content = if (TextUtils.isEmpty(content)) context?.getString(R.string.anby_net_err_tip) else content,
            firstBtnTxt = firstBtnTxt,
            firstBtnAction = firstBtnAction,
            secondBtnTxt = secondBtnTxt,
            secondBtnAction = secondBtnAction,
            errCode = errCode,
            serviceCode = serviceCode
    )

    /**
     * This is a fixed network-error tip with one confirm button whose action is null, whereas
     * newSignVerifyBizErrData sets close.
     */
    fun newSignNetErrData(context: Context?) = ResultTipData(status = 1,
            title = context?.getString(R.string.anby_sign_fail_tip),
            content = context?.getString(R.string.anby_net_err_tip),
            firstBtnTxt = context?.getString(R.string.anby_confirm),
            firstBtnAction = null,
            secondBtnTxt = null,
            secondBtnAction = null
    )

    /**
     * The content is used as given, with no fallback, so a null content stays null.
     */
    fun newSignVerifyBizErrData(context: Context?, content: String?, errCode: Int?, serviceCode: String?) = ResultTipData(status = 1,
            title = context?.getString(R.string.anby_sign_fail_tip),
            content = content,
            firstBtnTxt = context?.getString(R.string.anby_confirm),
            firstBtnAction = TIP_BTN_ACTION_CLOSE,
            secondBtnTxt = null,
            secondBtnAction = null,
            errCode = errCode,
            serviceCode = serviceCode
    )

    /**
     * The title argument fills content, while the title always comes from the unsign-failure
     * string. An empty firstBtnTxt and firstBtnAction default to the confirm text and close; the
     * second button's fields pass through.
     */
    fun newUnSignBizFailData(context: Context?,
                             status: Int = -1000,
                             title: String? = null,
                             firstBtnTxt: String? = null,
                             firstBtnAction: String? = null,
                             secondBtnTxt: String? = null,
                             secondBtnAction: String? = null,
                             errCode: Int? = null,
                             serviceCode: String? = null) = ResultTipData(status = status,
            title = context?.getString(R.string.anby_unsign_fail_tip),
            content = title,
            firstBtnTxt = if (TextUtils.isEmpty(firstBtnTxt)) context?.getString(R.string.anby_confirm) else firstBtnTxt,
            firstBtnAction = if (TextUtils.isEmpty(firstBtnAction)) TIP_BTN_ACTION_CLOSE else firstBtnAction,
            secondBtnTxt = secondBtnTxt,
            secondBtnAction = secondBtnAction,
            errCode = errCode,
            serviceCode = serviceCode
    )

    /**
     * This has the same shape as newSignNetErrData, but with status -1000 and the unsign-failure
     * title.
     */
    fun newUnSignNetErrData(context: Context?) = ResultTipData(status = -1000,
            title = context?.getString(R.string.anby_unsign_fail_tip),
            content = context?.getString(R.string.anby_net_err_tip),
            firstBtnTxt = context?.getString(R.string.anby_confirm),
            firstBtnAction = null,
            secondBtnTxt = null,
            secondBtnAction = null
    )

    /**
     * The success tip uses empty strings, not null, for title and firstBtnTxt, and it is the only
     * factory that sets channelId.
     */
    fun newSucData(channelId: Int, content: String?) = ResultTipData(status = 0,
            title = "",
            content = content,
            firstBtnTxt = "",
            firstBtnAction = null,
            secondBtnTxt = null,
            secondBtnAction = null,
            channelId = channelId
    )

    /**
     * The first button retries; the second shows the contact text, but its action is null.
     */
    fun newOverMaxPollTimesErrData(context: Context?) = ResultTipData(status = 2,
            title = context?.getString(R.string.anby_sign_fail_tip),
            content = context?.getString(R.string.anby_check_sign_result_more_than_max_time_tip),
            firstBtnTxt = context?.getString(R.string.anby_check_result_again_btn_txt),
            firstBtnAction = TIP_BTN_ACTION_RETRY,
            secondBtnTxt = context?.getString(R.string.anby_contact_kf_btn_txt),
            secondBtnAction = null
    )
}
