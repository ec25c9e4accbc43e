/*
 * Holds a recorder and a session type and, on each dispatch, passes both to IoUtils.report
 * together with the public enabled flag, which stays false until a caller sets it.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;

public final class WheelSpeedSession {
   public boolean enabled;
   private final MetricsRecorder source;
   private final SessionType sink;

   public WheelSpeedSession(MetricsRecorder source, SessionType sink) {
      this.enabled = false;
      this.source = source;
      this.sink = sink;
   }

   public final void dispatch() {
      IoUtils.report(this.source, this.sink, this.enabled);
   }
}
