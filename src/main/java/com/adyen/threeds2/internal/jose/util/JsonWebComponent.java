/*
 * Holds one byte buffer, either copied from a caller's array or decoded from a URL-safe Base64
 * string. Callers can read it back as a fresh copy, as a Base64 string encoded through one shared
 * Base64 instance, or as a JSONObject parsed from its bytes in that instance's charset. The string
 * constructor rejects input that fails the URL-safe check with a ThreeDS2ChallengeException of
 * type DATA_DECRYPTION_FAILURE. destroy() zeroes the buffer in place and sets the flag that
 * isDestroyed() reports, but the accessors never check that flag. The static int fields are
 * rewritten by most methods and shared by every instance.
 */
package com.adyen.threeds2.internal.jose.util;

import android.view.KeyEvent;
import android.view.View;

import atd.cursor.DecodeCursor;

import com.adyen.threeds2.internal.Destroyable;
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWebComponent implements Destroyable {
    private static int rotationCursor;
    private static int rotationCursorNext = 1;
    private static char[] encodedChars;
    private static int stateCounter;
    private static long seed;
    /**
     * Set once in the static initializer from Base64.get(); every instance encodes and decodes
     * through this one object via getBase64().
     */
    private static final Base64 base64;
    private static int stateIndex;
    private boolean destroyed;
    /**
     * Owned by this instance: the byte[] constructor clones its argument so later writes by the
     * caller don't reach it, and destroy() overwrites it.
     */
    private final byte[] raw;

    static {
        stateIndex = 1;
        // Must run before any decodeString call, because it assigns the seed and encodedChars
        // arrays that decodeString reads.
        initSeedAndChars();
        base64 = Base64.get();
        int i = stateCounter + 31;
        stateIndex = i % 128;
        int parity = i % 2;
    }

    public JsonWebComponent(byte[] data) {
        this.destroyed = false;
        // A null argument throws NullPointerException here.
        this.raw = (byte[]) data.clone();
    }

    // Decodes an obfuscated string from encodedChars into out[0].
    private static void decodeString(int length, int i, char g, Object[] out) {
        DecodeCursor cursor = new DecodeCursor();
        long[] codes = new long[length];
        cursor.index = 0;
        int i2 = rotationCursor + 21;
        rotationCursorNext = i2 % 128;
        int p = i2 % 2;
        while (cursor.index < length) {
            int position = cursor.index;
            int i3 = rotationCursorNext + 17;
            rotationCursor = i3 % 128;
            int i4 = i3 % 2;
            // Each output code depends on the masked source char, its index, the shared seed and
            // g; reading encodedChars[i + position] requires i + length to stay within the array,
            // else ArrayIndexOutOfBoundsException.
            codes[position] = GetInstallerPackageName.Companion.decodeChar(NoEntryChallengeInput.maskChar(encodedChars[i + position]), cursor.index, seed, g);
            CancelledChallengeInput.advanceCursor(cursor, cursor);
            i2 = rotationCursor + 33;
            rotationCursorNext = i2 % 128;
            p = i2 % 2;
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int position = cursor.index;
            i2 = rotationCursor + 17;
            rotationCursorNext = i2 % 128;
            int i4 = i2 % 2;
            // The narrowing cast keeps only the low 16 bits of each long code.
            chars[position] = (char) ((int) codes[position]);
            CancelledChallengeInput.advanceCursor(cursor, cursor);
            i2 = rotationCursorNext + 107;
            rotationCursor = i2 % 128;
            int i5 = i2 % 2;
        }
        String s = new String(chars);
        i2 = rotationCursorNext + 67;
        rotationCursor = i2 % 128;
        if (i2 % 2 == 0) {
            out[0] = s;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void destroy() {
        if (this.raw != null) {
            int i = stateIndex + 17;
            stateCounter = i % 128;
            int parity = i % 2;
            // Clears only this buffer; arrays already handed out by getRaw() are separate clones
            // and keep their contents.
            Arrays.fill(this.raw, (byte) 0);
            int next = stateIndex + 43;
            stateCounter = next % 128;
            int nextParity = next % 2;
        }
        this.destroyed = true;
    }

    public JsonWebComponent(String base64String, ResultCode metadata) throws ThreeDS2ChallengeException {
        this.destroyed = false;
        // The URL-safe check runs before decode, so input that fails it is reported as a
        // ThreeDS2ChallengeException carrying the caller's ResultCode.
        if (Base64.isURLEncodedString(base64String)) {
            this.raw = getBase64().decode(base64String);
            return;
        }
        Object instance = ThreeDS2ChallengeException.Companion;
        Object[] args = new Object[1];
        // decodeString writes the exception message into args[0]; it is interned before being
        // passed on.
        decodeString(((byte) KeyEvent.getModifierMetaStateMask()) + 32, View.getDefaultSize(0, 0), (char) (58742 - View.MeasureSpec.getSize(0)), args);
        throw new ThreeDS2ChallengeException(((String) args[0]).intern(), ErrorType.DATA_DECRYPTION_FAILURE, metadata);
    }

    static void initSeedAndChars() {
        seed = 1726143172466808219L;
        encodedChars = new char[]{};
    }

    /**
     * Protected, so subclasses share the same static Base64 instance rather than creating their
     * own.
     */
    protected final Base64 getBase64() {
        int i = stateCounter + 17;
        stateIndex = i % 128;
        int i2 = i % 2;
        Base64 base64 = JsonWebComponent.base64;
        i = stateIndex + 73;
        stateCounter = i % 128;
        int i3 = i % 2;
        return base64;
    }

    /**
     * Returns a clone, so a caller cannot alter the internal buffer through the result; a
     * destroyed instance yields an array of zeros.
     */
    public final byte[] getRaw() {
        int i = stateCounter + 65;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (!(i2 == 0)) {
            byte[] copy = (byte[]) this.raw.clone();
            i = stateIndex + 105;
            stateCounter = i % 128;
            int i3 = i % 2;
            return copy;
        }
        this.raw.clone();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean isDestroyed() {
        int counter = stateCounter;
        int i = counter + 109;
        stateIndex = i % 128;
        boolean destroyed;
        if (i % 2 == 0) {
            destroyed = this.destroyed;
            try {
                int length = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            destroyed = this.destroyed;
        }
        counter += 123;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            return destroyed;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String toBase64String() {
        int i2 = stateIndex + 1;
        stateCounter = i2 % 128;
        int parity = i2 % 2;
        // Encodes the internal buffer directly, with no intermediate copy.
        String encodeToString = getBase64().encodeToString(this.raw);
        i2 = stateCounter + 29;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return encodeToString;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JSONObject toJsonObject() throws JSONException {
        // Bytes become text using the Base64 instance's charset before parsing; a JSONException is
        // thrown if that text is not a JSON object.
        JSONObject jsonObject = new JSONObject(new String(getRaw(), getBase64().getCharset()));
        int i2 = stateIndex + 117;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return jsonObject;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
