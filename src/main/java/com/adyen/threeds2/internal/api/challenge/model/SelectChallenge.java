/*
 * Models a challenge whose input is picked from a list of SelectInfo entries, built either from a
 * JSON object or from a Parcel. The JSON constructor rejects an empty list by throwing a
 * ThreeDS2ChallengeException whose message comes from decodeString, which relies on the key fields
 * that initDecodeKeys sets during class initialization. writeToParcel writes the superclass state
 * and then the list, in the same order the Parcel constructor reads them back. CREATOR routes
 * createFromParcel and newArray through a numeric dispatch. Most methods also step the shared
 * static counters tokenCounter and flowCounter by a constant modulo 128 and throw when the
 * unreduced sum has the wrong parity.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ExpandableListView;

import decoder.runtime.DecodeState;
import decoder.runtime.DecodeSteps;

import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.ResultCode;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonObject;

public final class SelectChallenge extends NativeChallengeWithInput {

    /**
     * Only decodeString advances decodeCounterA and decodeCounterB; each update adds a constant
     * and keeps the result modulo 128, so both stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * tokenCounter and flowCounter are shared by the instance methods and the static block; a
     * method usually adds a constant to one of them, stores the sum modulo 128 in the other, and
     * tests the parity of the unreduced sum.
     */
    private static int tokenCounter;
    /**
     * Key material that decodeString mixes into every output character; only initDecodeKeys
     * assigns it.
     */
    private static int decodeKeyInt;
    private static long decodeKeyLong;
    private static char decodeKeyChar;

    public static final Parcelable.Creator<SelectChallenge> CREATOR;

    private static int flowCounter;

    /**
     * Set by either constructor and set to null by clear(), after which equals, hashCode and
     * writeToParcel all see null.
     */
    private List<SelectInfo> selectInfos;

    static {
        flowCounter = 1;
        // Runs before any instance can exist, so the key fields are in place before a constructor
        // reaches decodeString.
        initDecodeKeys();
        CREATOR = new Parcelable.Creator<SelectChallenge>() {
            private static int creatorCursor = 1;
            private static int creatorToken;

            // The selected operation is first + second; hash is ignored.
            public static Object dispatch(Object[] args, int first, int second, int hash) {
                int selector = first + second;
                Object result;
                if (selector != 1) {
                    if (selector != 2) {
                        if (selector != 3) {
                            int size = ((Number) args[0]).intValue();
                            // The default branch moves creatorCursor and creatorToken forward, so
                            // later calls into the helpers see different sums.
                            int step = creatorCursor + 0x53;
                            int token = step % 128;
                            creatorToken = token;
                            result = new SelectChallenge[size];
                            int nextStep = token + 0x1b;
                            creatorCursor = nextStep % 128;
                        } else {
                            result = newArrayCounted(args);
                        }
                    } else {
                        result = createCounted(args);
                    }
                } else {
                    result = buildFromParcel(args);
                }
                return result;
            }

            // Reached from createFromParcel, with the creator in args[0] and the Parcel in
            // args[1], and re-enters dispatch with selector 494656203 + -494656202 = 1. From the
            // initial creatorCursor of 1 the sum is 52, which is even. buildFromParcel then sees 1
            // + 93 = 94 and returns, and creatorCursor becomes (94 + 9) % 128 = 103.
            private static Object createCounted(Object[] args) {
                Parcel parcel = (Parcel) args[1];
                int step = creatorCursor + 0x33;
                creatorToken = step % 128;
                if (step % 2 == 0) {
                    SelectChallenge challenge = (SelectChallenge) dispatch(new Object[]{parcel}, 494656203,
                            -494656202, (int) System.currentTimeMillis());
                    int nextStep = creatorToken + 9;
                    creatorCursor = nextStep % 128;
                    return challenge;
                }
                dispatch(new Object[]{parcel}, 494656203, -494656202, (int) System.currentTimeMillis());
                // fails when the call counter has the wrong parity
                throw new NullPointerException();
            }

            // Goes straight to the array branch with selector 0, bypassing the parity tests in
            // newArrayCounted.
            private static SelectChallenge[] newArrayDirect(int size) {
                return (SelectChallenge[]) dispatch(new Object[]{Integer.valueOf(size)}, 1814225480,
                        -1814225480, size);
            }

            // Reads through the protected Parcel constructor; the parity test uses creatorCursor
            // unchanged, since this method only writes creatorToken.
            private static Object buildFromParcel(Object[] args) {
                Parcel parcel = (Parcel) args[0];
                SelectChallenge challenge = new SelectChallenge(parcel);
                int step = creatorCursor + 0x5d;
                creatorToken = step % 128;
                if (step % 2 == 0) {
                    return challenge;
                }
                // fails when the call counter has the wrong parity
                throw new NullPointerException();
            }

            // Reached from newArray with the size in args[1]; it re-enters dispatch with selector
            // 0, which falls into the default branch that allocates the array.
            private static Object newArrayCounted(Object[] args) {
                int size = ((Number) args[1]).intValue();
                int step = creatorCursor + 5;
                creatorToken = step % 128;
                Object[] arrayArgs = new Object[1];
                if (step % 2 == 0) {
                    arrayArgs[0] = size;
                    SelectChallenge[] challenges = (SelectChallenge[]) dispatch(arrayArgs, 1814225480, -1814225480,
                            size);
                    int nextStep = creatorCursor + 0x71;
                    creatorToken = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        return challenges;
                    }
                    // fails when the call counter has the wrong parity
                    throw new NullPointerException();
                }
                arrayArgs[0] = size;
                dispatch(arrayArgs, 1814225480, -1814225480, size);
                // fails when the call counter has the wrong parity
                throw new NullPointerException();
            }

            // Calls buildFromParcel directly with selector 1, skipping createCounted; the parity
            // test in buildFromParcel still applies.
            private static SelectChallenge fromParcelDirect(Parcel parcel) {
                return (SelectChallenge) dispatch(new Object[]{parcel}, 494656203, -494656202,
                        (int) System.currentTimeMillis());
            }

            @Override
            public final SelectChallenge createFromParcel(Parcel parcel) {
                // this fills args[0], which is why createCounted reads the Parcel from args[1].
                return (SelectChallenge) dispatch(new Object[]{this, parcel}, 1595905869, -1595905867,
                        System.identityHashCode(this));
            }

            @Override
            public final SelectChallenge[] newArray(int size) {
                // The selector is -306941860 + 306941863 = 3, which routes to newArrayCounted.
                return (SelectChallenge[]) dispatch(new Object[]{this, Integer.valueOf(size)}, -306941860, 306941863,
                        size);
            }
        };
        // tokenCounter is still 0 at this point, so step is 59; flowCounter becomes 59, and
        // because 59 is odd class initialization completes.
        int step = tokenCounter + 59;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            // fails when the call counter has the wrong parity
            throw new ArithmeticException("/ by zero");
        }
    }

    SelectChallenge(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        super(jsonObject);
        // The list comes from SelectInfo.dispatch with selector 922979202 + -922979202 = 0; a
        // non-empty list is kept and construction ends here.
        selectInfos = (List<SelectInfo>) SelectInfo.dispatch(new Object[]{jsonObject}, 922979202, -922979202,
                (int) System.currentTimeMillis());
        if (!selectInfos.isEmpty()) {
            return;
        }
        // An empty list is reported as a missing data element, with a message that decodeString
        // builds from the mask and shift computed here.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        char seedMask = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int keyShift = Color.green(0);
        Object[] result = new Object[1];
        decodeString("", "\0\0\0\0", "", seedMask, keyShift, result);
        String message = ((String) result[0]).intern();
        ErrorType type = ErrorType.DATA_ELEMENT_MISSING;
        ResultCode code = ResultCode.MESSAGE_FIELD_EMPTY;
        MessageField field = MessageField.CHALLENGE_SELECT_INFO;
        throw new ThreeDS2ChallengeException(message, type, code, field);
    }

    /**
     * Writes its output to result[0] instead of returning it. It works on copies of seed and key,
     * XORing the first seed char with seedMask and adding keyShift to the third key char, so key
     * must hold at least three chars.
     */
    private static void decodeString(String dataChars, String keyChars, String seedChars, char seedMask,
                                     int keyShift, Object[] result) {
        char[] seed = seedChars != null ? seedChars.toCharArray() : null;
        char[] key;
        if (keyChars != null) {
            int step = decodeCounterA + 31;
            decodeCounterB = step % 128;
            if (step % 2 == 0) {
                keyChars.toCharArray();
                // fails when the call counter has the wrong parity
                throw new NullPointerException();
            }
            key = keyChars.toCharArray();
        } else {
            key = null;
        }
        char[] data;
        if (dataChars != null) {
            data = dataChars.toCharArray();
            int step = decodeCounterB + 33;
            decodeCounterA = step % 128;
        } else {
            data = null;
        }
        // state holds the loop position together with the running value that mixState produces.
        DecodeState state = new DecodeState();
        int seedLength = seed.length;
        char[] seedCopy = new char[seedLength];
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        System.arraycopy(seed, 0, seedCopy, 0, seedLength);
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        seedCopy[0] ^= seedMask;
        keyCopy[2] += (char) keyShift;
        int dataLength = data.length;
        char[] decoded = new char[dataLength];
        state.position = 0;
        // On each pass a source and a target index are taken from the state. The seed char at
        // position % 4 is mixed with the key char at the source into state.value, and key and seed
        // are rewritten at the target. The new seed char is then XORed with the data char and with
        // the three key fields, each of them first XORed with the same 64-bit constant.
        while (state.position < dataLength) {
            int step = decodeCounterA + 7;
            decodeCounterB = step % 128;
            int sourceIndex = DecodeSteps.nextSourceIndex(state);
            int targetIndex = Supported32BitAbis.Companion.nextTargetIndex(state);
            DeviceParameterResult.Success.StringsListValue.mixState(state,
                    seedCopy[state.position % 4] * 32718, keyCopy[sourceIndex]);
            keyCopy[targetIndex] = JsonWebKeyPair.mixKey(seedCopy[targetIndex] * 32718, keyCopy[sourceIndex]);
            seedCopy[targetIndex] = state.value;
            int position = state.position;
            char dataChar = data[position];
            decoded[position] = (char) (int) (seedCopy[targetIndex] ^ dataChar
                    ^ (decodeKeyLong ^ 0x750c986c2764263dL)
                    ^ (int) (decodeKeyInt ^ 0x750c986c2764263dL) ^ (char) (int) (decodeKeyChar ^ 0x750c986c2764263dL));
            state.position = position + 1;
        }
        result[0] = new String(decoded);
    }

    @Override
    public final void clear() {
        // The superclass clears its own state first; each non-null entry is then cleared before
        // the list is emptied and dropped.
        super.clear();
        List<SelectInfo> list = selectInfos;
        if (list != null) {
            Iterator<SelectInfo> iterator = list.iterator();
            int step = flowCounter + 67;
            tokenCounter = step % 128;
            while (iterator.hasNext()) {
                int loopStep = flowCounter + 121;
                tokenCounter = loopStep % 128;
                SelectInfo info;
                if (loopStep % 2 == 0) {
                    info = iterator.next();
                    // Skipping a null entry also skips the clearStep counter update.
                    if (info == null) {
                        continue;
                    }
                } else {
                    iterator.next();
                    // fails when the call counter has the wrong parity
                    throw new ArithmeticException("/ by zero");
                }
                int clearStep = flowCounter + 55;
                tokenCounter = clearStep % 128;
                if (clearStep % 2 == 0) {
                    info.clear();
                    continue;
                }
                info.clear();
                // fails when the call counter has the wrong parity
                throw new NullPointerException();
            }
            // Emptying the list before nulling the field also empties it for any caller holding it
            // from getChallengeSelectInfo; a second clear() finds null and only runs
            // super.clear().
            selectInfos.clear();
            selectInfos = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, then equal superclass state, then a null-safe list comparison,
        // so two cleared instances with equal superclass state are equal.
        if (obj != null && SelectChallenge.class == obj.getClass()) {
            if (super.equals(obj)) {
                return Objects.equals(selectInfos, ((SelectChallenge) obj).selectInfos);
            }
            int step = tokenCounter + 21;
            flowCounter = step % 128;
            return false;
        }
        int step = flowCounter + 121;
        tokenCounter = step % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int step = tokenCounter + 45;
        flowCounter = step % 128;
        // Combines as 31 * super.hashCode() plus the list hash, or 0 for a null list, using the
        // same fields equals compares; a superclass hash of 2 with a null list gives 62.
        int result = super.hashCode() * 31;
        List<SelectInfo> list = selectInfos;
        int listHash;
        if (list == null) {
            listHash = 0;
        } else {
            int listStep = flowCounter + 105;
            tokenCounter = listStep % 128;
            if (listStep % 2 != 0) {
                list.hashCode();
                // fails when the call counter has the wrong parity
                throw new NullPointerException();
            }
            listHash = list.hashCode();
            int nextStep = tokenCounter + 85;
            flowCounter = nextStep % 128;
        }
        return result + listHash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int step = flowCounter + 19;
        tokenCounter = step % 128;
        super.writeToParcel(parcel, flags);
        // The list goes after the superclass fields because the Parcel constructor reads in that
        // order; a null list is written as a null marker, and createTypedArrayList reads it back
        // as null.
        parcel.writeTypedList(selectInfos);
        if (step % 2 != 0) {
            // fails when the call counter has the wrong parity
            throw new ArithmeticException("/ by zero");
        }
    }

    protected SelectChallenge(Parcel parcel) {
        super(parcel);
        selectInfos = parcel.createTypedArrayList(SelectInfo.CREATOR);
    }

    /**
     * Called once from the static block, before CREATOR is built.
     */
    static void initDecodeKeys() {
        decodeKeyInt = 660874813;
        decodeKeyChar = '\u9c8e';
        decodeKeyLong = 8434283792442861117L;
    }

    @Override
    public final int describeContents() {
        // After class init flowCounter is 59: step is 80, nextStep is 181, which is odd, so 0 is
        // returned and flowCounter becomes 53.
        int step = flowCounter + 21;
        int token = tokenCounter = step % 128;
        int nextStep = token + 101;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return 0;
        }
        // fails when the call counter has the wrong parity
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Returns the field itself rather than a copy, so the caller's changes reach this object;
     * after clear() the result is null.
     */
    public final List<SelectInfo> getChallengeSelectInfo() {
        int step = tokenCounter + 113;
        flowCounter = step % 128;
        List<SelectInfo> list = selectInfos;
        if (step % 2 == 0) {
            // fails when the call counter has the wrong parity
            throw new ArithmeticException("/ by zero");
        }
        return list;
    }
}
