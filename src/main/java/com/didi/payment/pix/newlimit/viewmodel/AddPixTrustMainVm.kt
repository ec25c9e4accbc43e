/*
 * Holds state for the trust creation home screen: the page content and a requestTag, both set and
 * read from outside. loadData makes no request.
 */
package com.didi.payment.pix.newlimit.viewmodel

import android.app.Application
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.response.AddTrustConPage

/**
 * @description 创建授信-首页
 */
class AddPixTrustMainVm(application: Application) : WBaseViewModel(application) {

    var addTrustConPage: AddTrustConPage? = null
    var requestTag: Int? = null


    override fun loadData() {
    }

}
