/*
 * Holds a single mutable visibility flag that starts out false.
 */
package visibility

data class XmlModel(
    var isVisible: Boolean = false
)
