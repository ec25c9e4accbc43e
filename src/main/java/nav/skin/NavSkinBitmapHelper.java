/*
 * Static helpers for skin main views; only asMainView has a body, and the lane setters do nothing.
 */
package nav.skin;

import android.graphics.Bitmap;
import android.view.View;

public final class NavSkinBitmapHelper {

  public static View asMainView(NavSkinMainView view) {
    // Returns the object itself when it is an Android View and null otherwise; it never calls
    // getMainView.
    if (view instanceof View) {
      return (View) view;
    }
    return null;
  }

  public static void setLaneBitmap(NavSkinMainView view, Bitmap bitmap, int index) {
  }

  public static void clearLane(NavSkinMainView view) {
  }

  public static void setLaneIndex(NavSkinMainView view, int index) {
  }

  public static void setLaneStatus(NavSkinMainView view, int status) {
  }
}
