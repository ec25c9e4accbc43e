/*
 * Models an out-of-band challenge input that holds a continue value and an optional app URL and
 * writes them into a JSONObject. All key and value constants are computed at class load by
 * decodeString, which runs a 16-round pairwise transform over a char array using four static key
 * chars and keeps a requested number of chars. The constructor hands the continue value to
 * ChallengeInput. serialize adds that value only when matchesOobValue accepts it, then adds the
 * app URL under a decoded key. The static state counters are shared by every instance and by the
 * static methods.
 */
package com.adyen.threeds2.internal.api.challenge.input;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decoding.support.PairCursor;

import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;

import org.json.JSONException;
import org.json.JSONObject;

public class OutOfBandChallengeInput extends ChallengeInput {
    public static final String KEY_OOB_APP_URL_INDICATOR;
    public static final String KEY_OOB_APP_STATUS;
    public static final String KEY_OOB_CONTINUE;
    public static final Boolean VALUE_OOB_CONTINUE;
    public static final String VALUE_OOB_APP_STATUS_OOB_APP_URL_FAILED;
    public static final String VALUE_OOB_APP_URL_INDICATOR_SUPPORTED;
    public static final String VALUE_OOB_CONTINUE_INDICATOR_AUTOMATIC;
    public static final String VALUE_OOB_CONTINUE_INDICATOR_MANUAL;
    /**
     * Key chars read by every decodeString round; they stay zero until initKeys assigns them, so
     * initKeys must run before any decoding.
     */
    private static char keyFour;
    private static char keyOne;
    private static char keyThree;
    private static char keyTwo;
    /**
     * Optional app URL from the second constructor argument; when null, serialize's putOpt leaves
     * its key out of the JSON.
     */
    private String appUrl;
    /**
     * Same string that the constructor passes to ChallengeInput; clear resets it to null.
     */
    private String continueValue;
    private static int counterA;
    private static int counterB = 1;
    /**
     * Most methods rewrite stateIndex and stateNext as a non-negative sum mod 128, so after the
     * first update they stay in 0..127.
     */
    private static int stateIndex = 1;
    private static int stateNext;

