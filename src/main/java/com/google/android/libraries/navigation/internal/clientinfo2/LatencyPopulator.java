/*
 * Writes the elapsed time of a timer, in milliseconds, into a ClientInfo builder as its latency
 * field.
 */
package com.google.android.libraries.navigation.internal.clientinfo2;

import com.google.android.libraries.navigation.internal.timing.ElapsedTimer;
import com.google.android.libraries.navigation.internal.tracelog.TraceMessage;

public final class LatencyPopulator {
    private final ElapsedTimer clock;

    public LatencyPopulator(ElapsedTimer clock) {
        this.clock = clock;
    }

    /**
     * Reads the timer once per call and stores the value after a copy-on-write, so the built
     * message stays unchanged; bit 0x20 marks latency as set.
     */
    public final void populate(TraceMessage.ClientInfo.Builder message) {
        long latency;
        try {
            latency = this.clock.elapsedMillis();
        } catch (ElapsedTimer.TimerException e) {
            // A failing timer is reported as -1.
            latency = -1;
        }
        if (!message.instance.isMutable()) {
            message.copyOnWrite();
        }
        TraceMessage.ClientInfo clientInfo = (TraceMessage.ClientInfo) message.instance;
        clientInfo.bitField0 |= 0x20;
        clientInfo.latency = latency;
    }
}
