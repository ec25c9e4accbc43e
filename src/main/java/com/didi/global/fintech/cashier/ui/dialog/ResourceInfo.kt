/*
 * Carries nullable, serializable resource fields, with legal() accepting the resource only when
 * pic has text.
 */
package com.didi.global.fintech.cashier.ui.dialog

import com.didi.payment.marketing.model.CounterData
import java.io.Serializable

data class ResourceInfo(
    var pic: String? = null,
    var link: String? = null,
    var planId: String? = null,
    var logData: Map<String, Any>? = null,
    var materialId:String? = null,
    var counterIds: List<CounterData>? = null
) : Serializable {

    /**
     * Returns false for a null or zero-length pic; the null test short-circuits first, so the
     * non-null assertion runs only after pic was seen non-null.
     */
    fun legal(): Boolean {
        return null != pic && pic!!.isNotEmpty()
    }
}
