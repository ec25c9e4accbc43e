/*
 * Static entry point that delegates the cacheability test to CacheCheck.
 */
package app.image3;

public final class ImageUtils {

    public static boolean isCacheable(ImageSource source) {
        return CacheCheck.isSourceCacheable(source);
    }
}
