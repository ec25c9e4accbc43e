/*
 * Fetches the Pix keys available for migration out and publishes them through migrateOutListData.
 * A load runs once from init and again on each loadData call. The request callback drives the
 * inherited isLoading and isNetError flags around the request.
 */
package com.didi.payment.pix.manager.migrate.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.WNetCallback
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixMigrateOutListResp
import java.io.IOException

class PixMigrateListVM(application: Application) : WBaseViewModel(application) {

    private val netModel: PixNetModel = PixNetModel(application)
    val migrateOutListData = MutableLiveData<PixMigrateOutListResp.Data>()

    init {
        loadData()
    }

    override fun loadData() {

        netModel.getPixKeyMigrateOutList(object : WNetCallback<PixMigrateOutListResp>() {
            override fun onFailure(e: IOException?) {
                super.onFailure(e)
                isNetError.value = true
            }
            override fun onStart() {
                isLoading.value = true
                isNetError.value = false
            }

            override fun onSuccess(response: PixMigrateOutListResp) {
                super.onSuccess(response)
                // An empty but non-null items list is still published, and the activity treats it
                // as a reason to close. Only a missing list raises the error flag.
                if (response.data?.items != null) {
                    migrateOutListData.value = response.data
                } else {
                    isNetError.value = true
                }
            }
            override fun onComplete() {
                isLoading.value = false
            }
        })
    }
}
