/*
 * Serializable boleto screen response. It holds head, DDA, bottom and pay-entrance sections,
 * unpaid and history bill lists with more-available flags, freeze data, and task and activity ids,
 * all defaulting to null.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData
import com.didi.payment.marketing.model.ResourceLocationSection
import java.io.Serializable

data class BoletoData(
    var ddaLocationPage: DDAPage? = null,
    var bottomLocationPage: ResourceLocationSection? = null,
    var unPaidList: List<UnpaidInfo>? = null,
    var historyList: List<UnpaidInfo>? = null,
    var headLocationPage: HeadPage? = null,
    var payEntrancePage: List<PayPage>? = null,
    var hasMoreUnpaidBill: Boolean? = null,
    var hasMoreHistoryBill: Boolean? = null,
    var freezeSection: AccountFreezeData? = null,
    val task_id: String? = null,
    val activity_id: String? = null
):Serializable
