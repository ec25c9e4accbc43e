/*
 * Returns runtimeinfo.RuntimeVersion.CURRENT as a string. It returns null when that class cannot
 * be loaded at runtime.
 */
package app.libversion;

import androidx.annotation.Nullable;

public final class RuntimeVersionProvider {
  @Nullable
  public static String getRuntimeVersion() {
    try {
      return runtimeinfo.RuntimeVersion.CURRENT.toString();
    } catch (NoClassDefFoundError error) {
      return null;
    }
  }
}
