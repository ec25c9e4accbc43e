package com.didi.payment.utilities.v2.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoUnpaidModel
import com.didi.payment.utilities.v2.resp.UnpaidInfo
import kotlinx.coroutines.launch

/**
 * The pages of the unpaid bills and of the bill orders for the "more" lists, shared by the
 * order list page's fragments; each answer (null when the request failed) is published as it is.
 */
class BoletoOrderListVM(application: Application) : WBaseViewModel(application) {
    val PAGE_SIZE = 10

    private val netModel by lazy { BoletoV2NetModel(application) }

    val unPaidData = MutableLiveData<BoletoUnpaidModel?>()
    val historyData = MutableLiveData<BoletoUnpaidModel?>()

    fun getUnpaidList(pageNo: Int, pageSize: Int) = load(unPaidData) { netModel.getBoletoUnpaid(pageNo, pageSize) }

    fun getHistoryList(pageNo: Int, pageSize: Int) = load(historyData) { netModel.getHistoryList(pageNo, pageSize) }

    private fun load(target: MutableLiveData<BoletoUnpaidModel?>, request: () -> BoletoUnpaidModel?) {
        viewModelScope.launch {
            isLoading().value = true
            val resp = WalletNet.withContext(this, { request() })
            isLoading().value = false
            target.value = resp
        }
    }

    /**
     * The page's rows: each month's row (unless it is [lastMonth], whose row the list already
     * shows) followed by that month's bills.
     */
    fun combineData(lastMonth: String, model: BoletoUnpaidModel?): List<UnpaidInfo> {
        val rows = mutableListOf<UnpaidInfo>()
        model?.data?.bills?.forEach { bill ->
            if (!bill.month.isNullOrEmpty() && bill.month != lastMonth) {
                rows.add(UnpaidInfo(month = bill.month))
            }
            bill.boletoOrderInfoList?.let { rows.addAll(it) }
        }
        return rows
    }
}
