/*
 * Callbacks from a skin to its interaction layer: begin, finish, show, reset, hide, refresh and
 * cancel; camera mode changes and requests; route numbers and texts; a card view to attach or
 * detach; and the screen area it covers.
 */
package nav.skin;

import android.view.View;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;

import java.math.BigInteger;

public interface SkinInteractionListener {
  void onInteractionBegin();
  void onInteractionFinish();

  void onInteractionShow();
  void onInteractionReset();
  void onInteractionHide();

  void onModeChanged(CameraMode cameraMode);
  void onModeRequested(CameraMode cameraMode);

  void updateInteractionRouteInfo(long eta, BigInteger eda, int refreshCode, long trafficLight);
  void onInteractionRefresh();
  void onInteractionCancel();
  void updateInteractionDetail(BigInteger baseEda, long arrivalMillis, String distance, String duration, String strategy);

  void setInteractionInfo(long arrivalMillis, String nameAndVia);
  void attachInteractionView(View cardView);
  void detachInteractionView(View cardView);
  /**
   * Takes the edges in top, bottom, left, right order, not the left, top, right, bottom order of
   * Android Rect.
   */
  void onInteractionArea(int top, int bottom, int left, int right);
  void onInteractionRoute(NavEventInfo event);
}
