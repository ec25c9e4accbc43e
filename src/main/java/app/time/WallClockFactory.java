package app.time;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

/**
 * Factory that exposes one shared instance; every get call returns a new WallClock created by
 * TimeSourceFactory.
 */
public final class WallClockFactory implements Factory<TimeSource> {

    private static final class WallClockFactoryHolder {
        private static final WallClockFactory INSTANCE = new WallClockFactory();
    }

    public static WallClockFactory create() {
        return WallClockFactoryHolder.INSTANCE;
    }

    public static TimeSource provideWallClock() {
        // checkNotNull throws NullPointerException with this message if the creator returns null.
        return Preconditions.checkNotNull(TimeSourceFactory.createWallClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeSource get() {
        return provideWallClock();
    }
}
