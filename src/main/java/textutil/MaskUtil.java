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

    /**
     * Whether the digits are a CPF (the Brazilian taxpayer number): eleven digits, not all the
     * same, whose last two are the check digits of the ones before them.
     */
    public static boolean isValid(String digits) {
        if (digits == null || digits.length() != 11 || !digits.matches("\\d{11}")
                || digits.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(digits, 9) == digits.charAt(9) - '0'
                && checkDigit(digits, 10) == digits.charAt(10) - '0';
    }

    /** The check digit of the first count digits: their sum weighted count + 1 down to 2, mod 11. */
    private static int checkDigit(String digits, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (digits.charAt(i) - '0') * (count + 1 - i);
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }

    /** The text as typed, less the spaces that the input adds to group a phone number. */
    public static String unmask(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }
}
