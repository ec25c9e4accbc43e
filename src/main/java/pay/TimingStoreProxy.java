/*
 * Singleton TimingStore that forwards every query and the clear and flush commands to the
 * implementation ServiceLocator supplied when Holder first built the instance. When none was
 * supplied, the commands do nothing and each getter returns a fixed default: null for strings, 0
 * or 0L for numbers, false for booleans. Those defaults also steer track uploads through the retry
 * and batch values at the end of the class.
 */
package pay;

import app.services.ServiceLocator;

/**
 * Facade singleton for the timing store.
 */
public final class TimingStoreProxy implements TimingStore {
    /**
     * Final and loaded once, so if the fallback defaults are taken they stay for the life of the
     * singleton.
     */
    private final TimingStore delegate = ServiceLocator.load(TimingStore.class).get();

    private static final class Holder {
        static final TimingStoreProxy instance = new TimingStoreProxy();
    }

    private TimingStoreProxy() {}

    public static final TimingStoreProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void clear() {
        if (delegate != null) {
            // clear and flush are no-ops without a store; nothing is persisted or deferred.
            delegate.clear();
        }
    }

    @Override
    public final void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public final String getHost() {
        if (delegate != null) {
            return delegate.getHost();
        }
        return null;
    }

    @Override
    public final int getBatchSize() {
        if (delegate != null) {
            return delegate.getBatchSize();
        }
        return 0;
    }

    @Override
    public final int getErrorCode() {
        if (delegate != null) {
            return delegate.getErrorCode();
        }
        return 0;
    }

    @Override
    public final long getEndTime() {
        if (delegate != null) {
            return delegate.getEndTime();
        }
        return 0L;
    }

    @Override
    public final boolean hasPendingUpload() {
        if (delegate != null) {
            return delegate.hasPendingUpload();
        }
        return false;
    }

    @Override
    public final int getMaxRetries() {
        if (delegate != null) {
            return delegate.getMaxRetries();
        }
        return 0;
    }

    @Override
    public final int getPriority() {
        if (delegate != null) {
            return delegate.getPriority();
        }
        return 0;
    }

    @Override
    public final long getTimeDiff() {
        if (delegate != null) {
            return delegate.getTimeDiff();
        }
        return 0L;
    }

    @Override
    public final long getExpiry() {
        if (delegate != null) {
            return delegate.getExpiry();
        }
        return 0L;
    }

    @Override
    public final boolean isEmpty() {
        if (delegate != null) {
            return delegate.isEmpty();
        }
        // False here even though no store exists, so a caller that treats empty as done sees a
        // missing store as still holding data.
        return false;
    }

    @Override
    public final String getName() {
        if (delegate != null) {
            return delegate.getName();
        }
        return null;
    }

    @Override
    public final int getRetryCount() {
        if (delegate != null) {
            return delegate.getRetryCount();
        }
        return 0;
    }

    @Override
    public final String getValue(String key) {
        if (delegate != null) {
            return delegate.getValue(key);
        }
        // The key is ignored and null returned without a store, so a missing key and a missing
        // store look alike.
        return null;
    }

    @Override
    public final long getLastSyncTime() {
        if (delegate != null) {
            return delegate.getLastSyncTime();
        }
        return 0L;
    }

    @Override
    public final String getSessionId() {
        if (delegate != null) {
            return delegate.getSessionId();
        }
        return null;
    }

    @Override
    public final int getStatus() {
        if (delegate != null) {
            return delegate.getStatus();
        }
        return 0;
    }

    @Override
    public final long getSize() {
        if (delegate != null) {
            return delegate.getSize();
        }
        return 0L;
    }

    @Override
    public final long getStartTime() {
        if (delegate != null) {
            return delegate.getStartTime();
        }
        return 0L;
    }

    @Override
    public final String getToken() {
        if (delegate != null) {
            return delegate.getToken();
        }
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Short-circuit form of the same rule: delegate.isEnabled() is evaluated only when
        // delegate is non-null, giving false otherwise.
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final int getRetrySwitch() {
        if (delegate != null) {
            return delegate.getRetrySwitch();
        }
        // 0 here means a track upload does not ask again for the points it left, since the store
        // documents 1 as the retry setting.
        return 0;
    }

    @Override
    public final long getRetryInterval() {
        if (delegate != null) {
            return delegate.getRetryInterval();
        }
        // 0 ms; it matters only for a retry, which the fallback switch of 0 does not request.
        return 0L;
    }

    @Override
    public final int getUploadBatchSize() {
        if (delegate != null) {
            return delegate.getUploadBatchSize();
        }
        // Returning 0 takes the 0-or-less rule, so one upload sends every stored point rather than
        // a batch.
        return 0;
    }
}
