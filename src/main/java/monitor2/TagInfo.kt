package monitor2

/**
 * Holds a tag name and enabled flag behind read-only accessors.
 */
class TagInfo(private val tagName: String, private val enabled: Boolean) {

    fun tagName(): String {
        return tagName
    }

    fun enabled(): Boolean {
        return enabled
    }
}
