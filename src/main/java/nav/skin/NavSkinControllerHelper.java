/*
 * Static helpers that take a NavSkinController but never call it. Every void helper returns
 * without effect, and getCameraIndex always returns -1.
 */
package nav.skin;

import com.didi.map.sdk.nav.car.CameraMode;

public final class NavSkinControllerHelper {

  public static void setDestinationText(NavSkinController controller, String name) {
  }

  public static void setChangeCallback(NavSkinController controller, ChangeListener listener) {
  }

  public static void setCameraModeHelper(NavSkinController controller, CameraMode mode) {
  }

  public static void setCameraLock(NavSkinController controller, boolean lock) {
  }

  public static void startCamera(NavSkinController controller) {
  }

  public static void setCameraScale(NavSkinController controller, float scale) {
  }

  public static void resetCamera(NavSkinController controller) {
  }

  public static int getCameraIndex(NavSkinController controller) {
    // Returns -1 for any controller, including null, because the argument is not read.
    return -1;
  }

  public static void setCameraLevel(NavSkinController controller, int level) {
  }

  public static void setCameraFlag(NavSkinController controller, boolean flag) {
  }

  public static void setTrafficCamera(NavSkinController controller, boolean flag) {
  }
}
