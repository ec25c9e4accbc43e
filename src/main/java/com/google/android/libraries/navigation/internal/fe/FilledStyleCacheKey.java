/*
 * Cache key pairing an ARGB color with an outline flag. equals compares through CacheKey's
 * getScale and isLabelled, so any CacheKey with the same two values is equal. hashCode mixes both
 * fields using the multiplier 1000003.
 */
package com.google.android.libraries.navigation.internal.fe;

/** A cache key for filled dot styles. */
final class FilledStyleCacheKey extends CacheKey {
  private final int colorArgb;
  private final boolean hasOutline;

  FilledStyleCacheKey(int colorArgb, boolean hasOutline) {
    this.colorArgb = colorArgb;
    this.hasOutline = hasOutline;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CacheKey) {
      CacheKey k = (CacheKey) o;
      if (colorArgb == k.getScale() && hasOutline == k.isLabelled()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= colorArgb;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= hasOutline ? 1231 : 1237;
    return h;
  }

  @Override
  final int getScale() {
    return colorArgb;
  }

  @Override
  final boolean isLabelled() {
    return hasOutline;
  }

  @Override
  public final String toString() {
    return "FilledStylesCacheKey{" + "colorArgb=" + colorArgb + ", hasOutline=" + hasOutline + "}";
  }
}
