/*
 * Describes a document to upload as a Serializable data class whose mutable fields all default to
 * null.
 */
package com.didi.payment.commonsdk.documentupload

import java.io.Serializable

data class DocumentInfo(
    var documentType: Int? = null,
    var documentSize: Int? = null,
    var example: Example? = null,
    var fileList: MutableList<File>? = null,
    var title: String? = null,
    var maxFileCount: Int? = null) :
    Serializable
