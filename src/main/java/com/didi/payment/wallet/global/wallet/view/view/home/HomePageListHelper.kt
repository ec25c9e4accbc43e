package com.didi.payment.wallet.global.wallet.view.view.home

import com.didi.payment.base.finResource.FinResourceHelper
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.ResourceInfo

/** The wallet home's lists made from the server's sections. */
class HomePageListHelper {
    companion object {
        /** The resources (banners, pop-ups, floats) of a resource section, one entry each. */
        @JvmStatic
        fun obtainResourceStateDataList(info: ResourceInfo?): List<ResourceStateData>? =
            info?.resourceData?.map { FinResourceHelper.createResourceStateData(it) }
    }
}
