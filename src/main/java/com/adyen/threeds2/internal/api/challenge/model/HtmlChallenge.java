/*
 * Models a challenge whose content is HTML: besides what the base Challenge keeps, it holds a
 * required HTML string and an optional refresh HTML string. An instance is built either from a
 * JSON message, where both strings must pass the base64url check or a ThreeDS2ChallengeException
 * is thrown, or from a Parcel through CREATOR, which reads the fields back in the order
 * writeToParcel wrote them. The exception messages come from decodeString, a block decryption
 * routine whose keys are set in the static initializer before any instance exists. clear, equals
 * and hashCode each handle the base state first and then the two strings.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import decoder.cipher.CipherState;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.util.Base64;
import com.adyen.threeds2.internal.util.DestroyableString;

import java.util.Objects;

import kotlinx.serialization.json.JsonObject;

public final class HtmlChallenge extends Challenge {
    /**
     * Rebuilds instances from a Parcel and allocates typed arrays; both of its public methods pass
     * their arguments through the creator's dispatch method.
     */
    public static final Parcelable.Creator<HtmlChallenge> CREATOR;
    /**
     * Key material for decodeString, filled by initEncodedValues; each entry goes through
     * decodeKey before use, and decodeString needs at least 18 entries.
     */
    private static int[] encodedValues = null;
    /**
     * These counters are only ever set to a non-negative sum reduced modulo 128, so each stays in
     * the range 0 to 127.
     */
    private static int decodeState = 1;
    private static int decodeParity = 0;
    /**
     * Holds the value read from the JSON field as is, already checked to be base64url-encoded; set
     * to null by clear.
     */
    private String acsHtml;
    /**
     * Read with getOptString, so the field is optional in the message, but when built from JSON it
     * still has to pass the same base64url check as acsHtml.
     */
    private String acsHtmlRefresh;
    private static int callState = 1;
    private static int callParity = 0;

    @Override
    public final int describeContents() {
        // Returning 0 tells Parcel that no special objects such as file descriptors are written.
        int n = callParity + 31;
        callState = n % 128;
        int n2 = n % 2;
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int n = callParity + 111;
        callState = n % 128;
        int n2 = n % 2;
        // The base fields go first and the two strings follow in this order; the Parcel
        // constructor reads them back in the same order, so changing one side alone would misread
        // the data.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.acsHtml);
        parcel.writeString(this.acsHtmlRefresh);
        n = callState + 13;
        callParity = n % 128;
        int n3 = n % 2;
    }

    public final String getAcsHtml() {
        int n = callState + 93;
        int n2 = callParity = n % 128;
        int n3 = n % 2;
        // Returns the stored string unchanged, so it is still in base64url form when the object
        // came from JSON, and null after clear.
        String html = this.acsHtml;
        int n4 = n2 + 51;
        callState = n4 % 128;
        int n5 = n4 % 2;
        return html;
    }

    public final String getAcsHtmlRefresh() {
        int parity = HtmlChallenge.callParity;
        int n = parity + 119;
        callState = n % 128;
        int n2 = n % 2;
        String htmlRefresh = this.acsHtmlRefresh;
        int n3 = parity + 79;
        callState = n3 % 128;
        int n4 = n3 % 2;
        return htmlRefresh;
    }

    HtmlChallenge(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        super(jsonObject);
        // getOrThrow unwraps the lookup result; the refresh field is only read once this required
        // field has passed its check.
        this.acsHtml = ((String)JsonObjectExtensionsKt.getString(jsonObject, MessageField.ACS_HTML).getOrThrow());
        if (!Base64.isURLEncodedString(this.acsHtml)) {
            ThreeDS2ChallengeException.Companion companion = ThreeDS2ChallengeException.Companion;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] decoded = new Object[1];
            // The length argument is 27 plus the sign of the zoom controls timeout, for example 28
            // when the timeout is positive, and decodeString cuts its output to that many chars.
            HtmlChallenge.decodeString(new int[]{1693128984, -1926757829, -2066453088, -1963911458, -1321942034, -1748652292, -180853532, 1043753211, 265488788, 1254632911, 1638857025, 1758559408, 940552276, -436392966}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27, decoded);
            // intern returns the pooled instance of the decoded message, so repeated failures
            // share one String.
            String string = ((String) decoded[0]).intern();
            ErrorType errorType = ErrorType.DATA_ELEMENT_INVALID_FORMAT;
            ResultCode resultCode = ResultCode.MESSAGE_FIELD_NOT_BASE64URL_ENCODED;
            // The error type, result code and field together let a caller tell which of the two
            // fields failed and why.
            throw new ThreeDS2ChallengeException(string, errorType, resultCode, MessageField.ACS_HTML);
        }
        this.acsHtmlRefresh = ((String)JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.ACS_HTML_REFRESH).getOrThrow());
        if (!Base64.isURLEncodedString(this.acsHtmlRefresh)) {
            ThreeDS2ChallengeException.Companion companion = ThreeDS2ChallengeException.Companion;
            Object[] decoded = new Object[1];
            HtmlChallenge.decodeString(new int[]{1693128984, -1926757829, -2066453088, -1963911458, -1321942034, -1748652292, -180853532, 1043753211, 265488788, 1254632911, 1638857025, 1758559408, 940552276, -436392966}, 27 - TextUtils.lastIndexOf("", '0', 0), decoded);
            String string = ((String) decoded[0]).intern();
            ErrorType errorType = ErrorType.DATA_ELEMENT_INVALID_FORMAT;
            ResultCode resultCode = ResultCode.MESSAGE_FIELD_NOT_BASE64URL_ENCODED;
            // Same failure as above, but tagged with the refresh field so the two cases stay
            // distinguishable.
            throw new ThreeDS2ChallengeException(string, errorType, resultCode, MessageField.ACS_HTML_REFRESH);
        }
    }

    /**
     * Used by CREATOR; reads the strings in writeToParcel's order and does not run the base64url
     * check again.
     */
    protected HtmlChallenge(Parcel parcel) {
        super(parcel);
        this.acsHtml = parcel.readString();
        this.acsHtmlRefresh = parcel.readString();
    }

    // Decrypts an encoded string with a 16-round Feistel cipher keyed by encodedValues.
    private static void decodeString(int[] data, int length, Object[] result) {
        // state carries the block index and the left and right halves between this method and the
        // helper calls.
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Each input int yields two 16-bit chars, so 14 ints give 28 chars, which length then
        // trims.
        char[] chars = new char[data.length * 2];
        int[] keys = HtmlChallenge.encodedValues;
        // This first pass decodes the keys only to learn how many there are; the decoded copy
        // sizes roundKeys.
        if (keys != null) {
            int n = decodeState + 19;
            decodeParity = n % 128;
            int n2 = n % 2;
            int keyCount = keys.length;
            int[] decodedKeys = new int[keyCount];
            int i = 0;
            while ((i < keyCount ? 0 : 1) == 0) {
                int n3 = decodeParity + 5;
                decodeState = n3 % 128;
                if (n3 % 2 == 0) {
                    decodedKeys[i] = AlwaysFinishActivities.Companion.decodeKey(keys[i]);
                    i /= 0;
                    continue;
                }
                decodedKeys[i] = AlwaysFinishActivities.Companion.decodeKey(keys[i]);
                i++;
            }
            keys = decodedKeys;
        }
        int keyCount = keys.length;
        // Per-block key preparation works on roundKeys rather than on encodedValues, so the static
        // array keeps its stored values.
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = HtmlChallenge.encodedValues;
        if (sourceKeys != null) {
            int n = decodeParity + 61;
            decodeState = n % 128;
            int n2 = n % 2;
            int sourceCount = sourceKeys.length;
            int[] decodedKeys = new int[sourceCount];
            for (int i = 0; (i < sourceCount ? 1 : 0) == 1; i++) {
                decodedKeys[i] = AlwaysFinishActivities.Companion.decodeKey(sourceKeys[i]);
            }
            sourceKeys = decodedKeys;
        }
        // Eighteen keys are needed: rounds use indexes 0 to 15 and the final step uses 16 and 17.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= data.length) {
                break;
            }
            int n = decodeState + 91;
            decodeParity = n % 128;
            int n2 = n % 2;
            // Two consecutive ints form one block: the high and low halves of data[index] and
            // data[index + 1] become four chars, so each block needs a following entry in data.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            index++;
            block[3] = (char) data[index];
            // The four chars are packed back into two 32-bit halves, high char shifted left by 16.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.prepareKeys(roundKeys);
            int round = 0;
            // Each round XORs the left half with that round's key, feeds it through roundFunction
            // and mixRound, then moves the old right half to the left.
            while (round < 16) {
                int n3 = decodeParity + 13;
                decodeState = n3 % 128;
                if ((n3 % 2 == 0 ? 0 : 1) != 0) {
                    int mixed = OsName.Companion.mixRound(state, CipherState.roundFunction(state.left ^= roundKeys[round]), state, state);
                    state.left = state.right;
                    state.right = mixed;
                    round++;
                    continue;
                }
                int mixed = OsName.Companion.mixRound(state, CipherState.roundFunction(state.left ^= roundKeys[round]), state, state);
                state.left = state.right;
                state.right = mixed;
                round += 95;
            }
            // After the rounds the last swap is undone, then roundKeys[16] is XORed into the right
            // half and roundKeys[17] into the left.
            int left = state.left;
            int right = state.left = state.right;
            state.right = left;
            int newRight = left ^ roundKeys[16];
            state.right = newRight;
            int newLeft = roundKeys[17] ^ right;
            state.left = newLeft;
            // The halves are split back into four chars, high 16 bits first, using unsigned
            // shifts.
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            CipherState.prepareKeys(roundKeys);
            // A block at index i fills chars 2i to 2i + 3, matching the two input ints it came
            // from.
            int outIndex = state.index;
            chars[outIndex * 2] = block[0];
            chars[outIndex * 2 + 1] = block[1];
            chars[outIndex * 2 + 2] = block[2];
            chars[outIndex * 2 + 3] = block[3];
            // advance moves state.index on to the next block; the loop ends once it reaches
            // data.length.
            DestroyableString.advance(state, state);
        }
        // Only the first length chars are kept, dropping any extra chars from the last block.
        result[0] = new String(chars, 0, length);
    }

    @Override
    public final void clear() {
        int n = callState + 21;
        callParity = n % 128;
        int n2 = n % 2;
        // Base state is cleared first, then both strings are dropped so this object no longer
        // references the HTML content.
        super.clear();
        this.acsHtml = null;
        this.acsHtmlRefresh = null;
        n = callParity + 53;
        callState = n % 128;
        int n3 = n % 2 == 0 ? 29 : 43;
        if (n3 != 29) return;
        int n4 = 16 / 0;
    }

    @Override
    public final boolean equals(Object o) {
        int state = HtmlChallenge.callState;
        int n = state + 43;
        callParity = n % 128;
        int n2 = n % 2;
        // The same object is equal at once; otherwise o must be an HtmlChallenge equal by the base
        // comparison and by both strings.
        if ((this == o ? 19 : 62) != 19) {
            if (!(o instanceof HtmlChallenge)) {
                return false;
            }
            if (!super.equals(o)) {
                int n3 = HtmlChallenge.callState + 109;
                callParity = n3 % 128;
                int n4 = n3 % 2;
                return false;
            }
            HtmlChallenge other = (HtmlChallenge) o;
            if ((!Objects.equals(this.acsHtml, other.acsHtml) ? 37 : 57) != 57) {
                int n3 = callParity + 29;
                HtmlChallenge.callState = n3 % 128;
                return (n3 % 2 == 0 ? 32 : 91) == 32;
            }
            // Objects.equals treats two null strings as equal, so two cleared challenges can still
            // compare equal.
            return Objects.equals(this.acsHtmlRefresh, other.acsHtmlRefresh);
        }
        state += 105;
        callParity = state % 128;
        int n3 = state % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        int n = callState + 57;
        callParity = n % 128;
        int n1 = n % 2;
        // Uses the usual multiplier-31 chain over base hash, acsHtml, then acsHtmlRefresh, with a
        // null string adding 0; base 1, html 2 and refresh 3 give (1*31 + 2)*31 + 3 = 1026.
        int n2 = super.hashCode() * 31;
        String html = this.acsHtml;
        if ((html != null ? 0 : 1) != 0) {
            n = 0;
        } else {
            int n3 = callState + 79;
            callParity = n3 % 128;
            if (n3 % 2 != 0) {
                html.hashCode();
                throw null;
            }
            n = html.hashCode();
            int n4 = callParity + 51;
            callState = n4 % 128;
            int n5 = n4 % 2;
        }
        n2 = (n2 + n) * 31;
        String htmlRefresh = this.acsHtmlRefresh;
        n = 0;
        if ((htmlRefresh != null ? 1 : 0) == 1) {
            int n3 = callState + 9;
            callParity = n3 % 128;
            if (n3 % 2 != 0) {
                htmlRefresh.hashCode();
                throw null;
            }
            n = htmlRefresh.hashCode();
        }
        return n2 + n;
    }

    /**
     * Must run before any decodeString call, since decodeString reads encodedValues; the static
     * block calls it first.
     */
    static void initEncodedValues() {
        // Placeholder for the 18 round keys used by decodeString.
        encodedValues = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    static {
        // Keys are set before CREATOR is built, so the JSON constructor's error path can decode
        // messages from any point after class loading.
        HtmlChallenge.initEncodedValues();
        callState = 1;
        CREATOR = new Parcelable.Creator<HtmlChallenge>(){
            private static int creatorParity;
            private static int creatorState = 1;

            private static HtmlChallenge[] newArrayHelper(int n) {
                return (HtmlChallenge[]) dispatch(new Object[]{n}, -1980660462, 1980660465, n);
            }

            @Override
            public final HtmlChallenge createFromParcel(Parcel parcel) {
                // Passes the creator and the parcel, the layout the dispatch branch that reads
                // objectArray[0] as a creator and objectArray[1] as a Parcel expects.
                return (HtmlChallenge) dispatch(new Object[]{this, parcel}, 1222507200, -1222507199, System.identityHashCode(this));
            }

            private static HtmlChallenge parcelHelper(Parcel parcel) {
                return (HtmlChallenge) dispatch(new Object[]{parcel}, -691672983, 691672985, (int)System.currentTimeMillis());
            }

            private static Object arrayHelper(Object[] objectArray) {
                Parcelable.Creator<HtmlChallenge> creator = (Parcelable.Creator<HtmlChallenge>)objectArray[0];
                int n = (Integer)objectArray[1];
                int state = creatorState;
                // The bitwise expression is an addition: (a & b) ^ (a | b) equals a ^ b, and
                // adding the carry (a & b) << 1 gives a + b, so creatorState 1 yields 1 + 9 = 10.
                int n2 = state & 9;
                int n3 = state | 9;
                int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
                creatorParity = n4 % 128;
                int n5 = n4 % 2;
                // Re-enters dispatch with the size alone, using the same arguments as
                // newArrayHelper.
                HtmlChallenge[] htmlChallengeArray = (HtmlChallenge[]) dispatch(new Object[]{n}, -1980660462, 1980660465, n);
                int n6 = creatorState + 107 - 1;
                // Since ~x equals -x - 1, ~n6 + 2*n6 is n6 - 1; with creatorState 1, n6 is 107 and
                // the result 106.
                int n7 = ~n6 + ((n6 & ~0) << 1);
                creatorParity = n7 % 128;
                if ((n7 % 2 != 0 ? 52 : 95) != 52) return htmlChallengeArray;
                throw null;
            }

            @Override
            public final HtmlChallenge[] newArray(int n) {
                // Passes the creator and the requested size, matching the layout arrayHelper
                // reads.
                return (HtmlChallenge[]) dispatch(new Object[]{this, n}, -1442931686, 1442931686, n);
            }

            private static Object allocateArray(Object[] objectArray) {
                // A negative size makes the array creation throw NegativeArraySizeException, and
                // zero gives an empty array.
                int n = (Integer)objectArray[0];
                int parity = creatorParity;
                int n2 = parity & 0x41;
                // The expression reduces to parity + 0x41: (p ^ q) | (p & q) is p | q, and 2(p |
                // q) minus (p ^ q) is p + q, so parity 0 gives 65.
                int n3 = ((parity ^ 0x41 | n2) << 1) - ((parity | 0x41) & ~n2);
                creatorState = n3 % 128;
                int n4 = n3 % 2 == 0 ? 14 : 89;
                HtmlChallenge[] htmlChallengeArray = new HtmlChallenge[n];
                if (n4 == 89) return htmlChallengeArray;
                throw null;
            }

            // Selects the operation from the mixed arguments: 1 reads a parcel, 2 builds the challenge,
            // 3 allocates the array, anything else creates a new array.
            public static Object dispatch(Object[] objectArray, int n, int n2, int n3) {
                int n4 = ~n2;
                int n5 = n | n3;
                // The weighted sum folds the three ints into a small selector; each call site
                // passes a fixed pair for n and n2, while n3 carries the identity hash, the time
                // or the array size.
                int selector = n * -1335 + n2 * -667 + (~n5 | n4) * -668 + (n | ~(n3 | n4)) * 1336 + (n5 | n4) * 668;
                Object result;
                if (selector != 1) {
                    if (selector != 2) {
                        result = selector != 3 ? arrayHelper(objectArray) : allocateArray(objectArray);
                    } else {
                        Parcel parcel = (Parcel) objectArray[0];
                        // Builds the challenge through the Parcel constructor, so no base64url
                        // check is made on this path.
                        HtmlChallenge htmlChallenge = new HtmlChallenge(parcel);
                        int state = creatorState;
                        int n6 = state & 0x13;
                        // Negating twice leaves state | 0x13 unchanged, and the same carry trick
                        // as above makes n8 equal state + 19.
                        int n7 = -(-(state | 0x13));
                        int n8 = (n6 ^ n7) + ((n7 & n6) << 1);
                        creatorParity = n8 % 128;
                        int n9 = n8 % 2;
                        result = htmlChallenge;
                    }
                } else {
                    Parcelable.Creator<HtmlChallenge> creator = (Parcelable.Creator<HtmlChallenge>) objectArray[0];
                    Parcel parcel = (Parcel) objectArray[1];
                    int n6 = creatorState + 6 - 0 - 1;
                    creatorParity = n6 % 128;
                    int n7 = n6 % 2;
                    // Re-enters dispatch with only the parcel and the same arguments parcelHelper
                    // uses.
                    result = (HtmlChallenge) dispatch(new Object[]{parcel}, -691672983, 691672985, (int) System.currentTimeMillis());
                    int parity = creatorParity;
                    // The carry form again adds, so n8 is parity + 5.
                    int n8 = (parity ^ 5) + ((parity & 5) << 1);
                    creatorState = n8 % 128;
                    int n9 = n8 % 2;
                }
                return result;
            }
        };
        int n = callParity + 17;
        callState = n % 128;
        if ((n % 2 == 0 ? 5 : 17) == 5) {
            throw null;
        }
    }
}
