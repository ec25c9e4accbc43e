/*
 * Groups a page's texts, icon, document list, and nested comment and delete popup settings into
 * one serializable value; every field may be null.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import com.didi.payment.commonsdk.documentupload.DocumentInfo
import java.io.Serializable

data class DocumentPageInfo(
    var comment: String? = null,
    var commentButton: String? = null,
    var commentPopup: CommentPopInfo? = null,
    var deletePopup: DeletePopInfo? = null,
    var documentInfoList: List<DocumentInfo>? = null,
    var subtitle: String? = null,
    var icon: String? = null,
    var title: String? = null
): Serializable
