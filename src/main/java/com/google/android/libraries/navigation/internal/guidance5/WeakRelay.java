/*
 * Relays map updates to a target and an event sink that it holds only through weak references, so
 * the relay keeps neither alive. Each onUpdate forwards the four values to the target and then
 * logs RELAY_UPDATE, but only while both referents are still reachable. If either has been
 * collected, the update is dropped silently.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.callbacks.UpdateListener;
import com.google.android.libraries.navigation.internal.xb.EventSink;
import com.google.android.libraries.navigation.internal.mapstyle.EventCodes;

import java.lang.ref.WeakReference;

public final class WeakRelay implements UpdateListener {
  @NonNull private final WeakReference<UpdateTarget> targetRef;
  @NonNull private final WeakReference<EventSink> callbackRef;

  public WeakRelay(UpdateTarget target, EventSink callback) {
    this.targetRef = new WeakReference<>(target);
    this.callbackRef = new WeakReference<>(callback);
  }

  @Override
  public final void onUpdate(int x, int y, int zoom, int epoch) {
    UpdateTarget target = this.targetRef.get();
    EventSink callback = this.callbackRef.get();
    if (target != null && callback != null) {
      // Local copies keep both referents strongly reachable until the calls below finish.
      target.update(x, y, zoom, epoch);
      callback.logEvent(EventCodes.RELAY_UPDATE);
    }
  }
}
