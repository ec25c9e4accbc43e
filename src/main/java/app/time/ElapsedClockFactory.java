package app.time;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

/**
 * Factory that exposes one shared instance; every get call returns a new ElapsedClock created by
 * TimeSourceFactory.
 */
public final class ElapsedClockFactory implements Factory<TimeSource> {

    private static final class ElapsedClockFactoryHolder {
        private static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();
    }

    public static ElapsedClockFactory create() {
        return ElapsedClockFactoryHolder.INSTANCE;
    }

    public static TimeSource provideElapsedClock() {
        // checkNotNull throws NullPointerException with this message if the creator returns null.
        return Preconditions.checkNotNull(TimeSourceFactory.createElapsedClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeSource get() {
        return provideElapsedClock();
    }
}
