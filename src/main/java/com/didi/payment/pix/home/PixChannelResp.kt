package com.didi.payment.pix.home

import com.didi.payment.commonsdk.net.WBaseResp
import java.io.Serializable

/** The PIX channel page's answer; the home page takes its help section from it. */
class PixChannelResp : WBaseResp() {

    /** The help entry: a web page or a route to open. */
    class LearnMoreSection : Serializable {
        var linkUrl: String? = null
    }
}
