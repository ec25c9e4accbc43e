/*
 * Adapts an OptionsMessage to the PingOrBuilder interface while reporting reads. create derives an
 * EventSource with track(210) and stores it, so every per-accessor event comes from that derived
 * source. getValue and getFlag each track their own number and pass the stored Receiver to accept
 * before returning the delegate's value. getDefaultInstanceForType and isInitialized record
 * nothing.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.events.EventSource;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;

// Records an event for each accessor call before delegating to the wrapped message.
public final class MetricsWrapper implements PingOrBuilder {
    private final OptionsMessage delegate;
    private final EventSource eventSource;
    private final Receiver receiver;

    private MetricsWrapper(OptionsMessage optionsMessage, EventSource eventSource, Receiver receiver) {
        this.delegate = optionsMessage;
        this.eventSource = eventSource;
        this.receiver = receiver;
    }

    @Override
    public final int getValue() {
        // Tracking happens before the delegate call, so the event is recorded even if that call
        // throws.
        this.eventSource.track(16).accept(this.receiver);
        return this.delegate.getValue();
    }

    @Override
    public final boolean getFlag() {
        this.eventSource.track(11).accept(this.receiver);
        return this.delegate.getFlag();
    }

    public static PingOrBuilder create(OptionsMessage optionsMessage, EventSource eventSource, Receiver receiver) {
        return new MetricsWrapper(optionsMessage, eventSource.track(210), receiver);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return OptionsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }
}
