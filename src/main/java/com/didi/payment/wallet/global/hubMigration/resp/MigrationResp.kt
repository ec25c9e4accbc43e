package com.didi.payment.wallet.global.hubMigration.resp

import androidx.annotation.Keep
import com.didi.payment.commonsdk.net.WBaseResp

/**
 * The hub migration's result (/api/v0/driver/hub/transfer/result): its status (1 in progress,
 * 2 failed, 3 done), the texts and picture of the result page, its buttons and the texts shown
 * while the result is polled.
 */
@Keep
class MigrationResp : WBaseResp() {
    var data: Data? = null

    @Keep
    class Data {
        var status: Int? = null
        var canRetry: Boolean? = null
        var icon: String? = null
        var title: String? = null
        var desc: String? = null
        var toastMsg: String? = null
        var pollingTitle: String? = null
        var pollingDesc: String? = null
        var signAgreements: List<Int>? = null
        var btnList: List<BtnInfo>? = null

        /** Set by the app, not the server: whether this answer came from a poll. */
        @Transient
        var fromPoll: Boolean = false
    }

    /** A button of the page; showTextStyle shows it as a text link. */
    @Keep
    class BtnInfo {
        var btnLabel: String? = null
        var btnLink: String? = null
        var showTextStyle: Boolean = false
    }
}
