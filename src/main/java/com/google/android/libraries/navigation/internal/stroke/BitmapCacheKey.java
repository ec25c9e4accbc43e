/*
 * Immutable key that pairs a bitmap with its BitmapType. Both are null-checked at construction, so
 * equals and hashCode can dereference them without guards. Equality accepts any Renderer.Key and
 * compares through its accessors, not only other BitmapCacheKey instances.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.BitmapType;

final class BitmapCacheKey extends Renderer.Key {
  private final Bitmap bitmap;
  private final BitmapType type;

  BitmapCacheKey(Bitmap bitmap, BitmapType type) {
    if (bitmap == null) {
      throw new NullPointerException("Null bitmap");
    }
    this.bitmap = bitmap;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public final Bitmap bitmap() {
    return this.bitmap;
  }

  @Override
  public final BitmapType type() {
    return this.type;
  }

  @Override
  public final String toString() {
    return "BitmapCacheKey{bitmap=" + this.bitmap + ", type=" + this.type + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof Renderer.Key) {
      Renderer.Key that = (Renderer.Key) obj;
      return this.bitmap.equals(that.bitmap()) && this.type.equals(that.type());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // h starts at 1 and is multiplied by 1000003 before each field hash is XORed in, so keys equal
    // under equals hash alike. Overflow simply wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= this.bitmap.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }
}
