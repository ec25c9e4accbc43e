package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

import java.io.Serializable

/** The v2 wallet home's agreement row: its text and the page it opens. */
class UserAgreementSection : Serializable, IData {
    var title: String? = null
    var linkUrl: String? = null
}
