package pay;

import org.jetbrains.annotations.Nullable;

/**
 * Several string getters are nullable. The numeric getters have no sentinel defined here.
 */
public interface TimingStore {
    @Nullable
    String getHost();

    int getBatchSize();

    int getErrorCode();

    void clear();

    long getEndTime();

    boolean hasPendingUpload();

    int getMaxRetries();

    int getPriority();

    long getTimeDiff();

    long getExpiry();

    void flush();

    boolean isEmpty();

    @Nullable
    String getName();

    int getRetryCount();

    @Nullable
    String getValue(@Nullable String key);

    long getLastSyncTime();

    @Nullable
    String getSessionId();

    int getStatus();

    long getSize();

    long getStartTime();

    @Nullable
    String getToken();

    boolean isEnabled();
}
