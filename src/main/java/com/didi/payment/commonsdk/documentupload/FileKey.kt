/*
 * Serializable wrapper around an optional list of fileKey strings.
 */
package com.didi.payment.commonsdk.documentupload

import java.io.Serializable

data class FileKey(
        var fileKeyList: List<String>? = null) : Serializable
