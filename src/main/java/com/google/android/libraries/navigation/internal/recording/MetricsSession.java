/*
 * Combines a metrics recorder with finish and close, and nests a flushable callback type and a
 * ServiceBase provider that hands out sessions through getSession.
 */
package com.google.android.libraries.navigation.internal.recording;

import com.google.android.libraries.navigation.internal.service.ServiceBase;

public interface MetricsSession extends MetricsRecorder, Finishable {

    public interface SessionCallback extends Flushable {
    }

    public interface SessionProvider extends ServiceBase {
        MetricsSession getSession();
    }

    SessionCallback getListener();

    void close();
}
