/*
 * Static helpers named after SkinInteractionListener events that take a listener and leave it
 * untouched. Every body is empty, so no listener method is called, and a null listener causes
 * nothing either.
 */
package nav.skin;

import android.view.View;

import com.didi.map.sdk.sharetrack.external.NavEventInfo;

import java.math.BigInteger;

public final class SkinInteractionHelper {

  public static void showInteraction(SkinInteractionListener listener) {
  }

  public static void resetInteraction(SkinInteractionListener listener) {
  }

  public static void dismissInteraction(SkinInteractionListener listener) {
  }

  public static void onInteractionEnd(SkinInteractionListener listener) {
  }

  public static void onInteractionStart(SkinInteractionListener listener) {
  }

  /**
   * Takes the same argument order as updateInteractionRouteInfo but forwards nothing.
   */
  public static void updateInteractionRoute(SkinInteractionListener listener, long eta, BigInteger eda, int refreshCode, long trafficLight) {
  }

  /**
   * Takes its BigInteger and long parameters in the opposite order to baseEda and arrivalMillis in
   * updateInteractionDetail.
   */
  public static void setInteractionDetail(SkinInteractionListener listener, BigInteger eta, long eda, String start, String dest, String strategyTitle) {
  }

  public static void setInteractionRoute(SkinInteractionListener listener, NavEventInfo eventInfo) {
  }

  public static void setInteractionText(SkinInteractionListener listener, long eta, String time) {
  }

  public static void clearInteractionView(SkinInteractionListener listener, View view) {
  }

  public static void setInteractionView(SkinInteractionListener listener, View view) {
  }
}
