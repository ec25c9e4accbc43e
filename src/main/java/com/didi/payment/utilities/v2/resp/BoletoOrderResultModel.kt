/*
 * Describes the result of a boleto order as a response whose payload is OrderDetail, holding
 * status codes, detail lists and optional UI sections such as a header, buttons and resource
 * placements. getEntryList turns the two item lists into titled sections. getStatusImg folds the
 * boleto status codes into three order states and looks up a drawable for each. valid accepts the
 * detail when either list has content, and ItemModel.getRichKey builds a single style span over an
 * item's text.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.base.finResource.CommonResourceState
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.commonsdk.net.IValidator
import com.didi.payment.commonsdk.net.WBaseRespTemplate
import com.didi.payment.marketing.model.MarketingData
import com.didi.payment.utilities.R
import com.didi.payment.wallet.global.model.resp.model.WalletOperationSection
import java.io.Serializable
import app.util11.CollectionChecks

class BoletoOrderResultModel : WBaseRespTemplate<BoletoOrderResultModel.OrderDetail>() {
    companion object {
        /**
         * Order-level states used only as keys of statusImgMap; getStatusImg folds the boleto
         * status codes below into these three.
         */
        const val ORDER_STATUS_SUCCESS = 1
        const val ORDER_STATUS_FAIL = 2
        const val ORDER_STATUS_PENDING = 3
        /**
         * Boleto status codes as held in boletoStatus; the two sets share numbers, so 3 here means
         * failed and refunding, not pending.
         */
        const val STATUS_PROCESSING_PAID = 0
        const val STATUS_SUCCESS = 1// 成功
        const val STATUS_FAIL = 2// 失败
        const val STATUS_FAIL_REFUNDING = 3 // 失败，退款中
        const val STATUS_FAIL_REFUNDED = 4 // 失败，已退款
        const val STATUS_CREATE = 6 //待支付

        /**
         * Declared as var, so reassigning it changes the icons that getStatusImg returns for every
         * OrderDetail.
         */
        var statusImgMap = mapOf(
            Pair(ORDER_STATUS_SUCCESS, R.drawable.v2_icon_boleto_success),
            Pair(ORDER_STATUS_FAIL, R.drawable.v2_icon_boleto_fail),
            Pair(ORDER_STATUS_PENDING, R.drawable.v2_icon_boleto_processing_paid)
        )

    }

    class OrderDetail : Serializable, IValidator {
        var orderId: String = ""
        var amount: String = ""

        /**
         * Private and read only through canShare; it is separate from the public share field.
         */
        private var boletoOrderShare: Boolean = false

        var currencySymbol: String = ""

        var outTradeId: String = ""

        var orderType: String = ""

        var tripStatus: String = ""

        var boletoStatus: Int = 0

        var cancelTitle: String? = null
        var cancelSubTitle: String? = null

        var paymentType: Int = 0

        var share: Boolean = false

        var shareBannerText: String = ""
        //是否有boleto分期，0为无，1为有
        var hasBoletoInstallment: String = "0"

        var rechargeStatementTitle: String = ""

        var payeeStatementTitle: String = ""

        var boletoDetailTitle: String = ""

        var transactionDetail: List<ItemModel> = listOf()

        var boletoDetail: List<ItemModel> = listOf()
        // boleto是否设置自动扣款，1 已设置自动扣款 0 未设置自动扣款
        var isSetScheduleSuccess: String = "0"

        var commonResourceState: CommonResourceState? = null

        var resourceLocationSection: ResourceLocationSection? = null

        var expirationReminder: List<String>? = null
        var headerSection: BoletoResultHeaderSection? = null
        var panelSection: WalletOperationSection? = null
        var ruleLimitDetail: RuleLimitDetailVo? = null
        var bottomCancelButton: Button? = null

        // 底部单按钮
        var bottomButton: Button? = null

        /**
         * Builds up to two sections in fixed order: transaction details under
         * rechargeStatementTitle first, then boleto details under boletoDetailTitle. An empty list
         * adds no section, so when both are empty the result is an empty list.
         */
        fun getEntryList(): List<SectionEntry> {
            val result = mutableListOf<SectionEntry>()

            if (transactionDetail.isNotEmpty()) {
                val entry = SectionEntry()
                entry.title = rechargeStatementTitle
                entry.list = transactionDetail
                result.add(entry)
            }

            if (boletoDetail.isNotEmpty()) {
                val entry = SectionEntry()
                entry.title = boletoDetailTitle
                entry.list = boletoDetail
                result.add(entry)
            }
            return result
        }

        /**
         * Maps a boleto status to an order state and returns that state's drawable. For example,
         * STATUS_FAIL_REFUNDING (3) becomes ORDER_STATUS_FAIL (2) and yields the fail icon, while
         * STATUS_CREATE (6) shows the processing icon, like STATUS_PROCESSING_PAID (0). Any
         * unlisted code, such as 5, falls back to the success icon. Null comes back only if
         * statusImgMap lacks the chosen key.
         */
        fun getStatusImg(status: Int): Int? {
            val targetStatus: Int = when (status) {
                STATUS_PROCESSING_PAID -> {
                    ORDER_STATUS_PENDING
                }
                STATUS_SUCCESS -> {
                    ORDER_STATUS_SUCCESS
                }
                STATUS_FAIL_REFUNDING, STATUS_FAIL_REFUNDED, STATUS_FAIL -> {
                    ORDER_STATUS_FAIL
                }
                STATUS_CREATE -> {
                    ORDER_STATUS_PENDING
                }

                else -> {
                    ORDER_STATUS_SUCCESS
                }
            }
            return statusImgMap[targetStatus]
        }

        /**
         * Valid when at least one of the two lists that getEntryList turns into sections is
         * non-empty according to CollectionChecks.
         */
        override fun valid(): Boolean {
            return !CollectionChecks.isCollectionEmpty(transactionDetail) || !CollectionChecks.isCollectionEmpty(boletoDetail)

        }

        fun canShare(): Boolean {
            return boletoOrderShare
        }
    }

    /**
     * Style values, including isBold, are carried as nullable strings, unlike ItemModel, which
     * uses a Boolean; only link is non-null.
     */
    class Button : Serializable {
        var text: String? = ""
        var color: String? = ""
        var bgColor: String? = ""
        var isBold: String? = ""
        var link: String = ""
    }

    class BoletoResultHeaderSection : Serializable {
        // boleto状态标签
        var subTitle: String? = null
        // boleto状态标签字色
        var subTitleColor: String? = null
        // boleto状态标签背景色
        var subTitleBgColor: String? = null
        // 支付成功xx$
        var title: String? = null
    }

    class ResourceLocationSection : Serializable {
        var bannerUseNew: Boolean = false
        var popupWindowUseNew: Boolean = false
        var resourceLocationData: List<MarketingData>? = null
        var bannerResourceCodes: List<String>? = null
        var popupWindowResourceCode: String? = null
    }

    class RuleLimitDetailVo : Serializable {
        var text: String? = null
        // deeplink
        var link: String? = null
    }

    /**
     * Created by getEntryList, pairing a section title with the items listed under it.
     */
    class SectionEntry : Serializable {
        var title: String = ""
        var list: List<ItemModel> = listOf()
    }

    class ItemModel : Serializable {
        var title: String? = null
        var value: String? = null
        var color: String? = null
        var throughValue: String? = null
        var bgColor: String? = null
        var showMode: Int? = null

        var isBold: Boolean = false

        /**
         * Returns a single style span over the whole text. With null or empty content the span
         * keeps PayEvleDex's default start and length, but bold and color are still set.
         */
        fun getRichKey(content: String?): PayEvleDex {
            val evleDex = PayEvleDex()
            evleDex.text = content

            val list = mutableListOf<PayEvleDex.EvleDex>()
            val info = PayEvleDex.EvleDex()
            // PayEvleDex takes bold as an integer flag, 1 or 0.
            info.bold = if (isBold)1 else 0
            info.color = color
            // Start and length are set only for non-empty content; for example, "R$ 10" gives
            // start 0 and length 5.
            if (!content.isNullOrEmpty()) {
                info.start = 0
                info.length = content.length
            }
            list.add(info)
            evleDex.infoList = list
            return evleDex
        }
    }
}
