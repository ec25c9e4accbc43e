// Stand-in for the navigation SDK's event log (lf.h, not published), which sends events to the
// maker's log server. Here the events are written to android.util.Log.
package com.google.android.libraries.navigation.internal.lf;

import android.util.Log;

import com.google.android.libraries.navigation.internal.telemetry3.s_2;

public class h {
    private final Channel channel = new Channel();

    /** The channel for logged events. */
    public Channel c() {
        return channel;
    }

    public static final class Channel {
        /** Logs the event. */
        public void a(s_2 event) {
            Log.d("NavSdkEvents", String.valueOf(event));
        }
    }
}
