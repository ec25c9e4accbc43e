package nav.skin;

import android.graphics.Bitmap;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for the lane enlargement view shown during navigation.
 */
public interface LaneEnlargeView extends NavSkinMainView {
  boolean isVisible();

  void setVecInfo(@Nullable String key, @Nullable String url);

  void setEnlargeBitmap(@NotNull Bitmap bitmap);

  /**
   * Takes a width and height pair and returns the size to display.
   */
  @NotNull
  int[] computeEnlargeSize(@NotNull int[] srcSize);

  void setEnlargeScale(float scale);

  void hide();

  @Nullable
  String getVecKey();

  @Nullable
  String getVecUrl();

  /**
   * Redeclared from NavSkinMainView with the same signature.
   */
  @Override
  void onLaneEvent(Bitmap bitmap, int highLightOffset);

  @Nullable
  View getEnlargeView();

  @NotNull
  int[] getEnlargeImgSize();

  float getEnlargeRadius();

  long getShowTimeSecond();

  // <editor-fold defaultstate="collapsed" desc="Kotlin 默认实现">
  final class LaneEnlargeViewDefaults {
    public static void setEnlargeTypeDefault(@NotNull LaneEnlargeView $this, int type) {
      return;
    }

    public static void setVecKeyDefault(@NotNull LaneEnlargeView $this, @Nullable String key) {
      return;
    }

    /**
     * Zero is the show time when an implementation supplies none.
     */
    public static long getShowTimeDefault(@NotNull LaneEnlargeView $this) {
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
