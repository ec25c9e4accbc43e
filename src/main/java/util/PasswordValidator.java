package util;

/**
 * The rules that a new sign-in password keeps: a length of at least getMinLength characters (at
 * most 20 under the stricter rule), and letters together with digits.
 */
public final class PasswordValidator {

    private static final int MIN_LENGTH = 8;
    private static final int MAX_LENGTH = 20;

    private PasswordValidator() {
    }

    public static int getMinLength() {
        return MIN_LENGTH;
    }

    public static boolean isLengthValid(String password, boolean strict) {
        if (password == null || password.length() < MIN_LENGTH) {
            return false;
        }
        return !strict || password.length() <= MAX_LENGTH;
    }

    /** At least one letter and one digit, and no white space. */
    public static boolean isFormatValid(String password) {
        if (password == null) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            }
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
        }
        return letter && digit;
    }
}
