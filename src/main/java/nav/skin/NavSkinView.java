package nav.skin;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;

import java.math.BigInteger;

import app.nav.flags.EtaEdaListener;
import app.nav.flags.NavStateFlags;
import app.map3.FullNavSkinCallback;

/**
 * Full navigation skin: visibility, route data, ETA and EDA updates, night mode and lifecycle
 * calls.
 */
public interface NavSkinView extends EtaEdaListener, NavSkinMainView, NavStateFlags {
  void setSkinVisibility(int visibility);
  void setTelephoneView(View view);
  void setSafeToolView(View view);

  void setFullNavSkinCallback(FullNavSkinCallback callback);
  void setRouteResult(NavEventInfo event);
  void setOnSkinInteractionListener(SkinInteractionListener listener);

  /**
   * Distances that may be large use BigInteger; arrival times are long values.
   */
  // No skin in the build shows these; the Hawaii skin holds them under its navigator's names.
  default void setViewData(long arrivalMillis, BigInteger baseEda, int skinLevel, long regularEda) {
  }
  default void setRouteCommon(BigInteger baseEda, long arrivalMillis, String distance, String duration, String strategy) {
  }
  default void setRemainingTime(long arrivalMillis) {
  }
  void setRouteDetail(BigInteger subEventBitSet, long delayMillis, String title, String prefix, String content);

  @Override
  void onLaneEvent(Bitmap lane, int key);
  void setBottomButton(View button);

  @Override
  default void setScale(float scale) {
  }
  void setLeftBottom(int marginBottom);
  void setMapBottom(int mapBottom);
  void setRightBottom(int marginBottom);

  void onSkinHidden();
  void onSkinShown();
  void onSkinRefresh();
  void onSkinClosed();
  void onSkinReset();
  void onSkinClear();
  default void onSkinStopped() {
  }
  default void onSkinAdded(@NonNull View view, boolean add) {
  }

  void updateSkinState(boolean enabled, int type);
  void setNightMode(boolean isNightMode);
  void setCameraModeType(CameraMode cameraMode);
  CameraMode getCameraMode();
  void changeNightMode(boolean isNightMode);
  default int getSkinState() {
    return 0;
  }
  View getSkinRootView();
  TrafficStatusBar getTrafficStatusBarView();
  void solteTixStateChange(boolean isFlat, int backType);
  /**
   * After destroy the view should receive no further calls.
   */
  void destroy();
  boolean isReady();
  /**
   * Returns the map position as a pair.
   */
  int[] getMapLocOnScreen();

  int getRoadNameBottom();
  boolean isAttached();
  boolean isVisible();

  /** The element checks' flags: the skin's guidance is active once it is ready. */
  @Override
  default boolean isActive() {
    return isReady();
  }

  /** The element checks' flags: the skin's route guide stands once the skin is attached. */
  @Override
  default boolean isRouteReady() {
    return isAttached();
  }

  @Override
  void updateEtaEda(int eta, int eda);

  // The Hawaii skin's members (FullRevisionNavView implements them); another skin does nothing.

  default void onSkinDismiss() {
  }

  /** Puts a view (a speed badge) in the skin's bottom-button place. */
  default void setBottomButtonState(View view, boolean cancelPlanMode) {
  }

  default void setRefreshInterval(long delayMs) {
  }

  default void showRouteDetail(long eventId, String title, String content, int distance) {
  }

  default boolean isNightMode() {
    return false;
  }

  /** Passes an event (by name) to the skin. */
  default void handleEvent(String event) {
  }

  default void hideFennoLorViewDelayed(long eventType, BigInteger eventCode, int bizId, long delayMs) {
  }

  /** 0 when the skin leaves room for an enlarged junction; otherwise the reason it does not. */
  default int canShowEnlargeView() {
    return 0;
  }

  default boolean isZoomLocked() {
    return false;
  }
}
