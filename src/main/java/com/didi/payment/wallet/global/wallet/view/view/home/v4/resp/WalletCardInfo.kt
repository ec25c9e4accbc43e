package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import java.io.Serializable

/**
 * 首页 单CardInfo的数据结构封装
 */
data class WalletCardInfo(
    val data: WalletCardData? = null,
    val functionComponent: FunctionComponent? = null,
    val type: String? = null,
    val cardName: String?=null,//卡片功能名称
    var regionInfo:RegionInfo? = null,
    var buttonOrder:Int = Integer.MAX_VALUE,
) : Serializable
