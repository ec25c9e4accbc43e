/*
 * Implements direct key management, where the shared key's raw bytes become the content encryption
 * key with no wrapping step. The header-based method checks that the key is a SharedJsonWebKey,
 * reads the content encryption algorithm from the header and hands the key's encoded bytes to the
 * byte-based method, which trims them to the algorithm's key size. getName rebuilds the
 * algorithm's name at run time from a small character table through decodeString. The static
 * initializer calls initConstants first, so that the table and decodeKey are set before any name
 * is decoded.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import codec.state.CharDecodeState;

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwe.JWEHeader;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.jwk.SharedJsonWebKey;

import java.util.Arrays;

final class DirectAlgorithm extends DirectKeyAlgorithm {
    private static int decodeFlowSeed;
    private static int decodeFlowState = 1;
    /**
     * Passed with every table character, its position and the caller's key to decodeValue.
     */
    private static long decodeKey;
    /**
     * Source characters for decodeString; offset plus length must stay within these three entries
     * or the read goes out of bounds.
     */
    private static char[] encodedName;
    private static int flowSeed = 1;
    /**
     * flowSeed and flowState are static counters that each method advances modulo 128 and that the
     * branch tests below read.
     */
    private static int flowState;

    static {
        initConstants();
        Gravity.getAbsoluteGravity(0, 0);
        Color.red(0);
        SystemClock.elapsedRealtime();
        int step = flowSeed + 91;
        flowState = step % 128;
        int parity = step % 2;
    }

    static void initConstants() {
        decodeKey = 2096904935059160755L;
        encodedName = new char[]{'\uaa2c', '\ufeda', '\u03cc'};
    }

    // Decodes the encoded characters starting at offset into result[0].
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // state.index is the cursor for both passes; each loop ends only once advance has moved it
        // up to length.
        CharDecodeState state = new CharDecodeState();
        long[] values = new long[length];
        state.index = 0;
        while (state.index < length) {
            int step = decodeFlowSeed + 93;
            decodeFlowState = step % 128;
            int parity = step % 2;
            // Each decoded value comes from the widened stored character at offset plus index,
            // together with that index, decodeKey and key.
            values[state.index] = GetInstallerPackageName.Companion.decodeValue(NoEntryChallengeInput.widenChar(encodedName[offset + state.index]), state.index, decodeKey, key);
            CancelledChallengeInput.advance(state, state);
        }
        char[] chars = new char[length];
        state.index = 0;
        // The second pass narrows each decoded long to a char, keeping only its low 16 bits.
        while ((state.index < length ? (char) 21 : (char) 17) == 21) {
            int step = decodeFlowSeed + 1;
            decodeFlowState = step % 128;
            if ((step % 2 != 0 ? '`' : (char) 27) == '`') {
                chars[state.index] = (char) values[state.index];
                CancelledChallengeInput.advance(state, state);
            } else {
                chars[state.index] = (char) values[state.index];
                CancelledChallengeInput.advance(state, state);
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        // The caller reads the decoded text back from result[0].
        result[0] = new String(chars);
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.keymanagement.DirectKeyAlgorithm
    public final ContentEncryptionKey createContentEncryptionKey(ContentEncryptionAlgorithm contentEncryptionAlgorithm, byte[] keyBytes) {
        // Keeps the first getKeyBitSize()/8 bytes, so a 256-bit algorithm takes bytes 0 to 31;
        // copyOfRange pads with zero bytes when keyBytes is shorter and throws
        // NullPointerException when keyBytes is null.
        byte[] copyOfRange = Arrays.copyOfRange(keyBytes, 0, contentEncryptionAlgorithm.getKeyBitSize() / 8);
        ContentEncryptionKey contentEncryptionKey = new ContentEncryptionKey(copyOfRange, contentEncryptionAlgorithm);
        int step = flowSeed + 49;
        flowState = step % 128;
        if ((step % 2 != 0 ? 'U' : '6') != 'U') {
            return contentEncryptionKey;
        }
        try {
            throw null;
        } finally {
        }
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyManagementAlgorithm
    public final ContentEncryptionKey createContentEncryptionKey(JWEHeader jWEHeader, JsonWebKey jsonWebKey) {
        int step = flowSeed + 3;
        flowState = step % 128;
        if (step % 2 == 0) {
            // The type assertion runs before the cast on the next line, so a key of another type
            // is rejected there instead of by the cast.
            JsonWebKey.assertKeyType(jsonWebKey, SharedJsonWebKey.class);
            ContentEncryptionKey contentEncryptionKeyCreateContentEncryptionKey = createContentEncryptionKey(jWEHeader.getContentEncryptionAlgorithm(), ((SharedJsonWebKey) jsonWebKey).getEncoded());
            int next = flowSeed + 5;
            flowState = next % 128;
            if (next % 2 == 0) {
                return contentEncryptionKeyCreateContentEncryptionKey;
            }
            try {
                throw null;
            } finally {
            }
        }
        JsonWebKey.assertKeyType(jsonWebKey, SharedJsonWebKey.class);
        createContentEncryptionKey(jWEHeader.getContentEncryptionAlgorithm(), ((SharedJsonWebKey) jsonWebKey).getEncoded());
        try {
            throw null;
        } finally {
        }
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.JsonWebAlgorithm
    public final String getName() {
        int step = flowState + 65;
        flowSeed = step % 128;
        int parity = step % 2;
        // The key, the length and the offset passed to decodeString are all computed from
        // framework calls at run time.
        char key = (char) (-1 - ((byte) KeyEvent.getModifierMetaStateMask()));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The length is 2 minus the sign of the packed position, so it is 1, 2 or 3, which matches
        // the three-entry table when offset is 0.
        int length = 2 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // Interning gives every call an equal String, which forName compares with equals.
        String strIntern = ((String) result[0]).intern();
        int next = flowState + 91;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return strIntern;
    }
}
