/*
 * Holds an RSA key pair as a JSON Web Key, either generated fresh or rebuilt from JSON fields that
 * carry Base64 big-endian magnitudes. toPublicJson writes the modulus and exponent back out under
 * the same field names the JSON constructor reads. generateCryptoContext builds a JWE header for
 * RSA-OAEP-256 key management with A128CBC-HS256 content encryption, derives a content encryption
 * key from that header and this key, and wraps them in a CryptoContext. Field names and the type
 * string given to the base class come from decodeString, a 16-round Feistel network keyed by
 * keyWords. destroy clears both keys, and isDestroyed can report true only when both key fields
 * are null.
 */
package com.adyen.threeds2.internal.jose.jwk;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import atd.cipher.FeistelBlock;

import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithms;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyManagementAlgorithms;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;
import com.adyen.threeds2.internal.jose.jwe.JWEHeader;
import com.adyen.threeds2.internal.jose.util.BigEndianBigInt;
import com.adyen.threeds2.internal.jose.util.RsaUtil;
import com.adyen.threeds2.internal.util.Base64;
import com.adyen.threeds2.internal.util.DestroyableString;
import com.adyen.threeds2.internal.util.JSONExtensionsKt;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an RSA Json Web Key.
 */
public final class RsaJsonWebKey extends JsonWebKeyPair {
    /**
     * Static counters shared by every instance; each update is reduced modulo 128, so they stay
     * within 0 to 127.
     */
    private static int stateNext;
    private static int stateCurrent = 1;
    private static int flagCounter = 1;
    /**
     * Raw round-key table filled by initKeyWords; decodeString runs each entry through
     * decodeKeyWord before use and reads indexes 0 to 17, so it needs at least 18 entries.
     */
    private static int[] keyWords;
    private static int flagState;

    /**
     * Set by both constructors and set to null by destroy; toPublicJson dereferences it, so
     * calling it after destroy throws NullPointerException.
     */
    private RSAPublicKey publicKey;

    /**
     * Null when the JSON constructor found no private exponent field, or after destroy.
     */
    private RSAPrivateKey privateKey;

