package com.google.android.libraries.navigation.internal.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable object whose state is stored in a Bundle.
 *
 * <p>To use this class, an object declaration should look something like this:
 *
 * <pre>{@code
 * public class SomeClass extends BundleParcelable {
 *
 *     // ...
 *
 *     public static final Parcelable.Creator<SomeClass> CREATOR =
 *         new BundleParcelCreator<SomeClass>(SomeClass.class);
 *
 *     // ...
 *
 * }
 * }</pre>
 */
public abstract class BundleParcelable implements Parcelable {

  /**
   * Restore the state of the object from a bundle.
   *
   * @param bundle the bundle containing the stored state.
   */
  public abstract void restoreState(Bundle bundle);

  /**
   * Save the state of the object to the bundle.
   *
   * @param bundle the bundle to save to.
   */
  public abstract void saveState(Bundle bundle);

  @Override
  public final int describeContents() {
    // No file descriptors are written, since state goes only into a Bundle.
    return 0;
  }

  @Override
  public String toString() {
    Bundle bundle = new Bundle();
    // Subclasses must write every field in saveState; toString and writeToParcel both rely on it.
    saveState(bundle);
    return bundle.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    Bundle bundle = new Bundle();
    saveState(bundle);
    // The Bundle is read back by BundleParcelCreator with the subclass's class loader.
    dest.writeBundle(bundle);
  }
}
