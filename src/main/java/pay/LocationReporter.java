package pay;

import android.app.Application;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The quality (MAS) SDK's reporter as the application sets it up (implemented by
 * mas.sdk.bridge.MasSdkBridge): the driver, city, device and channel it reports with, and the
 * HTTP transaction events.
 *
 * <p>Sets location reporting parameters. setTag and setExtras take non-null values. No file calls
 * or implements these location members; they do nothing unless an implementation gives them a
 * body.
 */
public interface LocationReporter {
    void launch(@NotNull Application application);

    void setPhone(@Nullable String phone);

    void setDidiDeviceId(@Nullable String didiDeviceId);

    void trackHttpTransactionEvent(@NotNull Map<String, ?> events);

    void setOmegaSdkVersion();

    void setChannel(@Nullable String channel);

    void setDidiSuuid(@Nullable String didiSuuid);

    void initEventReduction(@NotNull String apolloName);

    void setCityId(int cityId);

    void setUploadHost(@Nullable String uploadHost);

    void setUid(@Nullable String uid);

    default void start(@NotNull Application application) {
    }

    default void setCityId(@Nullable String cityId) {
    }

    default void setDriverId(@Nullable String driverId) {
    }

    default void setExtras(@NotNull Map<String, ?> extras) {
    }

    default void stop() {
    }

    default void setOrderId(@Nullable String orderId) {
    }

    default void setSource(@Nullable String source) {
    }

    default void setTag(@NotNull String tag) {
    }

    default void setInterval(int interval) {
    }

    default void setToken(@Nullable String token) {
    }

    default void setUrl(@Nullable String url) {
    }
}
