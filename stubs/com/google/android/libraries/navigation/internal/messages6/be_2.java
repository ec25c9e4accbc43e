// Stand-in for the navigation SDK's image quality parameters (messages6.be_2, a bundled message
// that is not published): whether the quality setting is on, and which quality.
package com.google.android.libraries.navigation.internal.messages6;

public final class be_2 {
    /** Whether the quality setting applies to image requests. */
    public boolean c;
    /** The quality's number, see a_2. */
    public int d;

    /** Image qualities, by number. */
    public enum a_2 {
        BEST_QUALITY(0),
        GOOD_QUALITY(1),
        LOWER_QUALITY(2),
        LOW_QUALITY(3);

        private final int number;

        a_2(int number) {
            this.number = number;
        }

        /** The quality with the given number, or null. */
        public static a_2 a(int number) {
            for (a_2 q : values()) {
                if (q.number == number) {
                    return q;
                }
            }
            return null;
        }
    }
}
