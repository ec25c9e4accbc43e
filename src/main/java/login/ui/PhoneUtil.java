package login.ui;

/**
 * Reads a number that the user typed on a login screen.
 */
public final class PhoneUtil {

    private PhoneUtil() {
    }

    /** The digits of the text, without the separators and spaces typed or added between them. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
