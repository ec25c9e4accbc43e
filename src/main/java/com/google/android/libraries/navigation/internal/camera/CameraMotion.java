/*
 * Defines the camera motion contract: reset, feed timed tilt, speed and location inputs that each
 * return a boolean, evaluate the pose at a time, and copy that pose into a render output.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.render.CameraOutput;
import com.google.android.libraries.navigation.internal.tilt.TiltInput;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.speed.SpeedInput;

public interface CameraMotion {
   void reset();

   void applyOutput(CameraOutput output);

   boolean update(long time);

   boolean updateTilt(long time, TiltInput tiltUpdate);

   boolean updateSpeed(long time, SpeedInput speedUpdate);

   boolean updateCamera(long time, LocationUpdate2 lastUpdate, boolean animationRunning);
}
