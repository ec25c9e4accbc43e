/*
 * Drives spoken and visual hints along a pickup route as navigation progress arrives. setTipsData
 * clears the previous set, speaks any pickup-point message at once, and builds crossing hints
 * (each with a route span) plus a nearby hint. onNavEdaChanged then moves hints out of NOT_PLAY:
 * the nearby hint goes straight to HAS_PLAY, while crossing hints pass through PLAYING. Each move
 * tells every registered HintListener to show or hide a view. All this state lives in the single
 * instance reached through getInstance, and nothing is processed until that has stored an
 * application Context.
 */
package airport.hint;

import android.content.Context;

import com.didi.map.sdk.proto.driver_gl.IntersectionsHint;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.proto.driver_gl.PickupNearbyHint;
import com.didi.map.sdk.proto.driver_gl.PickupPointHint;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.maprouter.sdk.airport.AirportHintStatus;
import com.didichuxing.map.maprouter.sdk.airport.AirportHintType;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import navi.GenericNaviController;
import app.tts2.Tts;
import com.didichuxing.driver.sdk.tts.Priority;

import java.util.ArrayList;
import java.util.List;

import com.didi.common.map.model.LatLng;

public final class RouteHintManager {
  /**
   * Static and shared by the single instance, and only a getInstance call with a non-null context
   * sets it. While it is null, setTipsData and onNavEdaChanged log and return without changing any
   * hint.
   */
  private static Context appContext;

  private AirportHint airportHint;
  private List<AirportHint> crossingHints;
  private AirportHint nearbyHint;

  private List<HintListener> listeners = new ArrayList<HintListener>();

  private String pickupPointId;
  private String pickupPointName = "";
  private OrderInfo orderInfo;
  /**
   * The last eda received. It is passed to views when crossing hints show or hide, and when
   * clearHints hides everything.
   */
  private int remainingDistance;
  /**
   * Tag of the most recent speech request. Every new request overwrites it, so clearHints hands
   * only the latest tag to Tts.stopByTag.
   */
  private int ttsId = -1;
  private HintThresholds thresholds = new HintThresholds();

  /**
   * A null context leaves the stored context unchanged. The holder class creates the instance
   * once, lazily, on first access.
   */
  public static RouteHintManager getInstance(Context context) {
    if (context != null) {
      appContext = context.getApplicationContext();
    }
    return InstanceHolder.instance;
  }

  private static class InstanceHolder {
    private static final RouteHintManager instance = new RouteHintManager();
  }

  /**
   * Replaces the HintThresholds defaults with three values read once from config when the instance
   * is built.
   */
  private RouteHintManager() {
    thresholds.keyCrossDistance = MapDriverApolloConfig.getDefaultZoomLevel();
    thresholds.nearbyDistance = MapDriverApolloConfig.getDefaultRetryCount();
    thresholds.triggerDistance = MapDriverApolloConfig.getDefaultDistance();
  }

  /**
   * The position index is compared after adding 1 to it. For example, with endIndex 5 and
   * endOffset 10: index 4 with offset 11 is past, index 5 with any offset is past, and index 4
   * with offset 10 is not.
   */
  private boolean isPastRange(AirportHint hint, int startIndex, int startOffset) {
    if (startIndex + 1 == hint.endIndex &&
            startOffset > hint.endOffset) {
      return true;
    }
    if (startIndex + 1 > hint.endIndex) {
      return true;
    }
    return false;
  }

  /**
   * Also shifts the position index by 1. For example, with a span from (3, 2.0) to (5, 8.0): index
   * 2 with offset 3 is in range, index 3 with any offset is in range, index 4 with offset 7 is in
   * range, and index 4 with offset 9 is not.
   */
  private boolean isInRange(AirportHint hint, int startIndex, int startOffset) {
    if (startIndex + 1 == hint.startIndex &&
            startOffset > hint.startOffset) {
      return true;
    }
    if (startIndex + 1 > hint.startIndex &&
            (startIndex + 1 < hint.endIndex ||
                    startIndex+1 == hint.endIndex &&
                    startOffset < hint.endOffset)) {
      return true;
    }
    return false;
  }

