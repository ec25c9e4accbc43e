/*
 * Controls a navigation skin's traffic, mute and route toggles, its destination, change listener,
 * camera mode and volume, and adds these to the yaw handler it extends. setScale and onNaviStart
 * default to no-ops, so an implementer has to supply only the remaining methods.
 */
package nav.skin;

import com.didi.map.sdk.nav.car.CameraMode;

import rj.HawaiiYawHandler;

public interface NavSkinController extends HawaiiYawHandler {
  void setTrafficEnabled(boolean isTrafficOpen);
  void setMuteEnabled(boolean isMuted);
  void setRouteEnabled(boolean isRouteEnable);

  // Their defaults do nothing, as NavSkinControllerHelper's setCameraScale and startCamera.
  default void setScale(float scale) {
  }

  default void onNaviStart() {
  }
  void onNaviStop();

  void setDestination(String dstPlaceName);
  void setChangeListener(ChangeListener callback);
  void setCameraMode(CameraMode cameraMode);
  void setVolumeLevel(int level);
}
