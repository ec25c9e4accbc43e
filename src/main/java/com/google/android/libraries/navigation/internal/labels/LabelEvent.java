/*
 * Declares the operations of a label subsystem that also listens to bitmap sources. It covers
 * registering and removing overlay, bounds and layer listeners, adding and removing polylines and
 * other overlay inputs, and pushing camera, surface and tile-format settings. It also covers
 * toggling visibility and enabled state and driving a lifecycle through start, pause, stop and
 * destroy. The interface fixes no call order; implementations decide it.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.icons.BitmapSource;
import com.google.android.libraries.navigation.internal.render2.BoundsListener;
import com.google.android.libraries.navigation.internal.render2.CameraState;
import com.google.android.libraries.navigation.internal.render2.Consumer;
import com.google.android.libraries.navigation.internal.render2.EventSink;
import com.google.android.libraries.navigation.internal.render2.OverlayRegistrar;
import com.google.android.libraries.navigation.internal.rendering.RenderSettings;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;
import java.util.concurrent.Executor;

/**
 * Interface for a sub-system that processes labels.
 */
public interface LabelEvent extends BitmapSource.Listener {
  @Deprecated
  boolean isAttached();

  void applyCamera(GlEnvironment glEnv, MapState mapState);

  /**
   * Adds an overlay listener.
   */
  void addOverlayListener(EventSink eventSink);

  void addPolyline(OverlayRegistrar overlayRegistrar);

  void addCircle(CameraState cameraState);

  void addPolygon(Consumer consumer);

  /**
   * Adds a listener for bounds changes.
   */
  void addBoundsListener(BoundsListener boundsListener);

  /**
   * Adds the specified listener.
   */
  void addLayer(LabelStateListener listener);

  /**
   * Takes two listeners; which one is removed and which one is added is left to the
   * implementation, not fixed by this signature.
   */
  void replaceLayer(LabelStateListener first, LabelStateListener second);

  void setSurface(RenderSettings state);

  void setTileFormat(TileFormat tileScheme);

  void post(Runnable runnable, Executor executor);

  void setVisible(boolean visible);

  /**
   * Readiness comes back as a CallbackEvent of Boolean, so callers observe it through that event
   * type rather than through a plain return value.
   */
  CallbackEvent<Boolean> isReady();

  void removeOverlayListener(EventSink eventSink);

  void removePolyline(OverlayRegistrar overlayRegistrar);

  void setEnabled(boolean enabled);

  void removeLayer(LabelStateListener listener);

  void start();

  void hideLayer(LabelStateListener listener);

  void stop();

  void pause();

  void destroy();

  /**
   * Returns the same RenderSettings type that setSurface accepts.
   */
  RenderSettings getSurface();
}
