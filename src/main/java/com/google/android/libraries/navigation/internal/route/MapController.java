/*
 * Controller contract on top of Receiver. start and stop both take an Origin and a
 * ChipAccessibilityInfo. The controller builds overlays from a route request or a request builder,
 * label keys from login info, and FrameworkTextKeys bound from a ViewState. Nested single-method
 * listener interfaces let callers hear about updates, changes, completion, clicks and destruction.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.messages6.ClientEvent;
import com.google.android.libraries.navigation.internal.mode.Origin;
import com.google.android.libraries.navigation.internal.mapstyle.IdentifiableOption;
import com.google.android.libraries.navigation.internal.overlay.Overlay;
import com.google.android.libraries.navigation.internal.request.RequestBuilder2;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.telemetry3.LoginInfo;
import com.google.android.libraries.navigation.internal.telemetry3.PassiveState;
import com.google.android.libraries.navigation.internal.telemetry3.RouteRequest;

public interface MapController extends Receiver {
  /**
   * UpdateListener and ChangeListener have the same shape; each receives one ChipAccessibilityInfo
   * argument.
   */
  public interface UpdateListener {
    void onUpdate(ChipAccessibilityInfo reason);
  }

  public interface ChangeListener {
    void onChange(ChipAccessibilityInfo reason);
  }

  public interface CompleteListener {
    void onComplete();
  }

  /**
   * Receives the IdentifiableOption that was clicked.
   */
  public interface ClickListener {
    void onClick(IdentifiableOption clickProto);
  }

  public interface DestroyListener {
    void onDestroy();
  }

  void start(Origin origin, ChipAccessibilityInfo chipAccessibilityInfo);

  /**
   * Takes the throwable plus one boolean flag whose meaning is set by the implementation.
   */
  void handleError(Throwable e, boolean b);

  void reset();

  void destroy();

  void stop(Origin origin, ChipAccessibilityInfo chipAccessibilityInfo);

  @Deprecated
  public LabelKey createLabelKey(LoginInfo info);

  public Overlay createOverlay(RouteRequest routeRequest);

  Overlay createOverlay(RequestBuilder2 builder);

  /**
   * Two bindKey overloads; the second also takes a PassiveState alongside the ViewState.
   */
  FrameworkTextKey bindKey(ViewState state, ChipAccessibilityInfo info);

  FrameworkTextKey bindKey(ViewState state, PassiveState passive,
      ChipAccessibilityInfo info);

  @Deprecated
  public String getName();

  int getOriginValue(Origin origin);

  void record(ClientEvent.Surface surface, String text, ParkingSessionDetails details);
}
