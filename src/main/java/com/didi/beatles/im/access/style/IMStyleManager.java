package com.didi.beatles.im.access.style;

/** The look that the messaging pages take for the business whose chat is open. */
public final class IMStyleManager {

    public enum Style {
        /** The driver app's own look. */
        DEFAULT,
        /** The passenger app's look, which shows no bottom tabs. */
        GLOBAL_PSG
    }

    /** The business whose chat is open; its chat page takes its background. */
    private static int curBusinessId;

    private IMStyleManager() {
    }

    public static void setCurBusinessId(int businessId) {
        curBusinessId = businessId;
    }

    /** This app is the driver's: its chats never take the passenger's look. */
    public static Style getCurBusinessStyle() {
        return Style.DEFAULT;
    }
}
