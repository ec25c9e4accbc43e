/*
 * Treats a token as long when it has 40 or more characters; null is never long.
 */
package app.barcode.detect;

public class TokenLengthCheck {

    private static final int MAX_LENGTH_LIMIT = 40;

    public static boolean isLongToken(String token) {
        if (token == null) {
            return false;
        } else {
            return token.length() >= MAX_LENGTH_LIMIT;
        }
    }

}
