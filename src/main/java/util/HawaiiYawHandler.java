package util;

/**
 * Text of the server's guide config as the collection pages show it.
 */
public final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    /**
     * The server writes line breaks in its texts as the two characters "\n"; they become line
     * breaks here. A missing text shows as empty.
     */
    public static String unescapeLineBreaks(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\n", "\n");
    }
}
