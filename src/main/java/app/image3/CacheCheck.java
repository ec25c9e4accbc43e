/*
 * A source is cacheable only if it is a FifeQualifiedUrl whose qualityOverride passes
 * QualityChecker; any other source, or null, is not.
 */
package app.image3;

public final class CacheCheck {

    public static final CacheCheck INSTANCE = new CacheCheck();

    private CacheCheck() {
    }

    public static boolean isSourceCacheable(ImageSource imageSource) {
        return (imageSource instanceof FifeQualifiedUrl) && QualityChecker.isHighQuality(((FifeQualifiedUrl) imageSource).qualityOverride);
    }
}
