/*
 * Serializable title, link and numeric limit, each nullable and defaulting to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class PreLimitTextInfo(
    var title: String? = null,
    var link: String? = null,
    var limit: Long? = null
) : Serializable
