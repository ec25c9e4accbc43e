/*
 * Derives a JWE content encryption key by elliptic-curve Diffie-Hellman agreement. The public key
 * comes from the supplied EC JSON Web Key and the private key from a second P-256 key, and their
 * shared secret is expanded by ConcatKdf. The header-based overload checks the key type and reads
 * two optional header fields whose names come from decode. It then hands everything to the
 * five-argument overload, which does the agreement and the derivation. The static counters are
 * shared by all calls and stepped modulo 128 on each pass.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import atd.crypto.BlockState;

import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwe.JWEHeader;
import com.adyen.threeds2.internal.jose.jwk.ECJsonWebKey;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.util.ConcatKdf;
import com.adyen.threeds2.internal.jose.util.Curve;
import com.adyen.threeds2.internal.jose.util.ECUtil;
import com.adyen.threeds2.internal.util.DestroyableString;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

final class EcdhEsKeyAgreement extends KeyAgreementAlgorithm {
    /**
     * Counters shared by every call. Each update adds a constant and keeps the result in 0..127
     * with % 128, and the parity of the sum picks between branches.
     */
    private static int decodeState;
    private static int decodeSeed = 1;
    /**
     * Round keys for decode, set by initKeyTable in the static initializer. decode reads them
     * through a per-entry unmasking step and never writes back to this table.
     */
    private static int[] keyTable;
    private static int flowState;
    private static int flowSeed;

    static {
        flowSeed = 1;
        // Must run before any decode call, because decode reads keyTable.
        initKeyTable();
        TextUtils.lastIndexOf("", '0', 0, 0);
        int i = flowState + 29;
        flowSeed = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string of the given length into objArr[0].
    private static void decode(int[] iArr, int length, Object[] objArr) {
        BlockState state = new BlockState();
        char[] block = new char[4];
        // Each input int carries two 16-bit chars, so the buffer is twice the array length. Only
        // the first length chars become the result.
        char[] chars = new char[iArr.length * 2];
        int[] keys = keyTable;
        if ((keys != null ? 62 : 94) != 94) {
            int keyCount = keys.length;
            int[] unmasked = new int[keyCount];
            // Each stored key passes through unmaskKey before use. The unmasked values go into a
            // local array, so keyTable itself is left unchanged.
            for (int i = 0; i < keyCount; i++) {
                unmasked[i] = AlwaysFinishActivities.Companion.unmaskKey(keys[i]);
            }
            keys = unmasked;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] keys2 = keyTable;
        if (keys2 != null) {
            int i1 = decodeSeed + 125;
            decodeState = i1 % 128;
            int keyCount2;
            int[] unmasked;
            int i2;
            if ((i1 % 2 != 0 ? 90 : 24) != 24) {
                keyCount2 = keys2.length;
                unmasked = new int[keyCount2];
                i2 = 1;
            } else {
                keyCount2 = keys2.length;
                unmasked = new int[keyCount2];
                i2 = 0;
            }
            for (; i2 < keyCount2; i2++) {
                unmasked[i2] = AlwaysFinishActivities.Companion.unmaskKey(keys2[i2]);
            }
            keys2 = unmasked;
        }
        // roundKeys is a working copy, because reorderKeys rearranges it in place before and after
        // every block.
        System.arraycopy(keys2, 0, roundKeys, 0, keyCount);
        state.index = 0;
        while (true) {
            int index = state.index;
            if ((index < iArr.length ? 60 : 66) != 60) {
                objArr[0] = new String(chars, 0, length);
                return;
            }
            // Two consecutive ints form one 64-bit block. The high and low 16 bits of each become
            // four chars, which are then rejoined into the left and right 32-bit halves.
            block[0] = (char) (iArr[index] >> 16);
            block[1] = (char) iArr[index];
            block[2] = (char) (iArr[index + 1] >> 16);
            index++;
            block[3] = (char) iArr[index];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            BlockState.reorderKeys(roundKeys);
            int round = 0;
            // Sixteen rounds: the left half is XORed with the round key and passed through
            // substitute and feistelRound. The halves then swap, with the mixed value becoming the
            // new right half.
            while (round < 16) {
                int i2 = decodeSeed + 59;
                decodeState = i2 % 128;
                if (i2 % 2 != 0) {
                    int mixed = OsName.Companion.feistelRound(state, BlockState.substitute(state.left ^= roundKeys[round]), state, state);
                    state.left = state.right;
                    state.right = mixed;
                    round += 67;
                    continue;
                }
                int mixed = OsName.Companion.feistelRound(state, BlockState.substitute(state.left ^= roundKeys[round]), state, state);
                state.left = state.right;
                state.right = mixed;
                round++;
            }
            // The last swap is undone here, and the halves are combined with round keys 16 and 17.
            // The key array therefore needs at least 18 entries.
            int left = state.left;
            int i2 = state.left = state.right;
            state.right = left;
            int i3 = left ^ roundKeys[16];
            state.right = i3;
            int i4 = roundKeys[17] ^ i2;
            state.left = i4;
            block[0] = (char) (i4 >>> 16);
            block[1] = (char) i4;
            block[2] = (char) (i3 >>> 16);
            block[3] = (char) i3;
            BlockState.reorderKeys(roundKeys);
            // The four output chars are written at twice the block's index. advance is the only
            // call in the loop that can change state.index, so the loop ends only once it moves
            // the index past the input length.
            int outIndex = state.index;
            chars[outIndex * 2] = block[0];
            chars[outIndex * 2 + 1] = block[1];
            chars[outIndex * 2 + 2] = block[2];
            chars[outIndex * 2 + 3] = block[3];
            DestroyableString.advance(state, state);
        }
    }

    @Override
    public final ContentEncryptionKey createContentEncryptionKey(JWEHeader jWEHeader, JsonWebKey jsonWebKey) throws JSONException {
        // Fails early when the key is not an ECJsonWebKey, before the cast below.
        JsonWebKey.assertKeyType(jsonWebKey, ECJsonWebKey.class);
        ContentEncryptionAlgorithm contentEncryptionAlgorithm = jWEHeader.getContentEncryptionAlgorithm();
        ECJsonWebKey eCJsonWebKey = (ECJsonWebKey) jsonWebKey;
        // The private key for the agreement comes from a separate P-256 key, not from the supplied
        // key, which contributes only its public key.
        ECJsonWebKey eCJsonWebKey2 = new ECJsonWebKey(null, Curve.P256);
        ECPublicKey publicKey = eCJsonWebKey.getEcPublicKey();
        ECPrivateKey privateKey = eCJsonWebKey2.getEcPrivateKey();
        JSONObject jsonObject = jWEHeader.toJsonObject();
        int[] iArr = {-1720416837, 2101004883};
        int i = Drawable.resolveOpacity(0, 0) + 3;
        Object[] objArr = new Object[1];
        decode(iArr, i, objArr);
        // optString with a null fallback means a missing header field reaches the derivation as
        // null.
        String string = jsonObject.optString(((String) objArr[0]).intern(), null);
        int[] iArr2 = {-2099522474, 1968848627};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length is 4 minus the sign of the zoom controls timeout. A positive timeout gives 3,
        // zero gives 4 and a negative one gives 5.
        int i1 = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] objArr2 = new Object[1];
        decode(iArr2, i1, objArr2);
        ContentEncryptionKey createContentEncryptionKey = createContentEncryptionKey(contentEncryptionAlgorithm, string,
                jsonObject.optString(((String) objArr2[0]).intern(), null), publicKey, privateKey);
        int i2 = flowSeed + 47;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 86 : 47) != 47) {
            try {
                int i3 = 66 / 0;
                return createContentEncryptionKey;
            } catch (Throwable e) {
                throw e;
            }
        }
        return createContentEncryptionKey;
    }

    @Override
    public final ContentEncryptionKey createContentEncryptionKey(ContentEncryptionAlgorithm contentEncryptionAlgorithm, String str,
            String str2, ECPublicKey eCPublicKey, ECPrivateKey eCPrivateKey) {
        // The shared secret from ECUtil is expanded by ConcatKdf to the algorithm's key bit size.
        // The algorithm name and the two header values are extra inputs, so both parties must pass
        // identical values to reach the same key.
        byte[] derivedKey = ConcatKdf.deriveKeyForSharedSecret(ECUtil.generateSharedSecret(eCPublicKey, eCPrivateKey),
                contentEncryptionAlgorithm.getKeyBitSize(), contentEncryptionAlgorithm.getName(), str, str2);
        // The derived bytes stay tied to the algorithm that fixed their length.
        ContentEncryptionKey contentEncryptionKey = new ContentEncryptionKey(derivedKey, contentEncryptionAlgorithm);
        int i = flowSeed + 49;
        flowState = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return contentEncryptionKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void initKeyTable() {
        // decode copies this array's length into roundKeys, so the table size sets how many round
        // keys exist.
        keyTable = new int[]{};
    }

    @Override
    public final String getName() {
        int i = flowSeed + 81;
        flowState = i % 128;
        Object obj;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            int[] iArr = {};
            int i1 = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] objArr = new Object[1];
            decode(iArr, i1, objArr);
            obj = objArr[0];
        } else {
            int[] iArr = {};
            int i1 = 66 / (ViewConfiguration.getDoubleTapTimeout() * 45);
            Object[] objArr = new Object[1];
            decode(iArr, i1, objArr);
            obj = objArr[0];
        }
        // intern returns the canonical String instance, so equal names are the same object.
        return ((String) obj).intern();
    }
}
