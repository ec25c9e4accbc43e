/*
 * Maps a package name to a Uri, with a separate fallback lookup.
 */
package pay;

import android.net.Uri;

/**
 * URI resolver interface.
 */
public interface UriResolver {
    Uri resolve(String packageName);

    Uri resolveFallback(String packageName);
}
