/*
 * Default Clock that returns System.currentTimeMillis, milliseconds since the Unix epoch.
 */
package com.google.android.libraries.navigation.internal.clock;

final class SystemClock2 implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