    static {
        // Must run before any decodeString call, because both constructors and toPublicJson read
        // keyWords.
        initKeyWords();
        SystemClock.uptimeMillis();
        int i = flagCounter + 97;
        flagState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Generates a new pair through RsaUtil.initKeyPair; the casts below throw ClassCastException
     * if that pair is not RSA.
     */
    public RsaJsonWebKey(String id) {
        super(id, decodeBaseArgument());

        final KeyPair keyPair = RsaUtil.initKeyPair();

        this.publicKey = (RSAPublicKey) keyPair.getPublic();
        this.privateKey = (RSAPrivateKey) keyPair.getPrivate();
    }

    // Decodes the string constant handed to the base class constructor.
    private static String decodeBaseArgument() {
        // The two ints form one cipher block of four chars, and length picks how many of them form
        // the string; intern makes equal decoded strings share one instance.
        int[] data = {-209389288, -930153134};
        int length = 3 - KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        decodeString(data, length, result);
        return ((String) result[0]).intern();
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher; the decoded string is stored in result[0].
    private static void decodeString(int[] data, int length, Object[] result) {
        // Each pair of ints in data is one block of four 16-bit chars, and output has room for two
        // chars per int, so data must hold an even count.
        FeistelBlock block = new FeistelBlock();
        char[] chars = new char[4];
        char[] output = new char[data.length * 2];
        int[] keys = RsaJsonWebKey.keyWords;
        // Decodes every keyWords entry into a fresh array, so the static table itself is never
        // changed; this pass only fixes count, and the second pass below builds the keys actually
        // used.
        if ((keys != null ? 1 : 0) != 0) {
            int i1 = stateCurrent + 111;
            int i2 = stateNext = i1 % 128;
            int i3 = i1 % 2;
            int keyCount = keys.length;
            int[] decodedKeys = new int[keyCount];
            int i4 = i2 + 109;
            stateCurrent = i4 % 128;
            int i5 = i4 % 2;
            for (int k = 0; k < keyCount; k++) {
                decodedKeys[k] = AlwaysFinishActivities.Companion.decodeKeyWord(keys[k]);
            }
            keys = decodedKeys;
        }
        int count = keys.length;
        int[] roundKeys = new int[count];
        int[] sourceKeys = RsaJsonWebKey.keyWords;
        if ((sourceKeys != null ? 1 : 0) == 1) {
            int sourceCount = sourceKeys.length;
            int[] decodedKeys = new int[sourceCount];
            for (int k = 0; k < sourceCount; k++) {
                decodedKeys[k] = AlwaysFinishActivities.Companion.decodeKeyWord(sourceKeys[k]);
            }
            sourceKeys = decodedKeys;
        }
        // roundKeys is a private decoded copy, so reversing it in the loop cannot disturb keyWords
        // or a concurrent call.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, count);
        block.index = 0;
        // Runs one block per pass; when block.index reaches data.length, only the first length
        // chars of output become the result, and any chars beyond that are dropped.
        while (true) {
            int index = block.index;
            if ((index < data.length ? 0 : 1) != 0) {
                result[0] = new String(output, 0, length);
                return;
            }
            // Splits each int into its high and low 16 bits and then rejoins them; for example,
            // 0x00410042 gives chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
            chars[0] = (char) (data[index] >> 16);
            chars[1] = (char) data[index];
            chars[2] = (char) (data[index + 1] >> 16);
            index++;
            chars[3] = (char) data[index];
            block.left = (chars[0] << 16) + chars[1];
            block.right = (chars[2] << 16) + chars[3];
            // reverseKeys is called once before the rounds and once after, so roundKeys is in the
            // same order at the start of every block.
            FeistelBlock.reverseKeys(roundKeys);
            int round = 0;
            while (round < 16) {
                int i2 = stateCurrent + 31;
                stateNext = i2 % 128;
                if (i2 % 2 != 0) {
                    int mixed = OsName.Companion.feistelRound(block, FeistelBlock.mix(block.left ^= roundKeys[round]), block, block);
                    block.left = block.right;
                    block.right = mixed;
                    round += 38;
                    continue;
                }
                // One round: XORs left with the round key, passes it through mix and feistelRound,
                // and then swaps the halves.
                int mixed = OsName.Companion.feistelRound(block, FeistelBlock.mix(block.left ^= roundKeys[round]), block, block);
                block.left = block.right;
                block.right = mixed;
                round++;
            }
            // Undoes the final swap, then XORs the halves with roundKeys[16] and roundKeys[17],
            // the two entries beyond the 16 round keys.
            int left = block.left;
            int right = block.left = block.right;
            block.right = left;
            int newRight = left ^ roundKeys[16];
            block.right = newRight;
            int newLeft = roundKeys[17] ^ right;
            block.left = newLeft;
            // Writes the four result chars at output[blockIndex*2] through output[blockIndex*2+3].
            chars[0] = (char) (newLeft >>> 16);
            chars[1] = (char) newLeft;
            chars[2] = (char) (newRight >>> 16);
            chars[3] = (char) newRight;
            FeistelBlock.reverseKeys(roundKeys);
            int blockIndex = block.index;
            output[blockIndex * 2] = chars[0];
            output[blockIndex * 2 + 1] = chars[1];
            output[blockIndex * 2 + 2] = chars[2];
            output[blockIndex * 2 + 3] = chars[3];
            // Moves block.index on to the next block so the outer loop can end.
            DestroyableString.advanceBlock(block, block);
        }
    }

    /**
     * Destroys the base state first, then drops the public key, then destroys and nulls the
     * private key.
     */
    @Override
    public final void destroy() {
        int i = flagState + 61;
        flagCounter = i % 128;
        int i1 = i % 2;
        destroyPrivateKey:
        {
            if (i1 == 0) {
                super.destroy();
                this.publicKey = null;
                try {
                    RSAPrivateKey currentPrivateKey = this.privateKey;
                    int i3 = 98 / 0;
                    if (currentPrivateKey == null) {
                        break destroyPrivateKey;
                    }
                } catch (Throwable e) {
                    return;
                }
            } else {
                super.destroy();
                this.publicKey = null;
                try {
                    // If the private key is already null, skips straight past the destroy call.
                    if (this.privateKey == null) {
                        break destroyPrivateKey;
                    }
                } catch (Throwable e) {
                    return;
                }
            }
            // Destroyable.destroy throws DestroyFailedException by default for many keys; the
            // catch returns quietly, and the finally still sets the field to null.
            try {
                this.privateKey.destroy();
            } catch (Throwable e) {
                return;
            } finally {
                this.privateKey = null;
            }
        }
        int i3 = flagState + 105;
        flagCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final CryptoContext generateCryptoContext() throws JSONException {
        final JSONObject customHeaderParameters = new JSONObject();
        final String kid = getId();
        if (kid != null && !kid.isEmpty()) {
            int i = flagState + 101;
            flagCounter = i % 128;
            int i1 = i % 2;
            int[] data = {262087796, -370106546};
            int length = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decodeString(data, length, result);
            customHeaderParameters.put(((String) result[0]).intern(), kid);
        }

        // customHeaderParameters is destroyed right after this, so it must not be read again in
        // this method.
        final JWEHeader header = new JWEHeader(KeyManagementAlgorithms.RSA_OAEP_256, ContentEncryptionAlgorithms.A128CBC_HS256, customHeaderParameters);
        JSONExtensionsKt.destroy(customHeaderParameters);

        // The key management algorithm named in the header derives the content encryption key from
        // the header and this key.
        final ContentEncryptionKey contentEncryptionKey = header.getKeyManagementAlgorithm().createContentEncryptionKey(header, this);

        CryptoContext context = new CryptoContext(header, contentEncryptionKey, this);
        int i = flagState + 53;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            return context;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final PrivateKey getPrivateKey() {
        int i = flagState + 45;
        flagCounter = i % 128;
        RSAPrivateKey result;
        if (i % 2 != 0) {
            result = getRsaPrivateKey();
        } else {
            result = getRsaPrivateKey();
            try {
                int i1 = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = flagCounter + 77;
        flagState = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    @Override
    public final PublicKey getPublicKey() {
        int i = flagCounter + 87;
        flagState = i % 128;
        if (i % 2 == 0) {
            RSAPublicKey result = getRsaPublicKey();
            int i1 = flagCounter + 45;
            flagState = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }
        getRsaPublicKey();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean isDestroyed() {
        int publicKeyCleared;
        if (this.publicKey == null) {
            int i1 = flagState + 119;
            flagCounter = i1 % 128;
            if (i1 % 2 != 0) {
                publicKeyCleared = 1;
            } else {
                publicKeyCleared = 0;
            }
        } else {
            publicKeyCleared = 0;
        }

        int privateKeyCleared;
        if (this.privateKey != null) {
            privateKeyCleared = 0;
        } else {
            int i2 = flagState + 53;
            flagCounter = i2 % 128;
            int i3 = i2 % 2;
            privateKeyCleared = 1;
        }

        if (publicKeyCleared != 0) {
            int i2 = flagCounter + 47;
            int i3 = i2 % 128;
            flagState = i3;
            int i4 = i2 % 2;
            if (privateKeyCleared != 0) {
                i3 += 67;
                flagCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    try {
                        int i5 = 73 / 0;
                        return true;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final JSONObject toPublicJson() {
        final Base64 instance = Base64.get();

        final String jwkN = instance.encodeToString(BigEndianBigInt.getMagnitude(this.publicKey.getModulus()));
        final String jwkE = instance.encodeToString(BigEndianBigInt.getMagnitude(this.publicKey.getPublicExponent()));

        final JSONObject result = new JSONObject();

        try {
            int[] data = {-1077056965, 1636493184};
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
            Object[] decoded = new Object[1];
            decodeString(data, length, decoded);
            String typeName = ((String) decoded[0]).intern();
            // Decodes the same data pair as decodeBaseArgument, so the exported type value matches
            // the type given to the base class.
            int[] data1 = {-209389288, -930153134};
            int length1 = (ViewConfiguration.getTapTimeout() >> 16) + 3;
            Object[] decoded1 = new Object[1];
            decodeString(data1, length1, decoded1);
            result.put(typeName, ((String) decoded1[0]).intern());

            // Same data pair the JSON constructor uses to read the modulus, and the pair below
            // matches the exponent, so export and import agree on field names.
            int[] data2 = {321179167, 2128591428};
            int length2 = -TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] decoded2 = new Object[1];
            decodeString(data2, length2, decoded2);
            result.put(((String) decoded2[0]).intern(), jwkN);

            int[] data3 = {890461606, -1855042245};
            int length3 = -MotionEvent.axisFromString("");
            Object[] decoded3 = new Object[1];
            decodeString(data3, length3, decoded3);
            result.put(((String) decoded3[0]).intern(), jwkE);
        } catch (final JSONException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int i = flagState + 7;
        int i1 = flagCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 3;
        flagState = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Returns the field itself without copying it.
     */
    public final RSAPrivateKey getRsaPrivateKey() {
        int i = flagState;
        int i1 = i + 107;
        flagCounter = i1 % 128;
        int i2 = i1 % 2;
        RSAPrivateKey result = this.privateKey;
        int i3 = i + 27;
        flagCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public final RSAPublicKey getRsaPublicKey() {
        int i = flagState + 13;
        int i1 = i % 128;
        flagCounter = i1;
        int i2 = i % 2;
        if (i2 != 0) {
            RSAPublicKey result = this.publicKey;
            i1 += 35;
            flagState = i1 % 128;
            if (i1 % 2 == 0) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * json.getString throws JSONException when the modulus or exponent field is missing; the
     * private exponent is optional and is read only if has() finds it.
     */
    RsaJsonWebKey(JSONObject json) throws JSONException {
        super(json);
        Base64 base64 = Base64.get();
        int[] data = {321179167, 2128591428};
        float maxVolume = AudioTrack.getMaxVolume();
        int length = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] decoded = new Object[1];
        decodeString(data, length, decoded);
        BigInteger jwkN = BigEndianBigInt.fromMagnitude(base64.decode(json.getString(((String) decoded[0]).intern())));
        int[] data1 = {890461606, -1855042245};
        int length1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        Object[] decoded1 = new Object[1];
        decodeString(data1, length1, decoded1);
        BigInteger jwkE = BigEndianBigInt.fromMagnitude(base64.decode(json.getString(((String) decoded1[0]).intern())));
        int[] data2 = {-1593142418, -1611091112};
        int length2 = 1 - (android.os.Process.myPid() >> 22);
        Object[] decoded2 = new Object[1];
        decodeString(data2, length2, decoded2);
        // Looks up the same decoded name that is read below, so getString is reached only when the
        // field exists.
        boolean hasPrivateExponent = json.has(((String) decoded2[0]).intern());
        BigInteger jwkD;
        if (hasPrivateExponent) {
            int[] data3 = {-1593142418, -1611091112};
            int length3 = Color.rgb(0, 0, 0) + 16777217;
            Object[] decoded3 = new Object[1];
            decodeString(data3, length3, decoded3);
            jwkD = BigEndianBigInt.fromMagnitude(base64.decode(json.getString(((String) decoded3[0]).intern())));
        } else {
            jwkD = null;
        }
        this.publicKey = RsaUtil.createPublicKey(jwkN, jwkE);
        // The private key is built from the modulus and private exponent alone; without that
        // exponent the key is public-only.
        this.privateKey = jwkD != null ? RsaUtil.createPrivateKey(jwkN, jwkD) : null;
    }

    /**
     * Holds 18 entries: indexes 0 to 15 feed the rounds, and 16 and 17 feed the final XOR.
     */
    static void initKeyWords() {
        keyWords = new int[]{1842572173, -1990948191, -1543698092, 1451188081, -1030425070, -1686757586, 1595061600,
                -1819485866, 67938036, 562611146, 1492067182, -1638782666, -778300497, 293936818, 555253392, 1054326584,
                -64345540, -1178952041};
    }
}
