/*
 * Loads the Pix key management data through PixNetModel and publishes it to the screen through
 * LiveData. Each request sets the loading flag on start and clears it on completion. A success
 * posts the response data, and a failure posts null and logs the error.
 */
package com.didi.payment.pix.manager

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.didi.payment.commonsdk.net.WNetCallback
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.ut.log.FinLogUT

import java.io.IOException

class PixManagerListVM(application: Application) : WBaseViewModel(application) {
    private val netModel = PixNetModel(application)

    val pixKeyListData = MutableLiveData<PixManagerEntity>()

    override fun loadData() {
        netModel.getPixManagerListData(object : WNetCallback<PixManagerEntityResp>() {
            override fun onFailure(e: IOException?) {
                super.onFailure(e)
                // Posting null on failure lets the observer skip the update, so the screen keeps
                // what it showed before.
                pixKeyListData.value = null
                FinLogUT.logErrorAndTask("fin_PixManagerListVM_loadData_home_filed", e)
            }

            override fun onSuccess(t: PixManagerEntityResp) {
                super.onSuccess(t)
                pixKeyListData.value = t.data
            }

            override fun onComplete() {
                isLoading().value = false
            }

            override fun onStart() {
                isLoading().value = true
            }
        })
    }
}
