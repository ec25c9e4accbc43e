package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

import com.didi.payment.base.finResource.ResourceStateData

/** The wallet home's pop-up resources, as the pop-up task shows them. */
class CommonResourceState(
    val data: List<ResourceStateData>? = null,
    val popupList: List<ResourceStateData>? = data
)
