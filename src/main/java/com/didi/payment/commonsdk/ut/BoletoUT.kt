/*
 * Holds one process-wide mutable resource id behind static accessors, plus fixed key and id
 * constants.
 */
package com.didi.payment.commonsdk.ut

object BoletoUT {

    private var resourceId = ""

    @JvmStatic
    fun getResourceId(): String = resourceId

    @JvmStatic
    fun setResourceId(id: String) {
        resourceId = id
    }
    const val KEY_RES_ID = "resource_id"

    const val RES_ID_SKU = "163"
    const val RES_ID_COPY_DLG = "164"
}
