/*
 * Loads the payment channel list and publishes it as LiveData, with a title item added in front.
 * onStart turns loading on and clears the error flag, and onComplete turns loading off. A response
 * with items yields a new list: the header, then the items in their response order. That is
 * followed by an exposure event. A missing or empty item list takes the failure path, which sets
 * isNetErrorLD.
 */
package com.didi.payment.creditcard.registersign

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.base.net.WNetCallBack
import com.didi.payment.creditcard.global.card.base.CardBaseVM
import com.didi.payment.creditcard.global.model.CreditCardModel
import com.didi.payment.creditcard.registersign.model.RegisterSignListResp
import java.io.IOException

class GlobalRegisterSignListVM(application: Application) : CardBaseVM(application) {

    /**
     * Created on the first access, in loadData.
     */
    val netModel by lazy {
        CreditCardModel(application)
    }
    /**
     * Set by the activity before loadData; here it is used only for tracking.
     */
    var resourceId: String? = null

    val dataLst = MutableLiveData<ArrayList<RegisterSignListResp.ItemData>>()


    override fun loadData() {
        netModel.queryPaymentMethodList(object : WNetCallBack<RegisterSignListResp>() {
            override fun onFailure(e: IOException?) {
                super.onFailure(e)
                isNetErrorLD.value = true
            }

            override fun onStart() {
                isLoadingLD.value = true
                isNetErrorLD.value = false
            }

            override fun onSuccess(response: RegisterSignListResp) {
                super.onSuccess(response)
                // For example, three items give a list of four, with the header at index 0.
                val respList = response.data?.items
                if (!respList.isNullOrEmpty()) {
                    val dataLst = ArrayList<RegisterSignListResp.ItemData>()

                    val item = RegisterSignListResp.ItemData()
                    item.viewType = GlobalRegisterSignListAdapter.ITEM_TYPE_TITLE
                    item.name = response.data?.title ?: ""
                    dataLst.add(item)

                    for (data in respList) {
                        dataLst.add(data)
                    }
                    this@GlobalRegisterSignListVM.dataLst.value = dataLst

                    // Receives the raw items, so the header is not part of the tracked ids.
                    RegisterSignUT.pageSW(response.data?.items, resourceId)
                } else {
                    // An empty result reuses the network-error path; super.onFailure receives
                    // null.
                    onFailure(null)
                }

            }

            override fun onComplete() {
                isLoadingLD.value = false
            }
        })
    }
}
