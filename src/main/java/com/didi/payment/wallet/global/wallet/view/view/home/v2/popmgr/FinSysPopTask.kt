package com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr

import android.content.Context
import app.router.RouterFacade
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.CommonResourceState

/** The finance resource pop-up of the wallet home: the first pop-up resource, on its route. */
class FinSysPopTask : WHomePopTask(ID) {

    @set:JvmName("assignData")
    var data: CommonResourceState? = null
        set(value) {
            field = value
            tryShow()
        }

    fun setData(value: CommonResourceState?) {
        data = value
    }

    override fun show(context: Context): Boolean {
        val resource = data?.popupList?.firstOrNull() ?: return false
        RouterFacade.getRouter("wallet://one/fintech_resources_page")
            .putExtra("resourceId", resource.resourceId)
            .putExtra("planId", resource.planId)
            .putExtra("activityId", resource.activityId)
            .putExtra("materialId", resource.materialId)
            .putExtra("title", resource.title)
            .putExtra("link", resource.link)
            .putExtra("image", resource.image)
            .putExtra("showContextActivity", true)
            .start(context)
        return true
    }

    companion object {
        const val ID = 200
    }
}
