/*
 * SequenceId that holds a single int and compares by that int.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

final class NumericIdentifier extends SequenceId {
    private final int base;

    NumericIdentifier(int i) {
        this.base = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Any SequenceId whose getValue matches counts as equal, not only another
            // NumericIdentifier.
            return (obj instanceof SequenceId) && this.base == ((SequenceId) obj).getValue();
        }
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.SequenceId
    public final int getValue() {
        return this.base;
    }

    @Override
    public final int hashCode() {
        // Example: base 0 hashes to 1000003 and base 1 to 1000002.
        return this.base ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{base=" + this.base + "}";
    }
}
