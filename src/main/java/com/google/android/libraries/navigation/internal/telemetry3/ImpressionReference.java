/*
 * Immutable ClientEvent value that pairs an EventId and a SequenceId with an optional integer, and
 * compares by those three values.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.eventid.EventId;

import java.util.Objects;

final class ImpressionReference extends ClientEvent {
    private final EventId eventId;
    private final SequenceId identifier;
    private final Optional<Integer> uiType;

    /**
     * Each argument is rejected when null, with a message naming the field, so none of the getters
     * can return null.
     */
    ImpressionReference(EventId eventId, SequenceId sequenceId, Optional<Integer> optional) {
        Objects.requireNonNull(eventId, "Null eventId");
        this.eventId = eventId;
        Objects.requireNonNull(sequenceId, "Null identifier");
        this.identifier = sequenceId;
        Objects.requireNonNull(optional, "Null uiType");
        this.uiType = optional;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares against any ClientEvent through its getters, so a different ClientEvent
        // subclass holding equal values also counts as equal.
        if (obj != this) {
            if (obj instanceof ClientEvent) {
                ClientEvent clientEvent = (ClientEvent) obj;
                return this.eventId.equals(clientEvent.getKey()) && this.identifier.equals(clientEvent.getSequence()) && this.uiType.equals(clientEvent.getOptionalIndex());
            }
            return false;
        }
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.ClientEvent
    public final EventId getKey() {
        return this.eventId;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.ClientEvent
    public final Optional<Integer> getOptionalIndex() {
        return this.uiType;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.ClientEvent
    public final SequenceId getSequence() {
        return this.identifier;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in the order equals checks them: start with 1000003 xor the first
        // hash, multiply by 1000003, xor in the next hash and repeat, with no multiply after the
        // last.
        return ((((1000003 ^ this.eventId.hashCode()) * 1000003) ^ this.identifier.hashCode()) * 1000003) ^ this.uiType.hashCode();
    }

    @Override
    public final String toString() {
        return "ImpressionReference{eventId=" + this.eventId + ", identifier=" + this.identifier + ", uiType=" + this.uiType + "}";
    }
}
