package com.google.android.libraries.navigation.internal.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * A parcel creator that knows how to restore an object from a bundle.
 *
 * <p>To use with an object that extends BundleParcelable, an object declaration should look
 * something like:
 *
 * <pre>
 * {@code
 * public static final Parcelable.Creator<Scope> CREATOR =
 *         new BundleParcelCreator<Scope>(Scope.class);
 * }
 * </pre>
 *
 * @param <T> the type of class being deserialized.
 */
public final class BundleParcelCreator<T extends BundleParcelable>
    implements Parcelable.Creator {

  private Class<T> clazz;

  public BundleParcelCreator(Class<T> klass) {
    this.clazz = klass;
  }

  /** Create a new object from a Parcel */
  private final T readFromParcel(Parcel source) {
    T t = null;
    try {
      // Consume the bundle first so the parcel position stays consistent on failure.
      Bundle bundle = source.readBundle(clazz.getClassLoader());
      // Requires a public no-arg constructor; reflective failures are swallowed.
      t = clazz.newInstance();
      t.restoreState(bundle);
    } catch (Exception e) {
      // Failures yield a null object instead of an exception.
      clazz.getSimpleName();
    }
    return t;
  }

  /** Create a typed array of the right type. */
  private final T[] createTypedArray(int size) {
    // Creates an array with the concrete runtime element type, not Object[].
    return (T[]) Array.newInstance(clazz, size);
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    return readFromParcel(source);
  }

  @Override
  public final Object[] newArray(int size) {
    return createTypedArray(size);
  }
}
