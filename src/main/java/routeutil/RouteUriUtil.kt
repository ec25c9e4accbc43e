package routeutil

import android.net.Uri

/** Route uris by their route: the scheme, host and path, without the query. */
object RouteUriUtil {
    @JvmStatic
    fun getUriKey(uri: Uri): Uri = uri.buildUpon().clearQuery().fragment(null).build()
}
