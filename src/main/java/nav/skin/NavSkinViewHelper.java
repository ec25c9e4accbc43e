/*
 * Static helpers that take a NavSkinView and answer with fixed values instead of asking the view.
 * The void helpers have empty bodies, except setLaneBitmapValue, which forwards to
 * NavSkinBitmapHelper.setLaneBitmap, and that method is empty too. The loaded, attached, active
 * and visible checks return true and isSkinExpanded returns false. getSkinState returns -1, while
 * the mode, map bottom and road name bottom queries return 0. getTrafficBar returns null and
 * getMapLocation returns a new two-element zero array.
 */
package nav.skin;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;

import java.math.BigInteger;

public final class NavSkinViewHelper {

  public static boolean isSkinLoaded(NavSkinView view) {
    // Returns true even for a null view, because the argument is not read.
    return true;
  }

  public static void showSkinView(NavSkinView view) {
  }

  public static void hideSkinView(NavSkinView view) {
  }

  public static void setSkinVisibleFlag(NavSkinView view, boolean visible, int delayMs) {
  }

  public static boolean isSkinAttached(NavSkinView view) {
    return true;
  }

  public static void setNightFlag(NavSkinView view, boolean night, int mode) {
  }

  public static int getSkinState(NavSkinView view) {
    // Returns -1, unlike the default getSkinState on NavSkinView, which returns 0.
    return -1;
  }

  public static void attachTelephoneView(NavSkinView view, @NonNull View child, boolean animate) {
  }

  public static void showRouteDetail(NavSkinView view, long eta, String road, String distance, int iconId) {
  }

  public static void updateEtaInfo(NavSkinView view, long eta, BigInteger distance, int time, long day) {
  }

  public static void updateTripInfo(NavSkinView view, BigInteger distance, long eta, String road, String arrival, String time) {
  }

  public static void setRemainingTime(NavSkinView view, long timeSeconds) {
  }

  public static void resetSkinState(NavSkinView view) {
  }

  public static void refreshSkin(NavSkinView view) {
  }

  public static void setRouteInfo(NavSkinView view, NavEventInfo eventInfo) {
  }

  public static void resetSkin(NavSkinView view) {
  }

  public static void releaseSkin(NavSkinView view) {
  }

  public static void destroySkin(NavSkinView view) {
  }

  public static boolean isSkinActive(NavSkinView view) {
    return true;
  }

  public static void setSkinScale(NavSkinView view, float scale) {
  }

  public static void setLaneBitmapValue(NavSkinView view, Bitmap bitmap, int type) {
    // NavSkinView extends NavSkinMainView, so the view passes through unchanged and type becomes
    // the index argument.
    NavSkinBitmapHelper.setLaneBitmap(view, bitmap, type);
  }

  public static void attachBottomButton(NavSkinView view, View child) {
  }

  public static TrafficStatusBar getTrafficBar(NavSkinView view) {
    // Callers must handle null, because no bar is ever returned here.
    return null;
  }

  public static void attachSafeTool(NavSkinView view, View child) {
  }

  public static void setSkinVisibility(NavSkinView view, int visibility) {
  }

  public static int getSkinMode(NavSkinView view) {
    return 0;
  }

  public static int getMapBottom(NavSkinView view) {
    return 0;
  }

  public static void setLeftBottomPadding(NavSkinView view, int padding) {
  }

  public static void attachTelephoneSlot(NavSkinView view, View child) {
  }

  public static void setRightBottomPadding(NavSkinView view, int padding) {
  }

  public static void setSkinTitle(NavSkinView view, String title) {
  }

  public static void setSkinCameraMode(NavSkinView view, CameraMode mode) {
  }

  public static void updateEtaEdaInfo(NavSkinView view, int eta, int eda) {
  }

  public static boolean isSkinExpanded(NavSkinView view) {
    return false;
  }

  public static int[] getMapLocation(NavSkinView view) {
    // Builds a fresh array on each call, so callers may write into it; both entries start at 0.
    return new int[2];
  }

  public static int getRoadNameBottom(NavSkinView view) {
    return 0;
  }

  public static boolean isSkinVisible(NavSkinView view) {
    return true;
  }
}
