package u1

import android.net.Uri

/** The recorded voice file as a path: a file URL gives its path, a path stays as it is. */
object UrlHelper {

    @JvmStatic
    fun resolve(url: String?): String? {
        if (url != null && url.startsWith("file://")) {
            return Uri.parse(url).path
        }
        return url
    }
}
