/*
 * Adapts an ExtendedMessage to the MessageMarker interface. create calls track(183) on the given
 * EventSource before constructing the wrapper, which holds the message. getDefaultInstanceForType
 * returns ExtendedMessage's default instance, and isInitialized forwards to the wrapped message.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.events.EventSource;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;

public final class WrappedSource implements MessageMarker {
    private final ExtendedMessage delegate;

    private WrappedSource(ExtendedMessage extendedMessage, EventSource eventSource, Receiver receiver) {
        this.delegate = extendedMessage;
    }

    public static MessageMarker create(ExtendedMessage extendedMessage, EventSource eventSource, Receiver receiver) {
        return new WrappedSource(extendedMessage, eventSource.track(183), receiver);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return ExtendedMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }
}
