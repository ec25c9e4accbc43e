package validation;

import android.text.TextUtils;

public class LuhnValidator {

    /**
     * Luhn check; only spaces are stripped, and any other non-digit makes the check return false.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) return false;
        String value = cardNumber.replaceAll(" ", "");

        int nSum = 0;
        boolean isSecond = false;
        for (int i = value.length() - 1; i >= 0; i--) {

            if (!Character.isDigit(value.charAt(i))) return false;
            int d = Integer.parseInt(value.substring(i, i + 1));

            // Every second digit from the right is doubled, e.g. 7 becomes 14, which adds 1 + 4 =
            // 5.
            if (isSecond == true)
                d = d * 2;

            // We add two digits to handle
            // cases that make two digits
            // after doubling
            nSum += d / 10;
            nSum += d % 10;

            isSecond = !isSecond;
        }
        // Valid when the total is a multiple of ten, e.g. 79927398713 sums to 70.
        return (nSum % 10 == 0);
    }
}
