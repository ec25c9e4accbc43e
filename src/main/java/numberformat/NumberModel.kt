/*
 * Holds number-format separators and per-key precision, merged in place from a loosely typed map.
 */
package numberformat

data class NumberModel(
    var decimal: String = "",
    var group: String = "",
    var precision: MutableMap<String, Int> = mutableMapOf()
) {

    /**
     * Absent keys keep current values. Precision entries add or overwrite keys, and a non-String
     * key or non-Number value throws.
     */
    fun updateFrom(map: Map<String, Any>?) {
        if (map == null) return
        map["decimal"]?.let { decimal = it.toString() }
        map["group"]?.let { group = it.toString() }
        (map["precision"] as? MutableMap<*, *>)?.forEach { precision[it.key as String] = (it.value as Number).toInt() }
    }
}
