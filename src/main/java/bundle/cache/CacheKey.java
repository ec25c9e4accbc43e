/*
 * Identifies a cached bundle by module name, module version and URL path, with value-based
 * equality so it can key the LruCache.
 */
package bundle.cache;

import android.text.TextUtils;

/**
 * Description: <内存使用LruCache，缓存的key>
 */
public class CacheKey {
    /**
     * Fields are public and mutable. Changing one after the key is stored alters its hash, and the
     * entry can no longer be found.
     */
    public String moduleName;
    public String moduleVersion;
    public String urlPath;

    public CacheKey(String mName, String mVersion, String filePath) {
        this.moduleName = mName;
        this.moduleVersion = mVersion;
        this.urlPath = filePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final CacheKey memoryKey = (CacheKey) o;

        // TextUtils.equals treats two nulls as equal, so keys with the same null fields match.
        return TextUtils.equals(moduleName, memoryKey.moduleName)
                && TextUtils.equals(moduleVersion, memoryKey.moduleVersion)
                && TextUtils.equals(urlPath, memoryKey.urlPath);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Null fields are skipped rather than hashed, which stays consistent with equals. A key
        // with all three fields null hashes to 17.
        result = moduleName != null ? result * 31 + moduleName.hashCode() : result;
        result = moduleVersion != null ? result * 31 + moduleVersion.hashCode() : result;
        result = urlPath != null ? result * 31 + urlPath.hashCode() : result;
        return result;
    }

    @Override
    public String toString() {
        return "MemoryKey{" +
                "moduleName='" + moduleName + '\'' +
                ", moduleVersion='" + moduleVersion + '\'' +
                ", urlPath='" + urlPath + '\'' +
                '}';
    }
}
