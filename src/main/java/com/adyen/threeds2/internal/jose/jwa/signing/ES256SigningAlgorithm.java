/*
 * Implements ES256 signing and verification on top of java.security.Signature. sign runs the data
 * through a fresh Signature from createSignature and returns the provider's output unchanged.
 * verify first passes the incoming signature through encodeSignature, which rewrites a raw r||s
 * value as a DER sequence. The algorithm name for getName, the Signature algorithm name, the ASN.1
 * encoding name and the error message are all produced at run time by decodeString from the keys
 * set in initKeys. The static counters stateIndex and stateLast are shared by all methods and
 * rewritten on every call.
 */
package com.adyen.threeds2.internal.jose.jwa.signing;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import codec.cursor.CipherCursor;
import codec.cursor.CursorSlots;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.DERSequence;

/**
 * Signing algorithm exposed as {@link SigningAlgorithms#ES256}.
 */
final class ES256SigningAlgorithm extends SigningAlgorithm {

    /**
     * stateFirst and stateSecond are used only by decodeString; stateIndex and stateLast are used
     * by the other methods, and each takes values 0 to 127 because every write is taken modulo
     * 128.
     */
    private static int stateFirst = 0;
    private static int stateSecond = 1;
    /**
     * keyChar, keyInt and keyLong are set only by initKeys and are XORed into every character that
     * decodeString produces.
     */
    private static char keyChar;
    private static int stateIndex = 1;
    private static int keyInt;
    private static long keyLong;
    private static int stateLast = 0;

    static {
        // This must run before any decodeString call, because decodeString reads the three key
        // fields. Running it in the static initializer guarantees that.
        initKeys();
        KeyEvent.normalizeMetaState(0);
        View.getDefaultSize(0, 0);
        // With stateIndex at its initial 1, i is 106, so stateLast starts at 106.
        int i = stateIndex + 105;
        stateLast = i % 128;
        int i2 = i % 2;
    }

    /**
     * The three int arguments are ignored. args[0] must be a byte array, because toDerSignature
     * casts it.
     */
    public static Object encodeSignature(Object[] args, int first, int second, int timestamp) {
        return toDerSignature(args);
    }

    @Override
    public final byte[] sign(final byte[] data, final PrivateKey privateKey) throws GeneralSecurityException {
        // Each call builds a new Signature, initializes it with the private key and feeds the data
        // in a single update. The provider's output is returned as is, with no conversion back to
        // raw r||s.
        byte[] bArr;
        // The parity of i picks the branch. With stateIndex at 1, i is 98, which is even, so the
        // else branch runs.
        int i = stateIndex + 97;
        stateLast = i % 128;
        if ((i % 2 != 0 ? 54 : 82) != 82) {
            Signature createSignature = createSignature();
            createSignature.initSign(privateKey);
            createSignature.update(data);
            bArr = createSignature.sign();
            try {
                int i1 = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            Signature createSignature2 = createSignature();
            createSignature2.initSign(privateKey);
            createSignature2.update(data);
            bArr = createSignature2.sign();
        }
        int i2 = stateLast + 97;
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 9 : 55) != 55) {
            try {
                int i3 = 4 / 0;
                return bArr;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bArr;
    }

    /**
     * The provider's verify receives the converted signature. A 64-byte r||s input arrives as DER,
     * and input of any other length is passed through untouched.
     */
    @Override
    public final boolean verify(final byte[] signature, final byte[] data, final PublicKey publicKey) throws GeneralSecurityException {
        boolean verify;
        int i = stateLast + 95;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 41 : 11) != 11) {
            Signature createSignature = createSignature();
            createSignature.initVerify(publicKey);
            createSignature.update(data);
            verify = createSignature.verify((byte[]) encodeSignature(new Object[]{signature}, -134022656, 134022656,
                    (int) System.currentTimeMillis()));
            try {
                int i1 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            Signature createSignature2 = createSignature();
            createSignature2.initVerify(publicKey);
            createSignature2.update(data);
            verify = createSignature2.verify((byte[]) encodeSignature(new Object[]{signature}, -134022656, 134022656,
                    (int) System.currentTimeMillis()));
        }
        return verify;
    }

