/*
 * Holds the outcome of a street view request (a counter, a link, small and big image URLs and a
 * note) and builds Google Street View Static API image URLs. buildStreetViewUrl puts location,
 * size, heading and key into a query string, then either returns it as it is or passes it to
 * signUrl. signUrl appends an HMAC-SHA1 signature computed with a secret from CameraHelper, and it
 * returns null if any signing step fails.
 */
package com.didi.map.streetview

import android.util.Base64
import com.didi.common.map.model.LatLng
import java.net.URL
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class MapStreetViewResult {

    var requestCount: Int = 0
    lateinit var streetViewLink: StreetViewLink
    lateinit var smallStreetViewUrl: String
    lateinit var bigStreetViewUrl: String
    var note: String ?= ""
    // The app's own picture shown when the street view fails; reported by the tracker, and
    // nothing in this program fills it in.
    @JvmField
    var nativeFailImageUrl: String? = null

    /**
     * The three lateinit fields are read here, so calling toString before all three are assigned
     * throws UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "MapStreetViewResult(requestCount=$requestCount, streetViewLink=$streetViewLink, smallStreetViewUrl='$smallStreetViewUrl', bigStreetViewUrl='$bigStreetViewUrl')"
    }

    //构建 Google StreetView Url
    companion object {

        /**
         * Signs only the path and query, not the scheme or host. For example,
         * "/maps/api/streetview?location=...&source=outdoor" is the signed text. The key is
         * converted from URL-safe Base64 to standard Base64 before decoding, and the signature is
         * converted back before it is appended. Any exception, such as a malformed URL, bad Base64
         * or an unusable key, is printed and gives null.
         */
        private fun signUrl(unsignedUrl: String, secret: String): String? {
            try {
                val url = URL(unsignedUrl)
                val convertedPrivateKey = secret.replace('-', '+').replace('_', '/')  //将URL安全的Base64转换为普通Base64
                val binaryKey: ByteArray = Base64.decode(convertedPrivateKey, Base64.NO_WRAP)
                val pathAndQuery: String = url.path.toString() + "?" + url.query
                val signingKey = SecretKeySpec(binaryKey, "HmacSHA1")

                val mac = Mac.getInstance("HmacSHA1")
                mac.init(signingKey)
                val signatureBin: ByteArray = mac.doFinal(pathAndQuery.toByteArray())
                var signature = Base64.encodeToString(signatureBin, Base64.NO_WRAP)
                signature = signature.replace('+', '-')     //将普通Base64转换为URL安全的Base64
                signature = signature.replace('/', '_')

                return unsignedUrl + "&signature=$signature"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * @param useSecret 是否使用 SECRET 签名 Google StreetView Url
         */
        fun buildStreetViewUrl(
            latLng: LatLng,
            size: MapStreetViewSize,
            heading: Float,
            streetViewKey: String,
            useSecret: Boolean
        ): String? {
            // Values are inserted without URL encoding. A Float heading of 90 appears as
            // "heading=90.0", and the size appears as "size=640x480".
            val url = "https://maps.googleapis.com/maps/api/streetview?" +
                "location=${latLng.latitude},${latLng.longitude}&" +
                "size=${size.width}x${size.height}&" +
                "heading=${heading}&" +
                "key=$streetViewKey&" +
                "source=outdoor"
            // Without useSecret the URL is returned unsigned; only with useSecret is it signed.
            if (!useSecret) return url
            // The secret is fetched only when signing is requested.
            val secret = CameraHelper.streetViewSecret()

            return signUrl(url, secret)
        }
    }
}
