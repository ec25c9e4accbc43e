package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

/**
 * A text as a row's data: the v2 wallet home's brand icon at the bottom, with whether the home has
 * an agreement section.
 */
class StringWrapperSection(val value: String, val hasAgreement: Boolean) : IData
