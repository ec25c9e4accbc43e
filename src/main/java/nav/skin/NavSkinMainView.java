package nav.skin;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Base navigation skin view combining road info display and controller calls.
 */
public interface NavSkinMainView extends RoadInfoDisplay, NavSkinController {
  View getMainView();

  void onLaneEvent(Bitmap bitmap, int highLightOffset);

  void onGpsStatusChanged(int level);

  void setMode(int mode);

  void resetView();

  // What the Hawaii navigator tells its card; a card that shows none of it does nothing.

  default void onRouteSearchBegin(boolean manual) {
  }

  default void onRouteSearchFinish(boolean manual) {
  }

  default void refreshRoute(boolean changed) {
  }

  default void setEnlargeShown(boolean shown) {
  }

  default void setRouteSwitching(boolean switching) {
  }

  default void setOrderId(String orderId) {
  }

  /** The navigator's next turn: the intersection update that the skin shows. */
  default void updateNavEventInfo(guidance.IntersectionInfo info) {
    updateIntersection(info);
  }
}
