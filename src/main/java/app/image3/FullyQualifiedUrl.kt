package app.image3

/**
 * A URL that is used as is, without FIFE qualifiers.
 */
data class FullyQualifiedUrl(
        override val url: String
) : ImageSource
