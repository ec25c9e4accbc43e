/*
 * Serializable title, image URL and content, each nullable with a null default.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class HeadPage(
    var title: String? = null, var imageUrl: String? = null, var content: String? = null
) : Serializable
