package app.image3

/**
 * A URL that is used as is, without FIFE qualifiers.
 */
data class FullyQualifiedUrl(
        val url: String
) : ImageSource {
    override fun getKey(): String = url
}