  /**
   * The status argument is the hint's state before its transition. NOT_PLAY shows a view only for
   * the NEARBY and KEY_CROSS types, PLAYING hides the view whatever the type, and any other status
   * does nothing.
   */
  private void updateViews(String picUrl, AirportHintType hintType, AirportHintStatus hintStatus, int remainDis) {
    if (listeners != null) {
      for (HintListener listener : listeners) {
        if (AirportHintStatus.NOT_PLAY == hintStatus) {
          if (AirportHintType.NEARBY == hintType) {
            listener.showFloatText(pickupPointId, pickupPointName, thresholds.nearbyDistance, remainDis);
            MapUtils.logDebug("AirportHintManager", "showFloatTextView called, mPickupPointName = " + (pickupPointName == null ? "null" : pickupPointName));
          }
          if (AirportHintType.KEY_CROSS == hintType) {
            listener.showPicture(pickupPointId, picUrl, thresholds.keyCrossDistance);
            StringBuffer buffer = new StringBuffer();
            buffer.append("KEY_CROSS showPic called, url = ");
            buffer.append(picUrl != null ? picUrl : "null");
            MapUtils.logDebug("AirportHintManager", buffer.toString());
          }
        } else if (AirportHintStatus.PLAYING == hintStatus) {
          listener.hideView();
          MapUtils.logDebug("AirportHintManager", "hideView called");
        }
      }
    }
  }

  /**
   * The offset and type arguments act as the current route index and offset for the range checks.
   */
  public void onNavEdaChanged(int eda, final int offset, final int type) {
    if (appContext == null) {
      MapUtils.logDebug("AirportHintManager", "onLightNavEdaChanged context is null");
      return;
    }
    remainingDistance = eda;
    // The nearby hint fires once, as soon as eda drops below triggerDistance. It moves straight to
    // HAS_PLAY, so this method never hides it.
    if (eda < thresholds.triggerDistance) {
      if (nearbyHint != null && nearbyHint.status == AirportHintStatus.NOT_PLAY) {
        updateViews(null, nearbyHint.type, AirportHintStatus.NOT_PLAY, eda);
        ttsId = Tts.speakTextAsync(nearbyHint.hintMessage, Priority.fromInt(3));
        HintTracker.logBroadcastEvent(appContext, "map_pup_near_tts_ck", orderInfo != null ? orderInfo.getOrderId() : "", pickupPointId);
        nearbyHint.status = AirportHintStatus.HAS_PLAY;
        // Returning here skips the crossing checks for this update, so at most one hint changes
        // per call.
        return;
      }
    }

    // The first matching hint in list order changes state and the loop stops, giving one
    // transition per call. A hint whose whole span falls between two updates is never in range, so
    // it stays NOT_PLAY.
    if (crossingHints != null) {
      for (AirportHint tmpHint : crossingHints) {
        if (tmpHint.status == AirportHintStatus.NOT_PLAY &&
                isInRange(tmpHint, offset, type)) {

          updateViews(tmpHint.picUrl, tmpHint.type, AirportHintStatus.NOT_PLAY, remainingDistance);
          tmpHint.status = AirportHintStatus.PLAYING;
          //播TTS
          ttsId = Tts.speakTextAsync(tmpHint.hintMessage, Priority.fromInt(2));
          HintTracker.logBroadcastEvent(appContext, "map_crossing_tts_ck", orderInfo != null ? orderInfo.getOrderId() : "", pickupPointId);
          break;
        }

        if (tmpHint.status == AirportHintStatus.PLAYING && isPastRange(tmpHint, offset, type)) {
          updateViews(null, tmpHint.type, AirportHintStatus.PLAYING, remainingDistance);
          tmpHint.status = AirportHintStatus.HAS_PLAY;
          break;
        }
      }
    }
  }

