package com.didi.beatles.im.utils;

/** Builds the messaging log lines from their parts. */
public final class LogFormatter {

    private LogFormatter() {
    }

    /** The parts written one after another, null as "null". */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(Object... parts) {
        return join(parts);
    }
}