    static {
        // Runs first so that the key chars are set before the decodeString calls below.
        initKeys();
        Object[] objArr2 = new Object[1];
        // Color.green(0) is 0, so this requests 2 chars.
        decodeString("", 2 - Color.green(0), objArr2);
        VALUE_OOB_APP_STATUS_OOB_APP_URL_FAILED = ((String) objArr2[0]).intern();
        Object[] objArr1 = new Object[1];
        decodeString("", 2 - (ViewConfiguration.getTapTimeout() >> 16), objArr1);
        VALUE_OOB_CONTINUE_INDICATOR_AUTOMATIC = ((String) objArr1[0]).intern();
        Object[] objArr = new Object[1];
        decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 2, objArr);
        VALUE_OOB_CONTINUE_INDICATOR_MANUAL = ((String) objArr[0]).intern();
        Object[] objArr3 = new Object[1];
        decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 2, objArr3);
        VALUE_OOB_APP_URL_INDICATOR_SUPPORTED = ((String) objArr3[0]).intern();
        Object[] objArr5 = new Object[1];
        decodeString("", ExpandableListView.getPackedPositionType(0L) + 12, objArr5);
        KEY_OOB_APP_STATUS = ((String) objArr5[0]).intern();
        Object[] objArr4 = new Object[1];
        decodeString("", (android.os.Process.myPid() >> 22) + 11, objArr4);
        KEY_OOB_CONTINUE = ((String) objArr4[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] objArr6 = new Object[1];
        decodeString("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 11, objArr6);
        KEY_OOB_APP_URL_INDICATOR = ((String) objArr6[0]).intern();
        // The only constant here that is not produced by decodeString.
        VALUE_OOB_CONTINUE = Boolean.TRUE;
        int i = stateNext + 79;
        stateIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * str becomes both the ChallengeInput argument and continueValue, and str2 becomes appUrl. The
     * name is decoded with length 11, because getMaxKeyCode() is far below 65536 and so shifts to
     * 0.
     */
    public OutOfBandChallengeInput(@NonNull String str, @Nullable String str2) {
        super(decodeValue(11 - (KeyEvent.getMaxKeyCode() >> 16)), str);
        this.continueValue = str;
        this.appUrl = str2;
    }

    /**
     * Returns true when str equals either of two decoded candidates. The parity of stateIndex + 3
     * picks which pair of decode lengths is used. Both comparisons run before the first result is
     * checked, and a null str gives false because String.equals(null) is false.
     */
    private static boolean matchesOobValue(String str) {
        int i = stateIndex + 3;
        stateNext = i % 128;
        boolean equals2;
        if (i % 2 != 0) {
            Object[] objArr = new Object[1];
            decodeString("", 5 >>> ViewConfiguration.getFadingEdgeLength() - 99, objArr);
            boolean equals = ((String) objArr[0]).intern().equals(str);
            Object[] objArr2 = new Object[1];
            decodeString("", 4 << ViewConfiguration.getKeyRepeatTimeout() % 54, objArr2);
            equals2 = ((String) objArr2[0]).intern().equals(str);
            if (equals) {
                int i2 = stateNext + 59;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
        } else {
            Object[] objArr3 = new Object[1];
            decodeString("", 2 - (ViewConfiguration.getFadingEdgeLength() >> 16), objArr3);
            boolean equals3 = ((String) objArr3[0]).intern().equals(str);
            Object[] objArr4 = new Object[1];
            decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2, objArr4);
            equals2 = ((String) objArr4[0]).intern().equals(str);
            if (equals3) {
                int i4 = stateNext + 59;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                return true;
            }
        }
        // Reached only when the first candidate did not match, so the result is just the second
        // comparison.
        if (!equals2) {
            return false;
        }
        int i6 = stateNext + 59;
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        return true;
    }

    /**
     * Walks text two chars at a time. For each pair it runs 16 rounds in which each half is
     * recomputed by decipherRound from the other half, a running value v and a key char. It writes
     * the pair back to the same slots and moves the cursor on with advanceIndex. The string built
     * from the first length chars goes into out[0].
     */
    private static void decodeString(String text, int length, Object[] out) {
        char[] chars = (char[]) ((text != null ? 3 : 99) != 99
                ? text.toCharArray() : text);
        PairCursor state = new PairCursor();
        char[] result = new char[chars.length];
        state.index = 0;
        char[] pair = new char[2];
        while (true) {
            int index = state.index;
            if ((index < chars.length ? 1 : 0) == 0) {
                break;
            }
            pair[0] = chars[index];
            index++;
            // Reads one past index, so text must have an even length.
            pair[1] = chars[index];
            int v = 58224;
            int f = counterA + 79;
            counterB = f % 128;
            int f2 = f % 2;
            int round = 0;
            while (round < 16) {
                pair[1] = PermissionRequestedChecker.decipherRound(
                        pair[1],
                        v + pair[0]
                                ^ (pair[0] << 4)
                                + ((char) ((int) (keyOne ^ 0x7CCF099184049C05L))),
                        pair[0] >>> 5,
                        keyTwo);
                pair[0] = PermissionRequestedChecker.decipherRound(
                        pair[0],
                        v + pair[1]
                                ^ (pair[1] << 4)
                                + ((char) ((int) (keyFour ^ 0x7CCF099184049C05L))),
                        pair[1] >>> 5,
                        keyThree);
                // v starts at 58224 and drops by 40503 per round, so it is 17721 after round one
                // and -589824 after all 16 rounds, which stays well within int range.
                v -= 40503;
                ++round;
            }

            // Uses state.index rather than the local index that was incremented, so the two halves
            // return to their original positions.
            int position = state.index;
            result[position] = pair[0];
            result[position + 1] = pair[1];
            EnabledInputMethods.Companion.advanceIndex(state, state);
        }

        // length must not exceed result.length, or the String constructor throws.
        String decoded = new String(result, 0, length);
        int f3 = counterA + 27;
        counterB = f3 % 128;
        int f4 = f3 % 2;
        out[0] = decoded;
    }

    /**
     * Convenience wrapper that decodes with empty text and interns the result.
     */
    private static String decodeValue(int length) {
        Object[] out = new Object[1];
        decodeString("", length, out);
        return ((String) out[0]).intern();
    }

    @Override
    public void clear() {
        int f = stateNext + 105;
        stateIndex = f % 128;
        int f2 = f % 2;
        super.clear();
        this.continueValue = null;
        this.appUrl = null;
        int f3 = stateNext + 73;
        stateIndex = f3 % 128;
        if ((f3 % 2 == 0 ? '8' : 'a') != 'a') {
            throw null;
        }
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject out = new JSONObject();
        boolean isValid = matchesOobValue((String) getValue());
        if (isValid) {
            int f = stateNext + 61;
            stateIndex = f % 128;
            int f2 = f % 2;
            out.put(getName(), getValue());
        }

        int length = 12 - TextUtils.getOffsetAfter("", 0);
        Object[] out1 = new Object[1];
        decodeString("", length, out1);
        String key = (String) out1[0];
        // putOpt skips the entry when appUrl is null.
        out.putOpt(key.intern(), appUrl);
        int f3 = stateIndex + 87;
        stateNext = f3 % 128;
        if ((f3 % 2 != 0 ? '(' : '<') != '(') {
            return out;
        }
        throw null;
    }

    /**
     * Assigns fixed values, so calling it again is harmless.
     */
    static void initKeys() {
        keyOne = '\u50D0';
        keyTwo = '\uE856';
        keyThree = '\u40C9';
        keyFour = '\uECDF';
    }

    /**
     * Returns appUrl, the second constructor argument; both branches of the ternary pick the same
     * field.
     */
    public String getOobAppStatus() {
        int f = stateNext + 107;
        stateIndex = f % 128;
        String out = f % 2 != 0 ? appUrl : appUrl;
        if (f % 2 == 0) {
            int fault = 53 / 0;
        }
        return out;
    }

    /**
     * Returns continueValue, which is null after clear.
     */
    public String getOobContinue() {
        int f = stateNext + 45;
        stateIndex = f % 128;
        String f2 = f % 2 != 0 ? this.continueValue : this.continueValue;
        int f3 = stateIndex + 59;
        stateNext = f3 % 128;
        int f4 = f3 % 2;
        return f2;
    }

    @Override
    final boolean isValidValue(Object value) {
        int f = stateIndex + 5;
        stateNext = f % 128;
        int f2 = f % 2;
        boolean valid = matchesOobValue((String) value);
        int f3 = stateNext + 105;
        stateIndex = f3 % 128;
        if (f3 % 2 != 0) {
            return valid;
        } else {
            int fault = 58 / 0;
            return valid;
        }
    }
}