    @Override
    public final String getName() {
        Object obj;
        int i = stateLast + 89;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 60 : 30) != 30) {
            int shift = -2084626323 / View.MeasureSpec.getMode(0);
            char c = (char) (11442 - TextUtils.getOffsetBefore("", 1));
            Object[] objArr = new Object[1];
            decodeString("", shift, "", "", c, objArr);
            obj = objArr[0];
        } else {
            int shift = -2084626323 - View.MeasureSpec.getMode(0);
            char c = (char) (TextUtils.getOffsetBefore("", 0) + 12993);
            Object[] objArr = new Object[1];
            decodeString("", shift, "", "", c, objArr);
            obj = objArr[0];
        }
        // Interning lets equal names share one String instance. forName still compares names with
        // equals.
        String intern = ((String) obj).intern();
        int i2 = stateLast + 123;
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 56 : 47) != 56) {
            return intern;
        }
        throw null;
    }

    // Decodes dataText with the given key and state into out[0].
    private static void decodeString(String keyText, int stateShift, String dataText, String stateText, char keyMask, Object[] out) {
        int i1 = stateSecond + 41;
        int i2 = i1 % 128;
        stateFirst = i2;
        int i3 = i1 % 2;
        Object stateObject;
        if (stateText != null) {
            i2 += 89;
            stateSecond = i2 % 128;
            int i4 = i2 % 2;
            stateObject = stateText.toCharArray();
        } else {
            stateObject = stateText;
        }
        char[] stateChars = (char[]) stateObject;
        Object dataObject;
        if ((dataText != null ? 8 : 31) != 31) {
            int i4 = stateFirst + 57;
            stateSecond = i4 % 128;
            if ((i4 % 2 == 0 ? 82 : 26) == 82) {
                dataText.toCharArray();
                throw null;
            }
            dataObject = dataText.toCharArray();
        } else {
            dataObject = dataText;
        }
        char[] dataChars = (char[]) dataObject;
        // A null keyText stays null here, and its length is read on the next lines.
        char[] keyChars = (char[]) ((keyText != null ? 44 : 29) != 29 ? keyText.toCharArray() : keyText);
        CipherCursor cursor = new CipherCursor();
        int keyLength = keyChars.length;
        char[] key = new char[keyLength];
        int stateLength = stateChars.length;
        char[] state = new char[stateLength];
        // The key and state are copied because key[0], state[2] and the target slots are rewritten
        // below. The key needs at least four entries, since the loop reads key[cursor.index % 4].
        // The state needs at least three entries, since state[2] is shifted.
        System.arraycopy(keyChars, 0, key, 0, keyLength);
        System.arraycopy(stateChars, 0, state, 0, stateLength);
        key[0] ^= keyMask;
        // Char arithmetic wraps, so only the low 16 bits of stateShift take effect.
        state[2] += (char) stateShift;
        int dataLength = dataChars.length;
        char[] result = new char[dataLength];
        cursor.index = 0;
        // Each input character produces exactly one output character, so the result is as long as
        // dataText.
        while (cursor.index < dataLength) {
            // The source and target slots come from the cursor. The key and state are rewritten on
            // every step, so each character depends on the order in which the characters are
            // processed.
            int source = CursorSlots.sourceSlot(cursor);
            int target = Supported32BitAbis.Companion.targetSlot(cursor);
            DeviceParameterResult.Success.StringsListValue.mixValue(cursor,
                    key[cursor.index % 4] * 32718, state[source]);
            state[target] = JsonWebKeyPair.mixChars(key[target] * 32718, state[source]);
            // The new key value is read from cursor.value after mixValue has been given the
            // cursor.
            key[target] = cursor.value;
            int index = cursor.index;
            char dataChar = dataChars[index];
            // The three terms built from keyLong, keyInt and keyChar do not change between
            // characters, so together they act as one fixed mask. The final cast keeps only the
            // low 16 bits.
            result[index] = (char) (int) (key[target] ^ dataChar ^ (keyLong ^ 0x750c986c2764263dL)
                    ^ (int) (keyInt ^ 0x750c986c2764263dL)
                    ^ (char) (int) (keyChar ^ 0x750c986c2764263dL));
            cursor.index = index + 1;
        }
        out[0] = new String(result);
    }

    /**
     * A new Signature is built on every call because a Signature holds state from init through
     * update to sign or verify. No provider is named, so the platform's installed providers are
     * searched.
     */
    private static Signature createSignature() throws GeneralSecurityException {
        int i = stateIndex + 79;
        stateLast = i % 128;
        int i2 = i % 2;

        int indexOf = TextUtils.indexOf((CharSequence) "", "") + 1444551902;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // This maps the packed long to its sign, giving -1, 0 or 1.
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5217);
        Object[] objArr = new Object[1];
        decodeString("", indexOf, "", "", c, objArr);
        Signature instance = Signature.getInstance(((String) objArr[0]).intern());
        int i3 = stateIndex + 15;
        stateLast = i3 % 128;
        if ((i3 % 2 != 0 ? 78 : 90) != 78) {
            return instance;
        }
        try {
            int i4 = 45 / 0;
            return instance;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static byte[] convertSignature(byte[] data) throws GeneralSecurityException {
        // Delegates to encodeSignature with one byte array, exactly as verify does. The int
        // arguments play no part.
        return (byte[]) encodeSignature(new Object[]{data}, -134022656, 134022656, (int) System.currentTimeMillis());
    }

    // Re-encodes a raw r||s signature as a DER sequence of two integers.
    private static Object toDerSignature(final Object[] args) {
        try {
            // If args[0] is not a byte array, the cast throws, and the outer catch rethrows that
            // error unchanged.
            byte[] bArr = (byte[]) args[0];
            int i = stateLast + 67;
            stateIndex = i % 128;
            // The parity of i decides the expected length: 64 when i is odd, 60 when it is even.
            // An input of any other length is returned unchanged, so a value that is already DER
            // passes straight through.
            if ((i % 2 == 0 ? 10 : 72) != 72 ? bArr.length == 60 : bArr.length == 64) {
                // For 64 bytes, length is 32. r is bytes 0 to 31 and s is bytes 32 to 63.
                int length = bArr.length / 2;
                byte[] copyOfRange = Arrays.copyOfRange(bArr, 0, length);
                byte[] copyOfRange2 = Arrays.copyOfRange(bArr, length, bArr.length);
                ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector();
                // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or more still
                // gives a positive integer. The DER encoding adds the padding byte that positive
                // integer needs.
                aSN1EncodableVector.add(new ASN1Integer(new BigInteger(1, copyOfRange)));
                aSN1EncodableVector.add(new ASN1Integer(new BigInteger(1, copyOfRange2)));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int shift = 927331869 - (ViewConfiguration.getTapTimeout() >> 16);
                char c = (char) (View.MeasureSpec.getSize(0) + 5005);
                Object[] objArr = new Object[1];
                decodeString("", shift, "", "", c, objArr);
                ASN1OutputStream create = ASN1OutputStream.create(byteArrayOutputStream, ((String) objArr[0]).intern());
                try {
                    create.writeObject(new DERSequence(aSN1EncodableVector));
                } catch (IOException e) {
                    int errorShift = -1310032658 - View.MeasureSpec.getSize(0);
                    char errorMask = (char) (49080 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    Object[] objArr2 = new Object[1];
                    decodeString("", errorShift, "", "", errorMask, objArr2);
                    throw new SignatureException(((String) objArr2[0]).intern(), e);
                }
                int i6 = stateLast + 83;
                stateIndex = i6 % 128;
                int i7 = i6 % 2;
                return byteArrayOutputStream.toByteArray();
            }
            return bArr;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller with its own type, even though
            // this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These three values are the only inputs to decodeString's fixed output mask.
     */
    static void initKeys() {
        keyInt = 660874813;
        keyChar = (char) 9789;
        keyLong = -9149862838337088616L;
    }

    /**
     * The cast to T is erased at run time, so a checked exception escapes without being declared.
     * The method never returns normally; the return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
