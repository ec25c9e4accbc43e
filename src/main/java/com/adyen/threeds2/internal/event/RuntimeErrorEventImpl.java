/*
 * Holds an error code, message and additional details that are fixed at construction and read back
 * through the RuntimeErrorEvent getters. toString joins the code and the message with two strings
 * that decodeString produces at run time. decodeString works on pairs of chars over 16 rounds,
 * using the static round keys set in the static block. Each method also steps shared static
 * counters, kept in 0..127, whose parity decides the branch taken. The static block loads a native
 * library, which backs the declared native method t.
 */
package com.adyen.threeds2.internal.event;

import android.graphics.Color;
import android.os.Process;

import atd.cipher.CharCursor;

import com.adyen.threeds2.RuntimeErrorEvent;
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;

public final class RuntimeErrorEventImpl implements RuntimeErrorEvent {
    // Counters that only drive the parity checks inside the methods below.
    private static int decodeCounter;
    /**
     * decodeCounter starts at 0 and decodeCounterNext at 1; every update takes % 128, so both stay
     * in 0..127.
     */
    private static int decodeCounterNext = 1;
    private static int accessCounter;
    private static int accessCounterNext;

    // Round keys of the string cipher.
    private static char firstRoundMask;
    private static char firstRoundKey;
    private static char secondRoundKey;
    private static char secondRoundMask;

    /**
     * These are final and set only by the constructor, so each getter returns the value passed in.
     */
    private final String additionalDetails;
    private final String errorCode;
    private final String errorMessage;

    static {
        System.loadLibrary("");
        accessCounter = 0;
        accessCounterNext = 1;
        // Both the masks and the keys feed every decryptRound call in decodeString.
        firstRoundMask = '\u4ab2';
        firstRoundKey = '\u17ff';
        secondRoundKey = '\uaee1';
        secondRoundMask = '\u3a89';
    }

    public RuntimeErrorEventImpl(String errorCode, String errorMessage, String additionalDetails) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.additionalDetails = additionalDetails;
    }

    // Decodes an encrypted string two chars at a time; the result is stored in result[0].
    private static void decodeString(String encoded, int length, Object[] result) {
        // From the starting value 0 this gives 111, which is odd, so the decoding branch runs.
        int counter = decodeCounter + 111;
        decodeCounterNext = counter % 128;
        if (counter % 2 != 0) {
            char[] source;
            if (encoded != null) {
                source = encoded.toCharArray();
                int toCharCounter = decodeCounter + 57;
                decodeCounterNext = toCharCounter % 128;
                int toCharParity = toCharCounter % 2;
            } else {
                source = null;
            }
            CharCursor cursor = new CharCursor();
            // The output has as many chars as the input, and the final string keeps only the first
            // length chars.
            char[] decoded = new char[source.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (true) {
                int position = cursor.position;
                if (position < source.length) {
                    int blockCounter = decodeCounter + 125;
                    decodeCounterNext = blockCounter % 128;
                    int blockParity = blockCounter % 2;
                    int round = 0;
                    // The odd branch reads two neighbouring chars as one block, so the input is
                    // handled two chars at a time.
                    if (blockParity == 0) {
                        block[0] = source[position];
                        block[1] = source[position / 1];
                        round = 1;
                    } else {
                        block[0] = source[position];
                        block[1] = source[position + 1];
                    }
                    // sum falls by 40503 each round, so round k uses 58224 - 40503*k.
                    int sum = 58224;
                    while (round < 16) {
                        int roundCounter = decodeCounter + 61;
                        decodeCounterNext = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        // block[1] is updated from block[0] first, and block[0] is then updated
                        // from the new block[1], so these two lines must keep their order.
                        block[1] = PermissionRequestedChecker.decryptRound(block[1], block[0] + sum ^ (block[0] << 4) + (char) (int) (firstRoundMask ^ 0x7ccf099184049c05L), block[0] >>> 5, firstRoundKey);
                        block[0] = PermissionRequestedChecker.decryptRound(block[0], block[1] + sum ^ (block[1] << 4) + (char) (int) (secondRoundMask ^ 0x7ccf099184049c05L), block[1] >>> 5, secondRoundKey);
                        round++;
                        sum -= 40503;
                    }
                    int target = cursor.position;
                    decoded[target] = block[0];
                    decoded[target + 1] = block[1];
                    // The loop ends only once advance moves cursor.position to or past
                    // source.length.
                    EnabledInputMethods.Companion.advance(cursor, cursor);
                    int advanceCounter = decodeCounter + 71;
                    decodeCounterNext = advanceCounter % 128;
                    int advanceParity = advanceCounter % 2;
                } else {
                    // length must not exceed source.length, or the String constructor throws.
                    String text = new String(decoded, 0, length);
                    int doneCounter = decodeCounterNext + 101;
                    decodeCounter = doneCounter % 128;
                    int doneParity = doneCounter % 2;
                    result[0] = text;
                    return;
                }
            }
        } else {
            throw null;
        }
    }

    public static native void t(Object first, Object second);

    @Override // com.adyen.threeds2.RuntimeErrorEvent
    public final String getAdditionalDetails() {
        // With accessCounterNext at 1 the sum is 78, which is even, so the field is returned; an
        // odd sum throws instead.
        int counter = accessCounterNext + 77;
        accessCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return this.additionalDetails;
    }

    @Override // com.adyen.threeds2.RuntimeErrorEvent
    public final String getErrorCode() {
        // Example: from 1, counter is 100 and accessCounter becomes 100; the second step gives 151
        // % 128 = 23 for accessCounterNext.
        int counter = accessCounterNext + 99;
        accessCounter = counter % 128;
        String str = this.errorCode;
        int parity = counter % 2;
        int nextCounter = accessCounter + 51;
        accessCounterNext = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return str;
    }

    @Override // com.adyen.threeds2.RuntimeErrorEvent
    public final String getErrorMessage() {
        int counter = accessCounterNext + 113;
        accessCounter = counter % 128;
        int parity = counter % 2;
        String str = this.errorMessage;
        // The sum is taken from accessCounterNext again rather than from the accessCounter just
        // stored, and the method returns only when it is even.
        int nextCounter = accessCounterNext + 91;
        accessCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
        return str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Object[] prefix = new Object[1];
        // For a thread id below 2^22 the shift yields 0, so 12 chars are decoded.
        decodeString("", 12 + (Process.myTid() >> 22), prefix);
        sb.append(((String) prefix[0]).intern());
        sb.append(getErrorCode());
        Object[] separator = new Object[1];
        // Color.alpha(0) is 0, so this decodes 15 chars.
        decodeString("", 15 - Color.alpha(0), separator);
        sb.append(((String) separator[0]).intern());
        sb.append(getErrorMessage());
        String text = sb.toString();
        int counter = accessCounter + 61;
        accessCounterNext = counter % 128;
        int parity = counter % 2;
        return text;
    }
}
