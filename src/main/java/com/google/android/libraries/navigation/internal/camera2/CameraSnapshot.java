package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.renderer.MapRenderable;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;

/**
 * A snapshot of an instance of the camera.
 */
public final class CameraSnapshot {

  /**
   * The camera, if there is one.
   */
  public CameraPosition2 camera;

  /**
   * The x coordinate for the snapshot.
   */
  public int tileX;

  /**
   * The y coordinate for the snapshot.
   */
  public int tileY;

  /**
   * The renderable of the map, or null if there is none.
   */
  public MapRenderable renderable = null;

  /**
   * The state of the map.
   */
  public int state = 0;

  /**
   * The time this snapshot was taken.
   */
  public long timeMillis;

  /**
   * Captures the state of {@code map}.
   */
  void capture(MapState map, long currentTimeMillis) {
    // Every field is overwritten, so a reused snapshot carries nothing over from an earlier frame.
    camera = map.getCamera();
    tileX = map.getTileX();
    tileY = map.getTileY();
    renderable = map.getRenderable();
    state = map.state;
    timeMillis = currentTimeMillis;
  }

  /**
   * Package-private; CameraMotionTracker creates two snapshots and reuses them.
   */
  CameraSnapshot() {
  }
}
