/*
 * Base for cancellation inputs whose JSON name is decoded at construction from a static key, with
 * the value supplied by the subclass. The static initializer must set key before any decodeValue
 * call.
 */
package com.adyen.threeds2.internal.api.challenge.input;

import android.view.ViewConfiguration;

import support.strings.AssistContent;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;

public abstract class CancelledChallengeInput extends ChallengeInput<String> {

    static {
        System.loadLibrary("");
        key = 394323692890968541L;
    }

    public CancelledChallengeInput(String cancelled) {
        super(decodeValue(), cancelled);
    }

    private static String decodeValue() {
        // The shift by 16 gives 0 for any timeout below 65536.
        int from = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] objects = new Object[1];
        decodeText("", from, objects);
        return ((String) objects[0]).intern();
    }

    // Decodes the characters after the first four, each mixed with
    // one of those four.
    private static void decodeText(String str, int to, Object[] objectArr) {
        char[] chars = str != null ? str.toCharArray() : null;
        AssistContent content = new AssistContent();
        // The first four decoded chars act as a repeating mask for the rest.
        char[] decoded = AssistContent.CipherOutputStream(key ^ 0x1e22cd2f140bc253L, chars, to);
        content.cancel = 4;
        while (true) {
            int index = content.cancel;
            if (index >= decoded.length) {
                break;
            }
            // The offset is the position within the output. For example, index 6 is mixed with
            // decoded[2] and gets offset 2.
            int offset = content.isCompatVectorFromResourcesEnabled = index - 4;
            decoded[index] = ChallengeResult.Cancelled.decodeChar(decoded[index] ^ decoded[index % 4], offset, key);
            InitializeResultKt.stepCursor(content, content);
        }
        // The four mask chars are dropped from the result.
        objectArr[0] = new String(decoded, 4, decoded.length - 4);
    }

    public static native void o(Object obj, Object obj2);

    private static long key;
}