  /**
   * With false it also hides every view and stops the latest speech. Both values drop all hints
   * and pickupPointId, but keep the pickup name, order, remaining distance and thresholds.
   */
  public void clearHints(boolean keepPoint) {
    if (!keepPoint) {
      updateViews(null, AirportHintType.ANY, AirportHintStatus.PLAYING, remainingDistance);
      Tts.stopByTag(ttsId);
    }
    airportHint = null;
    crossingHints = null;
    nearbyHint = null;
    pickupPointId = null;
  }

  /**
   * A new route: the hints found along the old one no longer apply, while their views stay until
   * the next update.
   */
  public void setRoutePoints(List<LatLng> routePoints) {
    clearHints(true);
  }

  /** The scene that showed the hints is gone: its hints, their views and their speech end. */
  public void setDestroyed(boolean destroyed) {
    if (destroyed) {
      clearHints(false);
    }
  }

  public void setOrderInfo(OrderInfo info) {
    orderInfo = info;
  }

  /**
   * contains uses equals, so the same listener is never registered twice.
   */
  public void addListener(HintListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(HintListener listener) {
    if (listeners.contains(listener)) {
      listeners.remove(listener);
    }
  }

  public void setPickupPointName(String name) {
    pickupPointName = name;
  }

  /**
   * When the context is null, the early return happens before clearing, so the previous hints stay
   * active.
   */
  public void setTipsData(PickupHint pickupHint) {
    if (appContext == null) {
      MapUtils.logDebug("AirportHintManager", "[setTipsData] context = null");
      return;
    }

    //清空曾经的参数
    clearHints(false);

    // The clearHints(false) above has already hidden views and stopped speech, so a null hint
    // leaves nothing active.
    if (pickupHint != null) {
      MapUtils.logDebug("AirportHintManager", "hint = " + pickupHint.toString());
      pickupPointId = pickupHint.pickupPointPoiID;

      AirportHint tmpHint;
      //接驾点提示
      PickupPointHint pickupPointHint = pickupHint.pickupPointHint;
      // This message is spoken as soon as the tips arrive, not on progress. Its type and message
      // are all that is kept.
      if (pickupPointHint != null) {
        tmpHint = new AirportHint();
        airportHint = tmpHint;
        airportHint.type = AirportHintType.PICK_UP;
        airportHint.hintMessage = pickupPointHint.hintMessage;
        ttsId = Tts.speakTextAsync(airportHint.hintMessage, Priority.fromInt(3));
        HintTracker.logBroadcastEvent(appContext, "map_after_accepting_tts_ck", orderInfo != null ? orderInfo.getOrderId() : "", pickupPointId);
      }

      //关键路口提示
      List<IntersectionsHint> interHints = pickupHint.intersectionsHints;
      // The list is created only for a non-empty input, and null entries are skipped. If every
      // entry is null, the result is an empty list rather than null.
      if (interHints != null && interHints.size() > 0) {
        crossingHints = new ArrayList<AirportHint>();
        for (IntersectionsHint temp : interHints) {
          if (temp != null) {
            tmpHint = new AirportHint();
            tmpHint.type = AirportHintType.KEY_CROSS;
            tmpHint.startIndex = temp.startIndex;
            tmpHint.startOffset = temp.startOffset;
            tmpHint.endIndex = temp.endIndex;
            tmpHint.endOffset = temp.endOffset;
            tmpHint.picUrl = temp.picUrl;
            tmpHint.hintMessage = temp.hintMessage;

            // Input order is kept, and it is the order onNavEdaChanged checks the hints in.
            crossingHints.add(tmpHint);
            //预加载要显示的图片
            GenericNaviController.preloadPicture(appContext, temp.picUrl);
          }
        }
      }

      //接驾点附近提示
      PickupNearbyHint nearbyHint1 = pickupHint.pickupNearbyHint;
      // Only the message is kept, since this hint is triggered by remaining distance rather than
      // by a route span.
      if (nearbyHint1 != null) {
        tmpHint = new AirportHint();
        nearbyHint = tmpHint;
        nearbyHint.type = AirportHintType.NEARBY;
        nearbyHint.hintMessage = nearbyHint1.hintMessage;
      }
    } else {
      MapUtils.logDebug("AirportHintManager", "hint is null");
    }
  }

}
