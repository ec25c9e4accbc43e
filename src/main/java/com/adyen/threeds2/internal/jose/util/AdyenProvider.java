/*
 * Builds one java.security.Provider whose name, its NAME constant and the algorithm key that maps
 * to the class name of PSSSignatureSpi.SHA256withRSA are all produced by decodeString from integer
 * keys. The static block must run initKey before any decoding, because every decoded character is
 * XORed with xorKey. NAME is decoded before INSTANCE is constructed.
 */
package com.adyen.threeds2.internal.jose.util;

import android.graphics.Color;
import android.text.TextUtils;

import atd.codec.DecodeState;

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest;
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName;

import java.security.Provider;
import java.util.Locale;

import org.bouncycastle.jcajce.provider.asymmetric.rsa.PSSSignatureSpi;

/**
 * AdyenProvider is a security provider that registers the PSS SHA256withRSA signature implementation.
 *
 * @see PSSSignatureSpi.SHA256withRSA
 */
public final class AdyenProvider extends Provider {
    /**
     * Shared instance, created once in the static initializer after NAME is set.
     */
    public static final AdyenProvider INSTANCE;
    public final static String NAME;

    private static int rotatingBase = 1;

    private static int rotatingSlot;

    private static int rotatingValue = 1;

    private static int rotatingIndex;
    /**
     * Mixed into every decoded character; it holds no value until initKey runs.
     */
    private static long xorKey;
    private AdyenProvider() {
        super(decodeName(Color.argb(0, 0, 0, 0) + 47339), 1.0, formatString);
        int i1 = TextUtils.lastIndexOf("", '0', 0) + 40344;
        Object[] os1 = new Object[1];
        decodeString("",
                i1, os1);
        // Registers the decoded algorithm key against the PSS signature class name so that lookups
        // through this provider resolve to that implementation.
        put(((String) os1[0]).intern(), PSSSignatureSpi.SHA256withRSA.class.getName());
    }

    private static final String formatString;

    static {
        // This must come first, since each decodeString call below reads xorKey.
        initKey();
        int threadPriority = android.os.Process.getThreadPriority(0);
        // Thread priorities fall between -20 and 19, so the sum is 0 to 39 and the shift gives 0;
        // the key is therefore 47339, the same key the constructor uses for the provider name.
        int i1 = (threadPriority + 20) >> 6;
        Object[] os = new Object[1];
        decodeString("",
                47339 - i1, os);
        NAME = ((String) os[0]).intern();
        INSTANCE = new AdyenProvider();
        Locale locale = Locale.US;
        // Color.red(0) is 0, so the key is 34549.
        int i4 = Color.red(0) + 34549;
        Object[] os1 = new Object[1];
        decodeString("",
                i4, os1);
        // Locale.US keeps the decimal separator of 1.0 fixed whatever the device locale is.
        formatString = String.format(locale, ((String) os1[0]).intern(), Double.valueOf(1.0));
        int i5 = rotatingValue + 105;
        rotatingIndex = i5 % 128;
        if ((i5 % 2 == 0 ? 90 : 20) != 90) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes the obfuscated name for the given key; used where no statement may precede super().
    private static String decodeName(int key) {
        Object[] os1 = new Object[1];
        decodeString("",
                key, os1);
        return ((String) os1[0]).intern();
    }

    // Decodes an obfuscated string with the given key and stores the result in out[0].
    private static void decodeString(String input, int key, Object[] out) {
        Object o = input;
        if ((input != null ? 56 : 42) != 42) {
            int i1 = rotatingBase + 57;
            rotatingSlot = i1 % 128;
            int i2 = i1 % 2;
            o = input.toCharArray();
            int i3 = rotatingBase + 13;
            rotatingSlot = i3 % 128;
            int i4 = i3 % 2;
        }
        char[] chars = (char[]) o;
        // Shared cursor holding the seed and the current position, which decodeChar and
        // advanceState both read and update.
        DecodeState state = new DecodeState();
        state.seed = key;
        int length = chars.length;
        long[] longs = new long[length];
        state.position = 0;
        int i1 = rotatingSlot + 69;
        rotatingBase = i1 % 128;
        int i2 = i1 % 2;
        // The first pass decodes every input char into a long; once the position reaches the end,
        // a second pass narrows each long to a char and builds the string.
        while (true) {
            int position = state.position;
            if ((position < chars.length ? 0 : 1) != 0) {
                char[] result = new char[length];
                state.position = 0;
                while (true) {
                    int position1 = state.position;
                    if (position1 >= chars.length) {
                        break;
                    }
                    // Narrowing to char keeps only the low 16 bits of the XORed value.
                    result[position1] = (char) (int) longs[position1];
                    ChallengeMessageRequest.advanceState(state, state);
                }
                out[0] = new String(result);
                return;
            }
            longs[position] = SimCarrierIdName.Companion.decodeChar(chars[position],
                    state,  state) ^ (xorKey ^ 0x754218d93382158bL);
            ChallengeMessageRequest.advanceState(state, state);
        }
    }

    static void initKey() {
        long x = -7289420098779437050L;
        xorKey = x;
    }

}
