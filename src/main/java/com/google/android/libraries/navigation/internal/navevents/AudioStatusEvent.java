/*
 * Event carrying duration, session and track integers, plus the nested Outcome enum of numbered
 * playback results. The dispatch method a serves numbered requests for a schema, new instances, a
 * Builder, the default and a shared parser. Its schema array ends with the object from
 * Outcome.getVerifier, which is PlaybackOutcomeVerifier and accepts only numbers that
 * Outcome.forNumber recognises. The static block creates and registers DEFAULT_INSTANCE before any
 * dispatch that reads it.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class AudioStatusEvent extends ap_2<AudioStatusEvent, AudioStatusEvent.Builder> implements cl_2 {
    public static final AudioStatusEvent DEFAULT_INSTANCE;
    private static volatile ct_2<AudioStatusEvent> PARSER;
    public int durationMs;
    public int sessionId;
    public int trackId;

    @Override
    protected final Object a(int i10, Object obj) {
        // One-based request code: codes 1 to 7 map to cases 0 to 6, and anything else throws.
        switch (i10 - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Four entries: three strings and then the Outcome verifier, which accepts only
                // the values 0 to 4.
                Object[] objArr = {"", "", "", AudioStatusEvent.Outcome.getVerifier()};
                return a(
                        DEFAULT_INSTANCE,
                        "",
                        objArr
                );
            case 3:
                return new AudioStatusEvent();
            case 4:
                return new AudioStatusEvent.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking under the class lock, so concurrent first callers still
                // end up with a single shared parser.
                ct_2<AudioStatusEvent> parser_volatile_ = PARSER;
                if (parser_volatile_ == null) {
                    synchronized (AudioStatusEvent.class) {
                        parser_volatile_ = PARSER;
                        if (parser_volatile_ == null) {
                            parser_volatile_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser_volatile_;
                        }
                    }
                }
                return parser_volatile_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        AudioStatusEvent defaultInstance = new AudioStatusEvent();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(AudioStatusEvent.class, defaultInstance);
    }

    private AudioStatusEvent() {
    }

    /**
     * Each constant stores its own number, which a returns. forNumber matches on these numbers
     * rather than on ordinal(), so a constant's meaning follows its number and not its position in
     * the list.
     */
    public enum Outcome implements aw_2 {
        UNKNOWN(0),
        NEVER_PLAYED(1),
        CANCELLED(2),
        FINISHED_AUDIO(3),
        FINISHED_NON_AUDIO(4);

        public final int number;

        @Override
        public final int a() {
            return this.number;
        }

        private Outcome(int i10) {
            this.number = i10;
        }

        /**
         * Checks each known number in turn. Any other value, such as 5 or -1, returns null instead
         * of throwing, and PlaybackOutcomeVerifier turns that null into false.
         */
        public static Outcome forNumber(int i10) {
            if (i10 == 0) {
                return UNKNOWN;
            }
            if (i10 == 1) {
                return NEVER_PLAYED;
            }
            if (i10 == 2) {
                return CANCELLED;
            }
            if (i10 == 3) {
                return FINISHED_AUDIO;
            }
            if (i10 != 4) {
                return null;
            }
            return FINISHED_NON_AUDIO;
        }

        /**
         * Unlike Enum's default toString, which prints only the name, this adds the class name,
         * identity hash and number. For FINISHED_AUDIO it ends with " number=3
         * name=FINISHED_AUDIO>".
         */
        @Override
        public final String toString() {
            return "<" + Outcome.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        /**
         * Returns the same static verifier object on every call.
         */
        public static ay_2 getVerifier() {
            return PlaybackOutcomeVerifier.VERIFIER;
        }
    }

    public static final class Builder extends ap_2.b_2<AudioStatusEvent, AudioStatusEvent.Builder> implements cl_2 {
        /**
         * Starts from the shared default, so a new builder holds zero for durationMs, sessionId
         * and trackId.
         */
        Builder() {
            super(AudioStatusEvent.DEFAULT_INSTANCE);
        }
    }
}
