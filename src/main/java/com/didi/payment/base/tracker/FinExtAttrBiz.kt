package com.didi.payment.base.tracker

import org.json.JSONObject

/**
 * The "ext" attributes that a page hands the next one (a JSON object as text): put into the
 * payment events' global attributes when a page opens, and wrapped again for the next page.
 */
class FinExtAttrBiz {

    /** The resource id that the last ext held, if any. */
    var resourceId: String? = null
        private set

    /** Puts each attribute of [ext] into the global attributes; [from] names the caller. */
    fun updateExtAttrs2FinGlobalAttrs(ext: String?, from: String?) {
        val json = parse(ext) ?: return
        json.keys().forEach { key -> FinOmegaSDK.putFinGlobalExtAttrs(key, json.opt(key)) }
        json.optString(KEY_RESOURCE_ID).takeIf { it.isNotEmpty() }?.let { resourceId = it }
    }

    /** The wallet home's own ext attributes, put in as updateExtAttrs2FinGlobalAttrs does. */
    fun addHomeExt(ext: String?) = updateExtAttrs2FinGlobalAttrs(ext, "home")

    companion object {
        private const val KEY_RESOURCE_ID = "resource_id"
        private const val KEY_ACTIVITY_ID = "activity_id"

        private fun parse(ext: String?): JSONObject? =
            if (ext.isNullOrEmpty()) null else runCatching { JSONObject(ext) }.getOrNull()

        /** The next page takes the caller's ext unless [notClear] asks to keep the attributes as they are. */
        @JvmStatic
        fun needUpdateExt(notClear: String?): Boolean = notClear != "1" && notClear?.lowercase() != "true"

        @JvmStatic
        fun updateActId2FinGlobalAttrs(actId: String?) {
            FinOmegaSDK.putFinGlobalExtAttrs(KEY_ACTIVITY_ID, actId)
        }

        /** The ext to hand on: the caller's [ext], or the current attributes when [notClear] keeps them. */
        @JvmStatic
        fun getFinGlobalExtWrapper(ext: String?, notClear: String?): String =
            if (needUpdateExt(notClear)) ext ?: "" else currentExt(null)

        /** The current attributes with the activity id [actId], for the next page. */
        @JvmStatic
        fun getNextPageExtV2(actId: String?): String = currentExt(actId)

        private fun currentExt(actId: String?): String {
            val json = JSONObject()
            FinOmegaSDK.getFinGlobalExtAttrs()?.forEach { (k, v) -> json.put(k, v) }
            if (!actId.isNullOrEmpty()) json.put(KEY_ACTIVITY_ID, actId)
            return json.toString()
        }
    }
}
