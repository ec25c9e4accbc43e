package com.adyen.threeds2.internal.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.CipherState;
import atd.cipher.CipherStep;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis;
import com.adyen.threeds2.internal.error.InputError;
import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;

import java.security.InvalidParameterException;
import java.util.UUID;

/**
 * Static collection of methods to check the given arguments.
 */
public final class Preconditions {

    private Preconditions() {
        throw new NoConstructorException();
    }

    /**
     * Ensures that {@code string} is not empty.
     *
     * @param string     the {@link String} to check
     * @param inputError the {@link InputError} to use
     */
    public static void requireNonEmpty(
            final String string,
            final InputError inputError
    ) throws InvalidInputException {
        if (string != null) {
            if (!string.isEmpty()) {
                return;
            }
        }

        final long off = ExpandableListView.getPackedPositionForChild(0, 0);
        final int pos = (off < 0L ? -1 : off == 0L ? 0 : 1) + 1;
        final float decTemp = PointF.length(0.0F, 0.0F);
        final char hex_begin = (char) (18566 - (decTemp > 0.0F ? 1 : decTemp == 0.0F ? 0 : -1));

        final Object[] result = new Object[1];
        decodeString("", pos,
                "",
                "",
                hex_begin, result);
        final String ss = ((String) result[0]).intern();
        throw inputError.toInvalidInputException(new InvalidParameterException(ss));
    }

    private static int decodeKeyLow = 660874813;
    private static char decodeKeyChar = '☽'; // decimal: 9789
    private static long decodeKeyLong = 6985795553777568802L;

    /**
     * Ensures that {@code object} is not null.
     *
     * @param object     the object to check
     * @param inputError the {@link InputError} to use
     */
    public static void requireNonNull(
            final Object object,
            final InputError inputError
    ) throws InvalidInputException {
        if (object != null) {
            return;
        }

        final int pos = TextUtils.getCapsMode("", 0, 0);
        final char hex_begin = (char) (15372 - View.combineMeasuredStates(0, 0));

        final Object[] result = new Object[1];
        decodeString("", pos,
                "",
                "",
                hex_begin, result);
        final String ss = ((String) result[0]).intern();
        throw inputError.toInvalidInputException(new InvalidParameterException(ss));
    }

    /**
     * Ensures that {@code actual} is not less than {@code expected}.
     *
     * @param actual     the actual int to check
     * @param expected   the expected minimal int
     * @param inputError the {@link InputError} to use
     */
    public static void requireNonLessThan(
            final int actual,
            final int expected,
            final InputError inputError
    ) throws InvalidInputException {
        if (actual >= expected) {
            return;
        }

        throw inputError.toInvalidInputException();
    }


    /**
     * Ensures that {@code value} is not negative.
     *
     * @param value      the value to be checked
     * @param inputError the {@link InputError} to use
     */
    public static void requireNonNegative(
            final int value,
            final InputError inputError
    ) throws InvalidInputException {
        if (value < 0) {
            throw inputError.toInvalidInputException();
        }
    }

    /**
     * Validates that the given string is a valid UUID in its canonical form.
     *
     * @param uuid       the {@link String} to check
     * @param inputError the {@link InputError} to use
     */
    public static void requireUuid(
            final String uuid,
            final InputError inputError
    ) throws InvalidInputException {
        requireNonNull(uuid, inputError);
        final UUID converted;
        try {
            converted = UUID.fromString(uuid);
        } catch (final IllegalArgumentException invalid) {
            final int pos = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            final long off = ViewConfiguration.getGlobalActionKeyTimeout();
            final char hex_begin = (char) ((off < 0L ? -1 : off == 0L ? 0 : 1) + 12530);

            final Object[] result = new Object[1];
            decodeString("", pos,
                    "",
                    "",
                    hex_begin, result);
            final String ss = ((String) result[0]).intern();
            throw inputError.toInvalidInputException(new InvalidParameterException(ss));
        }

        if (!converted.toString().equalsIgnoreCase(uuid)) {
            final int pos = Color.green(0) + 1955453781;
            final char hex_begin = (char) (9394 - TextUtils.indexOf("", '0'));

            final Object[] result = new Object[1];
            decodeString("", pos, "", "", hex_begin, result);
            final String ss = ((String) result[0]).intern();
            throw inputError
                    .toInvalidInputException(new InvalidParameterException(ss)
                    );
        }
    }

    /**
     * Decodes an obfuscated string and stores it in {@code result[0]}.
     */
    private static void decodeString(String src, int pos, String cipher, String key, char colt,
                                     Object[] result) {
        char[] keyVec = key != null ? key.toCharArray() : null;
        char[] cipherVec = cipher != null ? cipher.toCharArray() : null;
        char[] srcVec = src != null ? src.toCharArray() : null;
        CipherState helper = new CipherState();
        char[] plainVec = new char[srcVec.length];
        char[] keyVecWorking = new char[keyVec.length];
        System.arraycopy(srcVec, 0, plainVec, 0, plainVec.length);
        System.arraycopy(keyVec, 0, keyVecWorking, 0, keyVecWorking.length);
        plainVec[0] = (char)(plainVec[0] ^ colt);
        keyVecWorking[2] = (char)(keyVecWorking[2] + (char)pos);
        char[] conv = new char[cipherVec.length];
        helper.index = 0;
        while (helper.index < conv.length) {
            int fur = CipherStep.keyIndex(helper);
            int dis = Supported32BitAbis.Companion.cipherSlot(helper);
            DeviceParameterResult.Success.StringsListValue.cipherRound(helper,
                    plainVec[helper.index % 4] * 32718, keyVecWorking[fur]);
            keyVecWorking[dis] = JsonWebKeyPair.cipherMix(plainVec[dis] * 32718, keyVecWorking[fur]);
            plainVec[dis] = helper.output;
            conv[helper.index] =
                    (char)(plainVec[dis] ^ cipherVec[helper.index] ^ (decodeKeyLong ^ 0x750c986c2764263dL)
                            ^ (int) (decodeKeyLow ^ 0x750c986c2764263dL) ^ (char) (decodeKeyChar ^ 0x750c986c2764263dL));
            helper.index += 1;
        }
        String des = new String(conv);

        result[0] = des;
    }
}
