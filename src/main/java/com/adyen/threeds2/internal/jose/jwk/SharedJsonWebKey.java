/*
 * Holds a shared secret as raw bytes, built either from a caller's array, which is cloned, or from
 * a Base64 JSON field. That field name and the type string given to the base class are produced by
 * decodeString from keyChars, keySeed and a key char chosen per call. getEncoded hands out a
 * clone, and destroy zero-fills the stored array after destroying the base state. The static
 * counters are shared by all instances and are reduced modulo 128.
 */
package com.adyen.threeds2.internal.jose.jwk;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.CharCursor;

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a Json Web Key for shared secrets.
 */
public final class SharedJsonWebKey extends JsonWebKey {
    private static int stateNext;
    private static int stateCurrent = 1;
    private static long keySeed;
    private static int flagState;
    /**
     * decodeString reads keyChars[offset + i] for each i below length, so offset + length must not
     * exceed the 4 entries.
     */
    private static char[] keyChars;
    private static int flagCounter;

    /**
     * Final, so destroy can only zero its contents and cannot drop the reference.
     */
    private final byte[] encodedKey;

    static {
        flagCounter = 1;
        initKeys();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.lastIndexOf("", '0', 0);
        int i = flagState + 3;
        flagCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Throws JSONException if the decoded field name is absent, and the Base64 value becomes the
     * secret bytes.
     */
    SharedJsonWebKey(final JSONObject json) throws JSONException {
        super(json);
        Base64 base64 = Base64.get();
        char key = (char) (61414 - (ViewConfiguration.getTapTimeout() >> 16));
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        int offset = View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        encodedKey = base64.decode(json.getString(((String) result[0]).intern()));
    }

    // Decodes an obfuscated string constant from keyChars; the decoded string is stored in result[0].
    private static void decodeString(char key, int length, int offset, Object[] result) {
        CharCursor cursor = new CharCursor();
        long[] codes = new long[length];
        cursor.index = 0;
        int i2 = stateNext + 35;
        stateCurrent = i2 % 128;
        while (true) {
            int i3 = i2 % 2;
            int index = cursor.index;
            if (index >= length) {
                char[] chars = new char[length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    if (position >= length) {
                        break;
                    }
                    // The casts keep only the low 16 bits of each code.
                    chars[position] = (char) (int) codes[position];
                    CancelledChallengeInput.advanceCursor(cursor, cursor);
                }
                result[0] = new String(chars);
                return;
            }
            codes[index] = GetInstallerPackageName.Companion.decodeChar(NoEntryChallengeInput.widenChar(keyChars[offset
                    + index]), cursor.index, keySeed, key);
            CancelledChallengeInput.advanceCursor(cursor, cursor);
            i2 = stateCurrent + 49;
            stateNext = i2 % 128;
        }
    }

    @Override
    public final void destroy() {
        int i = flagCounter + 71;
        flagState = i % 128;
        if (i % 2 != 0) {
            super.destroy();
            byte[] currentKey = this.encodedKey;
            int present;
            try {
                int i2 = 70 / 0;
                present = currentKey != null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (present == 0) {
                return;
            }
        } else {
            super.destroy();
            if (this.encodedKey == null) {
                return;
            }
        }
        int i1 = flagCounter + 75;
        flagState = i1 % 128;
        if (i1 % 2 == 0) {
            Arrays.fill(this.encodedKey, (byte) 0);
        } else {
            Arrays.fill(this.encodedKey, (byte) 0);
        }
        int i2 = flagState + 7;
        flagCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Clones the input, so later changes to the caller's array do not alter this key, and destroy
     * does not wipe the caller's copy.
     */
    public SharedJsonWebKey(final String id, byte[] encodedKey) {
        super(id, decodeBaseArgument());

        this.encodedKey = (byte[]) encodedKey.clone();
    }

    // Decodes the string constant handed to the base class constructor.
    private static String decodeBaseArgument() {
        // Computes the key char, count and offset, then decodes and interns the type string passed
        // to the base class.
        char key = (char) (ExpandableListView.getPackedPositionType(0L) + 54808);
        float length = PointF.length(0.0F, 0.0F);
        int count = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3;
        int offset = View.combineMeasuredStates(0, 0) + 1;
        Object[] result = new Object[1];
        decodeString(key, count, offset, result);
        return ((String) result[0]).intern();
    }

    static void initKeys() {
        // Static seed and char table that every decodeString call reads.
        keySeed = -2144429033746297535L;
        keyChars = new char[]{'\u45c5', '\u7c3f', '\u5b3a', '\u3236'};
    }

    /**
     * Returns a clone so callers cannot change the stored secret; after destroy, the clone holds
     * only zeros.
     */
    public final byte[] getEncoded() {
        int i = flagCounter + 79;
        flagState = i % 128;
        int i1 = i % 2;
        byte[] copy = (byte[]) this.encodedKey.clone();
        int i2 = flagCounter + 71;
        flagState = i2 % 128;
        if (i2 % 2 == 0) {
            return copy;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
