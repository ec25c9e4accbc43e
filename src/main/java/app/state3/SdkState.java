/*
 * Holds one eagerly created instance and a static flag that markInitialized sets to true; the
 * static block builds the instance and stores the class's canonical name in TAG.
 */
package app.state3;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SdkState {

  public static final @NotNull SdkState instance;
  private static boolean initialized;
  private static final @Nullable String TAG;

  private SdkState() {
  }

  public static final void markInitialized() {
    initialized = true;
  }

  static {
    instance = new SdkState();
    TAG = SdkState.class.getCanonicalName();
  }
}
