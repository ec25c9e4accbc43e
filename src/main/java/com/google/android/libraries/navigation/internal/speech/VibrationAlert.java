/*
 * An Alert that plays by posting a prebuilt VibrationEvent on the event bus instead of producing
 * sound. The event is built once in the constructor from the type, timings and text, so every play
 * posts the same object. play wraps the post in onStart and onEnd calls on the callback, all on
 * the caller's thread. stop does nothing, because nothing stays running after the post.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.vibration.Vibration;
import com.google.android.libraries.navigation.internal.haptics.VibrationEvent;

final class VibrationAlert implements Alert {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/tn/cn");
    private final VibrationEvent payload;
    private final EventBus2 sink;

    @Override // com.google.android.libraries.navigation.internal.speech.Alert
    public final long getDuration() {
        // A posted event has no measurable length, so a fixed -1 is returned; callers comparing
        // durations must allow a negative value.
        return -1L;
    }

    @Override // com.google.android.libraries.navigation.internal.speech.Alert
    public final void stop() {
    }

    public VibrationAlert(EventBus2 eventBus, long[] timings, Vibration.Pattern.Type type, String text) {
        this.sink = eventBus;
        this.payload = new VibrationEvent(type, timings, text);
    }

    @Override // com.google.android.libraries.navigation.internal.speech.Alert
    public final void play(AlertCallback alertCallback) {
        // The callback is optional: null skips both notifications, but the event is still posted.
        if (alertCallback != null) {
            alertCallback.onStart(this);
        }
        this.sink.post(this.payload);
        if (alertCallback != null) {
            alertCallback.onEnd(this);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.speech.Alert
    public final AlertSource getSource() {
        // Always NON_AUDIO, matching isVibrationOnly returning true.
        return AlertSource.NON_AUDIO;
    }

    @Override // com.google.android.libraries.navigation.internal.speech.Alert
    public final boolean isVibrationOnly() {
        return true;
    }
}
