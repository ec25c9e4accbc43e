package com.didi.payment.auth.net.model

/**
 * 授权展示页
 */
data class ConsentPageData(
    val title: String? = null,
    val headImageUrl: String? = null,
    val paragraphs: List<ConsentPageInfoItem>? = null,
    val agreement: ConsentPageAgreement? = null,
    val button: FinAuthButton? = null
) : BaseFinAuthResponse()
