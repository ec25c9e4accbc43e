package pay;

import android.app.Application;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sets location reporting parameters. setTag and setExtras take non-null values.
 */
public interface LocationReporter {
    void start(@NotNull Application application);

    void setCityId(@Nullable String cityId);

    void setDriverId(@Nullable String driverId);

    void setExtras(@NotNull Map<String, ?> extras);

    void stop();

    void setOrderId(@Nullable String orderId);

    void setSource(@Nullable String source);

    void setTag(@NotNull String tag);

    void setInterval(int interval);

    void setToken(@Nullable String token);

    void setUrl(@Nullable String url);
}
