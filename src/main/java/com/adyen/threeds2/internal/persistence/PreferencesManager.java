/*
 * Stores and reads strings in a named Android SharedPreferences file, fetched on every call
 * through ContextHookHelper.getSharedPreferences with mode 0. The name comes from the caller or,
 * when it is null or omitted, from decodeString, which turns a char array and an integer key into
 * a String using DecodeState, scrambleChar and the static mask. The statics counter and seed are
 * stepped on each call and kept in 0..127 by % 128, and their parity picks branches in newInstance
 * and setValue. The static initializer sets mask through initMask before any decoding can run.
 */
package com.adyen.threeds2.internal.persistence;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import atd.codec.DecodeState;

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest;
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

/**
 * Manages {@link android.content.SharedPreferences}.
 */
public final class PreferencesManager implements PersistenceManager {
    private static int pendingState;
    private static int decodeSeed = 1;
    /**
     * Set only by initMask and combined with a fixed constant in decodeString.
     */
    private static long mask;
    private static int seed = 1;
    private static int counter;
    /**
     * Fixed at construction, so every read and write of an instance goes to the same preferences
     * file.
     */
    private final String preferencesName;

    private PreferencesManager(String preferencesName) {
        if (preferencesName == null) {
            int i = 17938 - TextUtils.indexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decodeString("",
                    i, result);
            preferencesName = ((String) result[0]).intern();
        }

        this.preferencesName = preferencesName;
    }

    /**
     * Creates a {@link PreferencesManager} instance with a default name.
     *
     * @return the created {@link PreferencesManager} instance.
     */
    public static PreferencesManager newInstance() {
        // The parity of counter + 97 picks the key. An odd sum uses 17939 minus the fling velocity
        // shifted right 16 bits; an even sum divides 15919 by the fling velocity modulo 28.
        // Counter 0 gives 97, so the first form is used.
        int i = counter + 97;
        seed = i % 128;
        Object name;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            int i1 = 17939 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decodeString("",
                    i1, result);
            name = result[0];
        } else {
            int i1 = 15919 / (ViewConfiguration.getMinimumFlingVelocity() % 28);
            Object[] result = new Object[1];
            decodeString("",
                    i1, result);
            name = result[0];
        }
        return newInstance(((String) name).intern());
    }

    /**
     * Creates a {@link PreferencesManager} instance with a given name.
     *
     * @param preferencesName the name to give the {@link android.content.SharedPreferences}.
     * @return the created {@link PreferencesManager} instance.
     */
    public static PreferencesManager newInstance(String preferencesName) {
        // The instance is built first, so a null name is replaced with the default inside the
        // constructor before seed and counter are stepped.
        PreferencesManager preferencesManager = new PreferencesManager(preferencesName);
        int i = seed + 115;
        counter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return preferencesManager;
        }
        int i1 = 11 / 0;
        return preferencesManager;
    }

    @Override
    public final String getValue(Context context, String key) {
        int i = counter + 53;
        seed = i % 128;
        int i1 = i % 2;
        // Mode 0 is Context.MODE_PRIVATE. The null default makes a missing key return null, as
        // PersistenceManager documents.
        return ContextHookHelper.getSharedPreferences(context, preferencesName, 0).getString(key, null);
    }

    @Override
    public final void setValue(Context context, String key, String value) {
        int i = counter + 105;
        seed = i % 128;
        int i1 = i % 2;
        // apply() returns nothing, so the caller gets no signal about whether the write reached
        // storage.
        ContextHookHelper.getSharedPreferences(context, preferencesName, 0).edit().putString(key, value).apply();
        int i2 = counter + 39;
        seed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 7 / 0;
        }
    }

    /**
     * Decodes an obfuscated string with the given key and stores it in {@code result[0]}.
     */
    private static void decodeString(String encoded, int key, Object[] result) {
        Object source = encoded;
        int i1 = decodeSeed + 125;
        int i2 = i1 % 128;
        pendingState = i2;
        int i3 = i1 % 2;
        // Only a non-null input is converted to a char array, and decodeSeed is stepped only on
        // this path.
        if ((encoded != null ? 0 : 1) != 1) {
            i2 += 99;
            decodeSeed = i2 % 128;
            int i4 = i2 % 2;
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        DecodeState state = new DecodeState();
        state.key = key;
        int length = chars.length;
        long[] keys = new long[length];
        state.position = 0;
        // The first pass gives each position a long from scrambleChar, whose state carries the
        // caller's key, xored with mask ^ a fixed constant. The loop relies on advancePosition to
        // move state.position forward and end.
        while (state.position < chars.length) {
            int position = state.position;
            keys[position] = SimCarrierIdName.Companion.scrambleChar(chars[position],
                    state, state) ^ (mask ^ 0x754218d93382158bL);
            ChallengeMessageRequest.advancePosition(state, state);
        }
        char[] decoded = new char[length];
        state.position = 0;
        // Casting each long to char keeps only its low 16 bits, so the output has the same length
        // as the input.
        while (state.position < chars.length) {
            int position = state.position;
            decoded[position] = (char) (int) keys[position];
            ChallengeMessageRequest.advancePosition(state, state);
            int i4 = decodeSeed + 67;
            pendingState = i4 % 128;
            int i5 = i4 % 2;
        }
        // The method returns void, so the result goes into result[0]; callers cast it to String.
        result[0] = new String(decoded);
    }

    /**
     * Runs from the static initializer, so mask is set before the constructor or newInstance can
     * reach decodeString.
     */
    static void initMask() {
        mask = -7574683175390866023L;
    }

    static {
        initMask();
        SystemClock.elapsedRealtimeNanos();
        int i = seed + 29;
        counter = i % 128;
        if ((i % 2 != 0 ? 35 : 69) == 35) {
            int i1 = 89 / 0;
        }
    }
}
