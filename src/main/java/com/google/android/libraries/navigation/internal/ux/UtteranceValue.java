/*
 * Holds utterance text and an optional voice in final fields, and compares both fields against any
 * Utterance through its accessors. The hash code combines the same fields, and TtsEngine turns it
 * into the key for a synthesized file, so equal utterances share one entry.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.style.LatLng2;

import java.util.Objects;

final class UtteranceValue extends Utterance {
    private final String text;
    private final LatLng2 voice;

    UtteranceValue(String str, LatLng2 latLng2) {
        // Text must be non-null. Voice may be null, and a null voice then matches only another
        // null voice.
        if (str == null) {
            throw new NullPointerException("Null text");
        }
        this.text = str;
        this.voice = latLng2;
    }

    @Override // com.google.android.libraries.navigation.internal.ux.Utterance
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Utterance) {
            Utterance utterance = (Utterance) obj;
            return this.text.equals(utterance.text()) && (this.voice == null ? utterance.voice() == null : this.voice.equals(utterance.voice()));
        }
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.ux.Utterance
    public final int hashCode() {
        // The multiplication overflows and wraps in int arithmetic, and a null voice contributes
        // 0.
        return ((this.text.hashCode() ^ 1000003) * 1000003) ^ (this.voice == null ? 0 : this.voice.hashCode());
    }

    @Override // com.google.android.libraries.navigation.internal.ux.Utterance
    public final LatLng2 voice() {
        return this.voice;
    }

    @Override // com.google.android.libraries.navigation.internal.ux.Utterance
    public final String text() {
        return this.text;
    }
}
