/*
 * Serializable holder of optional pic, title and subtitle strings.
 */
package com.didi.payment.commonsdk.documentupload

import java.io.Serializable

data class Example(var pic: String? = null, var subtitle: String? = null,
                   var title: String? = null): Serializable
