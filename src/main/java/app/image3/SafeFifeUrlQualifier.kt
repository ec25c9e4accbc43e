/*
 * Turns an image URL, a target size, a scale type and the client quality setting into an
 * ImageSource. URLs that a_2.b rejects are logged and wrapped unchanged in FullyQualifiedUrl.
 * Other URLs go through an m_2 builder from b_2.h, which gets the width and height, an optional
 * quality value and a scale-type option. They come back as a FifeQualifiedUrl that carries the
 * chosen i_2 override. The UrlTransformer transform entry throws, so the stateless qualifyUrl is
 * the only working path.
 */
package app.image3

import android.widget.ImageView
import com.google.android.apps.gmm.util.webimageview.BaseWebImageView
import com.google.android.apps.gmm.util.webimageview.b_2
import com.google.android.apps.gmm.util.webimageview.i_2
import com.google.android.libraries.navigation.internal.aao.g_2
import com.google.android.libraries.navigation.internal.aao.o_2
import com.google.android.libraries.navigation.internal.agr.a_2
import com.google.android.libraries.navigation.internal.agr.m_2
import com.google.android.libraries.navigation.internal.messages6.be_2
import com.google.android.libraries.navigation.internal.navstate2.h
import com.google.android.libraries.navigation.internal.je.d_2

/** Qualifies FIFE URLs with size, quality and scaling options. */
object SafeFifeUrlQualifier : BaseWebImageView.UrlTransformer {
    // Unsupported; qualifyUrl is used instead.
    override fun transform(url: String?, width: Int, height: Int, scaleType: ImageView.ScaleType?): String {
        throw UnsupportedOperationException()
    }

    private val logger = g_2.a()

    @JvmStatic
    fun qualifyUrl(
            gmmSettings: d_2,
            clientParameters: h,
            url: String,
            width: Int,
            height: Int,
            scaleType: ImageView.ScaleType?
    ): ImageSource {
        if (!a_2.b(url)) {
            // Not fife, just use it.
            g_2.b.a(o_2.a("com/google/android/apps/gmm/util/webimageview/SafeFifeUrlQualifier",
                    "qualifyUrl", 92, "SafeFifeUrlQualifier.kt")).a("%s is not a FIFE url, returning as is.", url)
            return FullyQualifiedUrl(url)
        }

        val builder: m_2 = b_2.h(url)
                .f(width, false)
                .d(height, false)

        // Add the modifiable quality attribute
        val qualityState: be_2 = clientParameters.z()
        // A missing or unrecognised code in qualityState.d falls back to BEST_QUALITY, so the when
        // below yields null only for other be_2.a_2 constants.
        val qs = be_2.a_2.a(qualityState.d) ?: be_2.a_2.BEST_QUALITY
        val enabled = qualityState.c
        val qualityOverride = when (qs) {
            be_2.a_2.BEST_QUALITY -> i_2.BEST
            be_2.a_2.GOOD_QUALITY -> i_2.GOOD
            be_2.a_2.LOWER_QUALITY -> i_2.LOWER
            be_2.a_2.LOW_QUALITY -> i_2.LOW
            else -> null
        }
        // The override goes into the URL only when qualityState.c is set, but it is returned in
        // FifeQualifiedUrl either way; with c false and GOOD_QUALITY, the result holds i_2.GOOD
        // and the URL gets no quality value.
        if (enabled && qualityOverride != null) {
            builder.e(qualityOverride.e, false)
        }

        // A null scale type, or any type not listed, adds no scaling option to the builder.
        when (scaleType) {
            ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER_CROP -> {
                builder.a(true, false)
            }
            ImageView.ScaleType.FIT_CENTER -> {
                builder.f(true, false)
            }
            else -> {
            }
        }

        val qualifiedUrl = b_2.i(builder, url)

        return FifeQualifiedUrl(qualifiedUrl, qualityOverride)
    }
}
