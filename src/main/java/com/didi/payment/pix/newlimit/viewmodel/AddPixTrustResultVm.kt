/*
 * View model for the trust creation result screen. It only builds a network model that no method
 * here uses, and loadData does nothing.
 */
package com.didi.payment.pix.newlimit.viewmodel

import android.app.Application
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel

/**
 * @description 创建授信结果页
 */
class AddPixTrustResultVm(application: Application) : WBaseViewModel(application) {

    var netModel = PixNetModel(getApplication())


    override fun loadData() {
    }

}
