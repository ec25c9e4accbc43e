/*
 * Holds up to five optional string values and exports only the non-blank ones, each under a fixed
 * key that matches its position.
 */
package app.analysis

import com.didiglobal.driver.util.ViewTextUtils

class TraceExtras @JvmOverloads constructor(
    private val value1: String? = null,
    private val value2: String? = null,
    private val value3: String? = null,
    private val value4: String? = null,
    private val value5: String? = null
) {
    fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // Keys follow constructor position, so TraceExtras("a", null, "c") yields {key1=a,
        // key3=c}; each `!!` relies on isNotBlank rejecting null.
        if (ViewTextUtils.isNotBlank(value1)) {
            map["key1"] = value1!!
        }
        if (ViewTextUtils.isNotBlank(value2)) {
            map["key2"] = value2!!
        }
        if (ViewTextUtils.isNotBlank(value3)) {
            map["key3"] = value3!!
        }
        if (ViewTextUtils.isNotBlank(value4)) {
            map["key4"] = value4!!
        }
        if (ViewTextUtils.isNotBlank(value5)) {
            map["key5"] = value5!!
        }
        return map
    }
}
