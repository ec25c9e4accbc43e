/*
 * Contract for a tracking host: send named events with parameters, report readiness, update a
 * bubble on the UI thread, and give a nullable status.
 */
package app.apm;

import androidx.annotation.UiThread;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrackingHost {

    void trackEvent(@NotNull String eventName, @NotNull Map<String, ?> params);

    boolean isReady();

    @UiThread
    void updateBubble(boolean show, int type, int x, int y);

    @Nullable
    Integer getStatus();
}
