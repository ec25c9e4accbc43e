/*
 * Holds the SDK transaction ID and transaction status of a completion event and returns them
 * through the CompletionEvent getters. toString builds its text as a decoded label, the ID, a
 * second decoded label, and the status. decodeString takes a slice of the unmasked static key and
 * transforms each char using the char before it. It then optionally rotates, reverses and shifts
 * the result. The static counters are shared by all instances and updated without locking. The
 * native library loaded at class load backs B, which the decode loop relies on.
 */
package com.adyen.threeds2.internal.event;

import atd.cipher.DecodeCursor;

import com.adyen.threeds2.CompletionEvent;
import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps;
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl;

public final class CompletionEventImpl implements CompletionEvent {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int cursor;
    private static int nextCursor;
    private static char[] key;

    static {
        // Must run before any call to B, since a native method cannot link unless its library has
        // been loaded.
        System.loadLibrary("");
        cursor = 0;
        nextCursor = 1;
        key = new char[]{};
    }

    private final String sdkTransactionId;
    private final String transactionStatus;

    public CompletionEventImpl(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String text, boolean reverse, int[] parameters, Object[] out) {
        try {
            // getBytes with a charset name can throw a checked UnsupportedEncodingException, which
            // the catch below passes on through rethrow.
            byte[] string = (byte[]) (text != null ? text.getBytes("") : text);
            DecodeCursor state = new DecodeCursor();
            int offset = parameters[0];
            int count = parameters[1];
            int offset2 = parameters[2];
            int operation = parameters[3];
            char[] keyChars = key;
            if (keyChars != null) {
                int length = keyChars.length;
                char[] chars = new char[length];
                // Each key char is unmasked into a fresh array, so the static key itself stays
                // masked.
                for (int i = 0; i < length; i++) {
                    chars[i] = Response.Builder.unmaskKeyChar(keyChars[i]);
                }
                keyChars = chars;
            }
            char[] decrypted = new char[count];
            // The slice key[offset .. offset+count) becomes the working text; arraycopy throws if
            // the slice runs past the end of the key.
            System.arraycopy(keyChars, offset, decrypted, 0, count);
            if (string != null) {
                char[] chars2 = new char[count];
                state.index = 0;
                char previous = '\0';
                while (true) {
                    int index = state.index;
                    if (index >= count) {
                        break;
                    }
                    // A byte of 1 at the same index selects the marked transform, so text must
                    // have at least count bytes.
                    if ((string[index] == 1 ? 1 : 0) != 0) {
                        chars2[index] = ((TextAutoCaps.Companion) null).transformMarked(decrypted[index], previous);
                    } else {
                        chars2[index] = AuthenticationRequestParametersImpl.transformUnmarked(decrypted[index], previous);
                    }
                    // Each transform receives the previous output char, so the chars must be
                    // produced strictly in order.
                    previous = chars2[state.index];
                    // This loop never increments state.index itself. It depends on B to advance
                    // the index, or it would not end.
                    B(state, state);
                }
                decrypted = chars2;
            }
            // Rotates left by operation places: with count 5 and operation 2, "abcde" becomes
            // "cdeab". operation must not exceed count.
            if ((operation > 0 ? 56 : 33) != 33) {
                char[] temp = new char[count];
                System.arraycopy(decrypted, 0, temp, 0, count);
                int newPos = count - operation;
                System.arraycopy(temp, 0, decrypted, newPos, operation);
                System.arraycopy(temp, operation, decrypted, 0, newPos);
            }
            if ((reverse ? 0 : 1) != 1) {
                int step = decodeSeed + 27;
                decodeCounter = step % 128;
                char[] reversed;
                // decodeSeed is never reassigned, so step is 28, which is even, and the reversal
                // starts at index 0 and covers every char.
                if (step % 2 != 0) {
                    reversed = new char[count];
                    state.index = 1;
                } else {
                    reversed = new char[count];
                    state.index = 0;
                }
                while (true) {
                    int index = state.index;
                    if (index >= count) {
                        break;
                    }
                    int loopStep = decodeSeed + 43;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Mirrors the chars around the centre: with count 3, "abc" becomes "cba".
                    reversed[index] = decrypted[count - index - 1];
                    index++;
                    state.index = index;
                }
                decrypted = reversed;
            }
            if (offset2 > 0) {
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if ((index < count ? 78 : 3) != 78) {
                        break;
                    }
                    // Subtracts parameters[2] from every char; for example, 'e' minus 4 gives 'a'.
                    decrypted[index] -= parameters[2];
                    index++;
                    state.index = index;
                }
            }
            out[0] = new String(decrypted);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave this method undeclared and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString("", true, iArr, objArr);
        StringBuilder append = sb.append(((String) objArr[0]).intern()).append(getSDKTransactionID());
        int[] iArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString("", false, iArr2, objArr2);
        String result = append.append(((String) objArr2[0]).intern()).append(getTransactionStatus()).toString();
        int step = cursor + 107;
        nextCursor = step % 128;
        int parity = step % 2;
        return result;
    }

    public static native void B(Object first, Object second);

    @Override
    public final String getSDKTransactionID() {
        // Every update in this class keeps nextCursor odd and cursor even, so secondStep is odd
        // and the field is returned directly. Starting from nextCursor 1, cursor becomes 122 and
        // nextCursor becomes 127.
        int step = nextCursor + 121;
        int next = cursor = step % 128;
        int parity = step % 2;
        String str = this.sdkTransactionId;
        int secondStep = next + 5;
        nextCursor = secondStep % 128;
        if (!(secondStep % 2 == 0)) {
            return str;
        }
        int crash = 30 / 0;
        return str;
    }

    @Override
    public final String getTransactionStatus() {
        // Advances the shared counters by 75 and then 91, modulo 128, which keeps nextCursor's
        // parity, then returns the stored status.
        int step = nextCursor + 75;
        int next = cursor = step % 128;
        int parity = step % 2;
        String str = this.transactionStatus;
        int secondStep = next + 91;
        nextCursor = secondStep % 128;
        int secondParity = secondStep % 2;
        return str;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
