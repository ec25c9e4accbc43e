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

    /** 1 when an order's track upload asks again for the points it left. */
    int getRetrySwitch();

    /** The delay before that retry, in milliseconds. */
    long getRetryInterval();

    /** How many stored points one track upload sends; 0 or less sends them all. */
    int getUploadBatchSize();
}
