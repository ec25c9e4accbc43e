/*
 * Implements PS256 signing and verification with a Signature taken explicitly from
 * AdyenProvider.INSTANCE. Unlike ES256, both sign and verify pass bytes through unchanged, with no
 * DER conversion. The provider algorithm name and the value returned by getName are built by
 * decodeString from a slice of charTable, transformed with keySeed and a per-call mask.
 * initStatics sets both of these before any method runs. The static counters stateIndex and
 * stateLast are shared by every method and rewritten on each call.
 */
package com.adyen.threeds2.internal.jose.jwa.signing;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import codec.cursor.IndexCursor;

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.jose.util.AdyenProvider;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Signing algorithm exposed as {@link SigningAlgorithms#PS256}.
 */
final class PS256SigningAlgorithm extends SigningAlgorithm {

    private static int stateFirst = 0;
    private static int stateSecond = 1;
    private static int stateIndex = 1;
    /**
     * decodeString reads entries from offset to offset + length - 1, so a call needs offset +
     * length to be at most the table's length.
     */
    private static char[] charTable;
    private static long keySeed;
    private static int stateLast = 0;

    static {
        // This runs first because decodeString reads charTable and keySeed.
        initStatics();
        TypedValue.complexToFloat(0);
        Color.alpha(0);
        View.resolveSize(0, 0);
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getPressedStateDuration();

        int i = stateIndex + 109;
        stateLast = i % 128;
        if ((i % 2 != 0 ? 78 : 25) == 78) {
            try {
                int i4 = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an entry of the character table into out[0].
    private static void decodeString(char mask, int length, int offset, Object[] out) {
        // The decode takes two passes. The first turns each table character into a long using its
        // position, keySeed and the mask. The second narrows each long to a char. A length of 0
        // yields an empty string.
        IndexCursor cursor = new IndexCursor();
        long[] units = new long[length];
        cursor.index = 0;
        int i2 = stateFirst + 125;
        stateSecond = i2 % 128;
        int i3 = i2 % 2;
        while (true) {
            int index = cursor.index;
            if (index < length) {
                units[index] = GetInstallerPackageName.Companion.decodeUnit(NoEntryChallengeInput.widen(charTable[offset
                        + index]), cursor.index, keySeed,
                        mask);
                // The loop never increments cursor.index itself, so it ends only because advance
                // moves the index forward.
                CancelledChallengeInput.advance(cursor, cursor);
                int i4 = stateFirst + 3;
                stateSecond = i4 % 128;
                int i5 = i4 % 2;
                continue;
            }
            char[] chars = new char[length];
            // The cursor is reset so that the second pass starts again from the first unit.
            cursor.index = 0;
            while (true) {
                int charIndex = cursor.index;
                if ((charIndex < length ? 0 : 1) != 1) {
                    int i4 = stateSecond + 93;
                    stateFirst = i4 % 128;
                    if ((i4 % 2 != 0 ? 96 : 51) != 96) {
                        // The double cast keeps only the low 16 bits of each decoded unit.
                        chars[charIndex] = (char) (int) units[charIndex];
                        CancelledChallengeInput.advance(cursor, cursor);
                        continue;
                    }
                    chars[charIndex] = (char) (int) units[charIndex];
                    CancelledChallengeInput.advance(cursor, cursor);
                    try {
                        int i5 = 59 / 0;
                        continue;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                String s = new String(chars);
                int i4 = stateSecond + 25;
                stateFirst = i4 % 128;
                if (i4 % 2 != 0) {
                    try {
                        int i5 = 87 / 0;
                        out[0] = s;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                out[0] = s;
                return;
            }
        }
    }

    @Override
    public final byte[] sign(final byte[] data, final PrivateKey privateKey) throws GeneralSecurityException {
        byte[] bArr;
        int i = stateLast + 79;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            Signature createSignature = createSignature();
            createSignature.initSign(privateKey);
            createSignature.update(data);
            bArr = createSignature.sign();
            try {
                int i1 = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            Signature createSignature2 = createSignature();
            createSignature2.initSign(privateKey);
            createSignature2.update(data);
            bArr = createSignature2.sign();
        }
        int i3 = stateIndex + 31;
        stateLast = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i2 = 34 / 0;
                return bArr;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bArr;
    }

    @Override
    public final boolean verify(final byte[] signature, final byte[] data, final PublicKey publicKey) throws GeneralSecurityException {
        int i = stateLast + 11;
        stateIndex = i % 128;
        int i2 = i % 2;
        Signature createSignature = createSignature();
        createSignature.initVerify(publicKey);
        createSignature.update(data);
        // The signature goes to the provider exactly as received. PS256 output needs no DER
        // rewrapping.
        boolean verify = createSignature.verify(signature);
        int i3 = stateLast + 101;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return verify;
    }

    @Override
    public final String getName() {
        int i = stateIndex + 95;
        stateLast = i % 128;
        int i2 = i % 2;
        // Searching an empty string finds nothing and returns -1, so the mask here is 0.
        char c = (char) (-1 - TextUtils.indexOf("", '0', 0));
        int length = 4 - ImageFormat.getBitsPerPixel(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts up from boot and is positive on a running device, so offset is 0.
        int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(c, length, offset, objArr);
        String intern = ((String) objArr[0]).intern();
        int i3 = stateLast + 41;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    private static Signature createSignature() throws GeneralSecurityException {
        int i = stateIndex + 33;
        stateLast = i % 128;
        int i2 = i % 2;
        char c = (char) (53245 - View.resolveSizeAndState(0, 0, 0));
        int length = android.os.Process.getGidForName("") + 18;
        int offset = 5 - View.MeasureSpec.getMode(0);
        Object[] objArr = new Object[1];
        decodeString(c, length, offset, objArr);
        // Passing the provider limits the lookup to AdyenProvider. If that provider lacks the
        // algorithm, getInstance throws NoSuchAlgorithmException instead of falling back to
        // another provider.
        Signature instance = Signature.getInstance(((String) objArr[0]).intern(), AdyenProvider.INSTANCE);
        int i5 = stateIndex + 67;
        stateLast = i5 % 128;
        if ((i5 % 2 != 0 ? 59 : 86) != 86) {
            try {
                int i6 = 93 / 0;
                return instance;
            } catch (Throwable e) {
                throw e;
            }
        }
        return instance;
    }

    /**
     * Called from the static initializer before any decodeString call.
     */
    static void initStatics() {
        keySeed = 5790868551708658355L;
        charTable = new char[0];
    }

}
