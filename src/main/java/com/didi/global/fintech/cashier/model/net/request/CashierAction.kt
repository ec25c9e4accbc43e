package com.didi.global.fintech.cashier.model.net.request

import com.didi.global.fintech.cashier.base.common.model.CvvVerifyModel
import com.didi.global.fintech.cashier.base.common.model.Result3DSModel
import com.didi.global.fintech.cashier.base.common.model.UnionPayVerifyModel
import com.didi.global.fintech.cashier.model.net.response.pix.PixOfficialLinkItem
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A step that the cashier server asks the app to take (open a page, verify, pay...): its name and
 * the data that the step's handler reads.
 */
class CashierAction : Serializable {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("action_data")
    var actionData: ActionData? = null

    fun updateCardInfo(): Boolean = action == "update_card_info"

    fun password(): Boolean = action == "password"

    fun verify(): Boolean = action == "verify"

    fun pixOpenBank(): Boolean = action == "pix_openbanking"

    fun pixOpenBankConfirm(): Boolean = action == "pix_openbanking_confirm"

    fun pix(): Boolean = action == "pix_code"

    /** Which form the Pix code is shown in: "1" is the copy-code page. */
    fun pixVersion(): String? = actionData?.pixVersion

    fun pixCode(): String? = actionData?.pixCode

    companion object {
        /** An open_url action for the given link (terms, bank details, marketing). */
        @JvmStatic
        fun insOpenUrl(url: String?): CashierAction = CashierAction().apply {
            action = "open_url"
            actionData = ActionData().also { it.url = url }
        }
    }

    class ActionData : Serializable {
        @SerializedName("product_id")
        var productId: String? = null

        /** The page that an open_url (or unlock_card) action opens. */
        @SerializedName("url")
        var url: String? = null

        /** Pix open banking: the bank the user picked (id, name, logo). */
        @SerializedName("org_id")
        var orgId: String? = null

        @SerializedName("org_name")
        var orgName: String? = null

        @SerializedName("org_logo")
        var orgLogo: String? = null

        /** Pix open banking confirm: the payer's CPF as shown, and whether it is sent encrypted. */
        @SerializedName("cpf")
        var cpf: String? = null

        @SerializedName("encrypted")
        var encrypted: Boolean? = null

        /** Pix open banking confirm: the page's rows, terms, explanation, tips and button text. */
        @SerializedName("confirm_items")
        var confirmItems: List<PixOpenBankConfirmItem>? = null

        @SerializedName("pix_term")
        var pixTerm: List<PixOfficialLinkItem>? = null

        @SerializedName("explanation")
        var explanation: String? = null

        @SerializedName("pix_tips")
        var pixTips: String? = null

        @SerializedName("pix_confirm_button")
        var pixConfirmButton: String? = null

        /** Pix code: the code that the payer copies into their bank's app, and how it is shown. */
        @SerializedName("pix_code")
        var pixCode: String? = null

        @SerializedName("pix_version")
        var pixVersion: String? = null

        @SerializedName("card_no")
        var cardNo: String? = null

        /** The verification steps, in the order they run. */
        @SerializedName("orchestration")
        var verifyItems: List<String>? = null

        @SerializedName(value = "sessionId", alternate = ["session_id"])
        var sessionId: String? = null

        @SerializedName("cvv")
        var cvvVerifyModel: CvvVerifyModel? = null

        @SerializedName("atoDomain")
        var atoDomain: RCVAtoDomainResponse? = null

        @SerializedName("result3Ds")
        var result3DS: Result3DSModel? = null

        @SerializedName("unionpayVerify")
        var unionPayVerify: UnionPayVerifyModel? = null

        /** Password action: 1 when the payment password is set (it is verified), 0 when not. */
        @SerializedName("is_set")
        var isSet: Int? = null

        @SerializedName("scene")
        var scene: String? = null

        @SerializedName("pay_session_id")
        var paySessionId: String? = null

        @SerializedName("brand_name")
        var brandName: String? = null

        /** The order's tracking attributes (JSON). */
        @SerializedName("omega_info")
        var omegaInfo: String? = null
    }
}
