package com.didi.payment.commonsdk.documentupload

import com.didi.payment.commonsdk.net.WBaseResp
import java.io.Serializable

/** The answer to a document upload: the keys that the server gave the uploaded files. */
class FilesInfo : WBaseResp() {
    var data: Data? = null

    class Data : Serializable {
        var fileKeyList: List<String>? = null
    }
}
