/*
 * Static setting helpers that take a NavSettingListener; their bodies are empty, so calls have no
 * effect.
 */
package nav.skin;

public final class NavSettingHelper {

  public static void setSettingIndex(NavSettingListener listener, int index) {
  }

  public static void setSettingEnabled(NavSettingListener listener, boolean enabled) {
  }
}
