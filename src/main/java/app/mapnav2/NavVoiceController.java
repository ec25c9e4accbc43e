/*
 * Picks the start or end marker icon for a LayerController. The choice depends on the trip stage,
 * the distance and show flag, and the enabled flag, all stored through setters. It only acts when
 * navigation is not internal, a nav model is set, and the session's order id is "" or "0".
 */
package app.mapnav2;

import mapcontract.LayerController;

import com.didi.map.sdk.quarovan.MapNavModel;
import com.didichuxing.map.quarovan.sdk.IconResolver;

import session.DriverSession;

import map.nav.NavModelChecker;

public class NavVoiceController {

  private int distance;
  private boolean enabled;
  private LayerController presenter;

  public void announce(boolean show) {
    if (presenter == null) {
      return;
    }
    // Returns without changing any icon unless all three session conditions hold.
    if (!NavModelChecker.isInternalNav() && DriverSession.getInstance().getNavModel() != MapNavModel.HMap_NullNav && ("".equals(DriverSession.getInstance().getOrderId()) || "0".equals(
        DriverSession.getInstance().getOrderId()))) {
      // When enabled, only the end icon can change, and only in stage "送". The start icon is never
      // touched.
      if (enabled) {
        if ("送".equals(DriverSession.getInstance().getTripStage())) {
          presenter.updateEndMarkerIcon(IconResolver.getEndIcon());
        }
      } else if ("接".equals(DriverSession.getInstance().getTripStage()) || "等".equals(DriverSession.getInstance().getTripStage())) {
        // The near icon is used only when the distance is under 100 and show is true. For example,
        // 80 with show=true gives the near icon, while 80 with show=false or 150 with show=true
        // gives the normal icon.
        if (distance < 100 && show) {
          presenter.updateStartMarkerIcon(IconResolver.getStartNearIcon());
        } else {
          presenter.updateStartMarkerIcon(IconResolver.getStartIcon());
        }
      } else if ("送".equals(DriverSession.getInstance().getTripStage())) {
        if (distance < 100 && show) {
          presenter.updateEndMarkerIcon(IconResolver.getEndNearIcon());
        } else {
          presenter.updateEndMarkerIcon(IconResolver.getEndIcon());
        }
      }
    }
  }

  public void setPresenter(LayerController presenter) {
    this.presenter = presenter;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }
}
