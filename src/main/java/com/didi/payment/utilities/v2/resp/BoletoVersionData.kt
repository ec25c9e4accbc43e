/*
 * Holds a single optional Boolean result, null when the response omits it.
 */
package com.didi.payment.utilities.v2.resp

data class BoletoVersionData(val result: Boolean? = null)
