package app.image3

import com.google.android.apps.gmm.util.webimageview.i_2

/**
 * FIFE URL with qualifiers applied, and the quality override used for it, if any.
 */
data class FifeQualifiedUrl(
        val url: String,
        @JvmField val qualityOverride: i_2?
) : ImageSource {
    override fun getKey(): String = url
}
