package com.didi.payment.kycservice.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import java.io.Serializable

/** The answer to a KYC submission; a CPF already used by another account comes with its release info. */
class SubmitKycInfoV1Resp : WBaseResp() {

    /** The CPF release page: its title and text, and the ways the driver can go on. */
    class ReleaseInfo : Serializable {
        var title: String? = null
        var desc: String? = null
        var channelList: List<Channel>? = null
    }

    /** One way to go on; one with a dialog offers to log in to the account that holds the CPF. */
    class Channel : Serializable {
        var title: String? = null
        var desc: String? = null
        var dialog: FixDialog? = null
    }

    /** The log-in offer: its texts, buttons and the help link of its text. */
    class FixDialog : Serializable {
        var title: String? = null
        var desc: String? = null
        var descLink: String? = null
        var confirmBtn: String? = null
        var cancelBtn: String? = null
    }
}
