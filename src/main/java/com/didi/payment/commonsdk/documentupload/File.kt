/*
 * Serializable document record; DocumentView treats status 1 as normal and 2 as error.
 */
package com.didi.payment.commonsdk.documentupload

import java.io.Serializable

data class File(
        var fileKey: String? = null,
        var format: String? = null,
        var status: Int? = null) : Serializable
