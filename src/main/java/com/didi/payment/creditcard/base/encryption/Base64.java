package com.didi.payment.creditcard.base.encryption;

/**
 * Base64 of the card encryption's keys and data: encoded on one line, decoded with or without
 * line breaks.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode2(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    public static byte[] decodeBase64(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    public static byte[] encodeBase64(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
