/*
 * Builds and parses the protected header of a JWE token, which carries the key-management and
 * content-encryption algorithms. The public constructors write both algorithm names, plus any
 * extra JSON entries, as UTF-8 JSON bytes for the base component. The package constructor works
 * the other way: it decodes base64url text through the base class and reads the two algorithms
 * back from the JSON. Both paths get their JSON key names at run time from decodeString, which
 * rebuilds text through a character-pair lookup table.
 */
package com.adyen.threeds2.internal.jose.jwe;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import atd.cipher.CharMapper;
import atd.cipher.PairState;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithms;
import com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyManagementAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyManagementAlgorithms;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;
import com.adyen.threeds2.internal.result.ResultCode;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JWEHeader extends JsonWebComponent {
    /**
     * This seed is mapped by CharMapper into the row width of the square lookup table, and
     * decodeString indexes the table as row * width + column.
     */
    private static char tableWidthSeed = '\uda09';
    private static char[] cipherTable = {};

    private ContentEncryptionAlgorithm contentAlgorithm;
    private KeyManagementAlgorithm keyAlgorithm;

    public JWEHeader(KeyManagementAlgorithm keyManagementAlgorithm, ContentEncryptionAlgorithm contentEncryptionAlgorithm) {
        this(keyManagementAlgorithm, contentEncryptionAlgorithm, null);
    }

    /**
     * The JSON has to be built in a static helper because the super call must come first, so the
     * algorithm fields are set only after the base holds the bytes.
     */
    public JWEHeader(KeyManagementAlgorithm keyManagementAlgorithm, ContentEncryptionAlgorithm contentEncryptionAlgorithm, JSONObject jSONObject) {
        super(buildJsonBytes(keyManagementAlgorithm, contentEncryptionAlgorithm, jSONObject));
        this.keyAlgorithm = keyManagementAlgorithm;
        this.contentAlgorithm = contentEncryptionAlgorithm;
    }

    private static byte[] buildJsonBytes(KeyManagementAlgorithm keyManagementAlgorithm, ContentEncryptionAlgorithm contentEncryptionAlgorithm, JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            Object[] objArr = new Object[1];
            decodeString(3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) (87 - (ViewConfiguration.getTouchSlop() >> 8)), "", objArr);
            // The key name comes from decodeString and is interned before use, and the value is
            // the algorithm's name.
            jSONObject2.put(((String) objArr[0]).intern(), keyManagementAlgorithm.getName());
            Object[] objArr2 = new Object[1];
            decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3, (byte) (67 - TextUtils.indexOf("", '0', 0)), "", objArr2);
            jSONObject2.put(((String) objArr2[0]).intern(), contentEncryptionAlgorithm.getName());
            if (jSONObject != null) {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Extra entries are put after the two algorithm entries, so an extra key equal
                    // to either name replaces that algorithm's value in the output.
                    jSONObject2.put(String.valueOf(next), jSONObject.get(String.valueOf(next)));
                }
            }
            return jSONObject2.toString().getBytes(Charsets.UTF_8);
        } catch (JSONException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
    }

    /**
     * Parses a received header: the base class decodes the text, with
     * JWE_HEADER_NOT_BASE64URL_ENCODED as its result code for bad input, and then the JSON is read
     * back.
     */
    JWEHeader(String str) throws ThreeDS2ChallengeException {
        super(str, ResultCode.JWE_HEADER_NOT_BASE64URL_ENCODED);
        try {
            JSONObject jsonObject = toJsonObject();
            Object[] objArr = new Object[1];
            decodeString(51 - AndroidCharacter.getMirror('0'), (byte) (87 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", objArr);
            // getString throws JSONException when the key is absent, which ends in the
            // CRYPTO_FAILURE runtime error below rather than in a null algorithm.
            this.keyAlgorithm = KeyManagementAlgorithms.forName(jsonObject.getString(((String) objArr[0]).intern()));
            int length = Color.green(0) + 3;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            Object[] objArr2 = new Object[1];
            decodeString(length, (byte) (68 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)), "", objArr2);
            this.contentAlgorithm = ContentEncryptionAlgorithms.forName(jsonObject.getString(((String) objArr2[0]).intern()));
        } catch (JSONException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
    }

    /**
     * After destroy both getters return null, so the header's algorithms cannot be read
     * afterwards.
     */
    @Override
    public final void destroy() {
        super.destroy();
        this.keyAlgorithm = null;
        this.contentAlgorithm = null;
    }

    public final ContentEncryptionAlgorithm getContentEncryptionAlgorithm() {
        return this.contentAlgorithm;
    }

    public final KeyManagementAlgorithm getKeyManagementAlgorithm() {
        return this.keyAlgorithm;
    }

    // Decodes an obfuscated string literal: characters are taken in pairs and looked up in a square key table.
    private static void decodeString(int length, byte shift, String encoded, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        PairState state = new PairState();
        // The static table is mapped character by character into a fresh array, so a call never
        // changes cipherTable itself.
        char[] table = cipherTable;
        if (table != null) {
            char[] mapped = new char[table.length];
            for (int index = 0; index < table.length; index++) {
                mapped[index] = CharMapper.map(table[index]);
            }
            table = mapped;
        }
        char width = CharMapper.map(tableWidthSeed);
        char[] result = new char[length];
        int pairLength;
        // With an odd length the last character has no partner and is decoded by subtracting shift
        // alone; for example, length 7 gives pairLength 6 and result[6] = chars[6] - shift.
        if (length % 2 != 0) {
            pairLength = length - 1;
            result[pairLength] = (char) (chars[pairLength] - shift);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                int index = state.index;
                char first = chars[index];
                state.first = first;
                char second = chars[index + 1];
                state.second = second;
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                } else {
                    // The branches below read row and column values from state after this call,
                    // and its return is compared with state.secondColumn to choose between the
                    // equal-column case and the row or rectangle cases.
                    int locatedColumn = GetInstallerPackageName.Companion.locatePair(state, state, width, state, state, width, state, state, width, state, state, width, state);
                    int secondColumn = state.secondColumn;
                    if (locatedColumn != secondColumn) {
                        int firstRow = state.firstRow;
                        int secondRow = state.secondRow;
                        // Adding width - 1 before the modulus keeps the column non-negative: with
                        // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, the last column of the
                        // row.
                        if (firstRow == secondRow) {
                            // Same row: both characters move one column back.
                            int shiftedFirst = state.firstColumn = (state.firstColumn + width - 1) % width;
                            int shiftedSecond = state.secondColumn = (secondColumn + width - 1) % width;
                            int position = state.index;
                            result[position] = table[firstRow * width + shiftedFirst];
                            result[position + 1] = table[secondRow * width + shiftedSecond];
                        } else {
                            // Different row and column: the columns are swapped.
                            int secondIndex = secondRow * width + state.firstColumn;
                            int position = state.index;
                            // For example, with the first character at row 1, column 3 and the
                            // second at row 2, column 0, the first reads table[1 * width + 0] and
                            // the second reads table[2 * width + 3].
                            result[position] = table[firstRow * width + secondColumn];
                            result[position + 1] = table[secondIndex];
                        }
                    } else {
                        // When the columns are equal, columnShiftIndex supplies the first
                        // character's table index, and the second index is taken from the second
                        // row and column in state as that call leaves them.
                        int firstIndex = PasspointFqdn.Companion.columnShiftIndex(state, state, width, width, state, state, width, width, state, width, state);
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        int position = state.index;
                        result[position] = table[firstIndex];
                        result[position + 1] = table[secondIndex];
                    }
                }
                state.index += 2;
            }
        }
        // Every output character, the odd leftover included, is XORed with the same mask after the
        // table step.
        for (int index = 0; index < length; index++) {
            result[index] ^= 0x359a;
        }
        // The result is returned through out[0], and callers cast it to String and intern it.
        out[0] = new String(result);
    }
}
