/*
 * Builds a tracking parameter map from optional Bundle extras, always holding the same four keys
 * with string values.
 */
package com.didi.payment.base.utils

import android.os.Bundle

class PixOmgUtil {
    companion object {
        const val PIX_PRODUCT_PROCESS = "product_process"
        const val PIX_ENTRY = "entry"
        const val KEY_RESOURCE_ID = "resource_id"
        const val HIT_PIX_CONTACT_OPTIMIZATION = "hit_pix_contact_optimization"
        fun getPixOmgMap(bundle: Bundle? = null): Map<String, Any> {
           val map = mutableMapOf<String, Any>()
            // A null bundle or a missing key yields an empty string, so callers never see an
            // absent key or a null value.
            val entry = if (bundle != null) bundle.getString(PIX_ENTRY)
                ?: "" else ""
            map[PIX_ENTRY] = entry
            val productProcess = if (bundle != null) bundle.getString(PIX_PRODUCT_PROCESS)
                ?: "" else ""
            map[PIX_PRODUCT_PROCESS] = productProcess
            // The camel-case "resourceId" extra wins over "resource_id", and whichever one is
            // found is stored under "resource_id".
            val resourceId = if (bundle != null) bundle.getString("resourceId") ?: bundle.getString(
                KEY_RESOURCE_ID
            ) ?: "" else ""
            map[KEY_RESOURCE_ID] = resourceId
            val hitOptimization =
                if (bundle != null) bundle.getString(HIT_PIX_CONTACT_OPTIMIZATION)
                    ?: "" else ""
            map[HIT_PIX_CONTACT_OPTIMIZATION] = hitOptimization
            return map
        }
    }
}
