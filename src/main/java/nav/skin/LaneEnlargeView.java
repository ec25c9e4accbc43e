/*
 * Describes a view that shows an enlarged lane image during navigation, with its vector key and
 * url, bitmap, size, scale, radius and display time. It narrows the skin main view contract:
 * getMainView returns the enlarge view, and the other inherited skin and controller members
 * default to doing nothing. The nested holder gives static fallbacks that take the view as an
 * explicit receiver and either do nothing or return zero.
 */
package nav.skin;

import android.graphics.Bitmap;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LaneEnlargeView extends NavSkinMainView {
  boolean isVisible();

  void setVecInfo(@Nullable String key, @Nullable String url);

  void setEnlargeBitmap(@NotNull Bitmap bitmap);

  @NotNull
  int[] computeEnlargeSize(@NotNull int[] srcSize);

  void setEnlargeScale(float scale);

  void hide();

  @Nullable
  String getVecKey();

  @Nullable
  String getVecUrl();

  @Override
  void onLaneEvent(Bitmap bitmap, int highLightOffset);

  @Nullable
  View getEnlargeView();

  @NotNull
  int[] getEnlargeImgSize();

  float getEnlargeRadius();

  long getShowTimeSecond();

  // The skin members an enlarge view inherits and does not show: nothing by default.

  @Override
  default View getMainView() {
    // The result may be null, because getEnlargeView is nullable, so callers of getMainView on an
    // enlarge view must handle null.
    return getEnlargeView();
  }

  @Override
  default void onGpsStatusChanged(int level) {
  }

  @Override
  default void setMode(int mode) {
  }

  @Override
  default void resetView() {
  }

  @Override
  default void setTrafficEnabled(boolean isTrafficOpen) {
  }

  @Override
  default void setMuteEnabled(boolean isMuted) {
  }

  @Override
  default void setRouteEnabled(boolean isRouteEnable) {
  }

  @Override
  default void setScale(float scale) {
  }

  @Override
  default void onNaviStart() {
  }

  @Override
  default void onNaviStop() {
  }

  @Override
  default void setDestination(String dstPlaceName) {
  }

  @Override
  default void setChangeListener(ChangeListener callback) {
  }

  @Override
  default void setCameraMode(com.didi.map.sdk.nav.car.CameraMode cameraMode) {
  }

  @Override
  default void setVolumeLevel(int level) {
  }

  @Override
  default void onDrawerSlide(float ratio) {
  }

  @Override
  default void updateIntersection(app.traffic.model2.NavEventInfo intersectionInfo) {
  }

  @Override
  default void updateEda(int naviTime, int naviDistance) {
  }

  @Override
  default void updateEtaEda(int naviTime, int naviDistance) {
  }

  // <editor-fold defaultstate="collapsed" desc="Kotlin 默认实现">
  final class LaneEnlargeViewDefaults {
    public static void setEnlargeTypeDefault(@NotNull LaneEnlargeView $this, int type) {
      return;
    }

    public static void setVecKeyDefault(@NotNull LaneEnlargeView $this, @Nullable String key) {
      return;
    }

    public static long getShowTimeDefault(@NotNull LaneEnlargeView $this) {
      // Zero is the fallback display time when an implementation supplies none.
      return 0L;
    }

    public static void setEnlargeRadiusDefault(@NotNull LaneEnlargeView $this, float radius) {
      return;
    }

    public static void setEnlargeVisibleDefault(@NotNull LaneEnlargeView $this, boolean visible) {
      return;
    }
  }
  // </editor-fold>
}
