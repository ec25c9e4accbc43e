/*
 * Stores the value it receives, cast to ProjectionEvent, as the event of the TraceRecord message
 * inside the builder given at construction.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import androidx.core.util.Consumer;

import com.google.android.libraries.navigation.internal.actions.ProjectionEvent;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.tracing2.TraceRecord;

/**
 * Sets the provided {@link ProjectionEvent} on a {@link TraceRecord.Message.Builder}.
 */
public final class ResultConsumer implements Consumer {
    private TraceRecord.Message.Builder builder;

    @Override
    public final void accept(Object obj) {
        ProtoMessage.Builder builder = this.builder;
        ProjectionEvent projectionEvent = (ProjectionEvent) obj;
        // Writes go straight to builder.instance, so copyOnWrite is called first whenever that
        // instance is not mutable.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TraceRecord.Message message = (TraceRecord.Message) builder.instance;
        // getClass() throws NullPointerException on a null argument, so a null is never stored as
        // the event.
        projectionEvent.getClass();
        message.event = projectionEvent;
        // The OR keeps any other bits already set in bitField0.
        message.bitField0 |= 0x10000;
    }

    public ResultConsumer(TraceRecord.Message.Builder builder) {
        this.builder = builder;
    }
}
