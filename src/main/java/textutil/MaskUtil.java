package textutil;

/**
 * Hides the middle of a phone number or an account name on the login screens, so that only its
 * first and last characters show.
 */
public final class MaskUtil {

    private MaskUtil() {
    }

    /** The text with all but its first three and last four characters shown as '*'. */
    public static String mask(String text) {
        if (text == null || text.length() <= 7) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 3));
        for (int i = 3; i < text.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - 4)).toString();
    }
}
