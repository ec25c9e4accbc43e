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
}
