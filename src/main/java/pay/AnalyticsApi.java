/*
 * Analytics service contract: events are recorded against a Context with a nullable parameter map,
 * getUid must return non-null, and the customer id passed with an Application may be null.
 */
package pay;

import android.app.Application;
import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnalyticsApi {
    void initialize(@NotNull Context context);

    void trackEvent(@NotNull Context context, @NotNull String event, @Nullable Map<String, ?> params);

    @NotNull
    String getUid(@NotNull Context context);

    void delayUploadCustomerId(@NotNull Application application, @Nullable String customerId);

    void setDebuggable(boolean debuggable);
}
