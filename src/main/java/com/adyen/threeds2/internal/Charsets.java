/*
 * Builds the UTF_8 charset constant when the class loads. The static block first calls cancel() to
 * set the lookup alphabet and width seed, then derives a length and a key. It passes them with a
 * stored string to a, which decodes the string into result[0]. The decoded name is handed to
 * Charset.forName. Method a reads the static fields set by cancel(), so cancel() must run before
 * any call to a.
 */
package com.adyen.threeds2.internal;

import android.widget.ExpandableListView;

import atd.a.ArrayList;
import atd.a.setMaxEms;

import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.nio.charset.Charset;

public final class Charsets {
    private static int $10;
    private static int $11 = 1;
    private static int dispatchDisplayHint;
    private static char[] isCompatVectorFromResourcesEnabled;
    private static char nextFloat;
    public static final Charset UTF_8;
    private static int cancel;

    private Charsets() {
        throw new NoConstructorException();
    }

    /**
     * Decodes encoded into length chars and returns the text through result[0]. Chars are handled
     * two at a time. Equal pairs and an odd trailing char are only shifted down by key; other
     * pairs are read from a table indexed as row * width + column. Every output char is then XORed
     * with one fixed mask.
     */
    private static void a(int length, byte key, String encoded, Object[] result) {
        char[] input;
        if (encoded != null) {
            input = encoded.toCharArray();
            int counter = $11 + 29;
            $10 = counter % 128;
            int parity = counter % 2;
        } else {
            input = null;
        }
        setMaxEms state = new setMaxEms();
        // Builds a translated copy of the stored alphabet through ArrayList.b, so the static array
        // itself is not altered. If the field is null, table stays null.
        char[] alphabet = isCompatVectorFromResourcesEnabled;
        char[] table = alphabet;
        if (alphabet != null) {
            int size = alphabet.length;
            char[] decoded = new char[size];
            int index = 0;
            while (true) {
                if (!(index < size)) break;
                decoded[index] = ArrayList.b(alphabet[index]);
                index++;
            }
            table = decoded;
        }
        // width is the row length used to turn a row and a column into a table index.
        char width = ArrayList.b(nextFloat);
        char[] output = new char[length];
        int pairLength = length;
        // An odd length leaves one char without a partner. It is decoded by subtracting key, and
        // the pair loop stops one short. For example, length 7 gives pairLength 6, and output[6] =
        // input[6] - key.
        if (length % 2 != 0) {
            pairLength = length - 1;
            output[pairLength] = (char) (input[pairLength] - key);
        }
        if (pairLength > 1) {
            int counter = $11 + 73;
            $10 = counter % 128;
            int parity = counter % 2;
            state.cancel = 0;
            // state.cancel holds the index of the first char of the current pair and advances by 2
            // on each pass.
            while (state.cancel < pairLength) {
                char first = input[state.cancel];
                state.isCompatVectorFromResourcesEnabled = first;
                int nextIndex = state.cancel + 1;
                char second = input[nextIndex];
                state.dispatchDisplayHint = second;
                // Identical chars skip the table and are only shifted by key, the same as the odd
                // trailing char.
                if (first == second) {
                    int sameCounter = $11 + 5;
                    $10 = sameCounter % 128;
                    int sameParity = sameCounter % 2;
                    output[state.cancel] = (char) (first - key);
                    int secondIndex = state.cancel + 1;
                    output[secondIndex] = (char) (second - key);
                } else {
                    // The code below reads state fields as table coordinates. CipherOutputStream
                    // and nextFloat serve as the rows of the first and second char, and ArrayList
                    // and getDrawableState as their columns.
                    int column = GetInstallerPackageName.Companion.i(state, state, width, state, state, width, state, state, width, state, state, width, state);
                    int drawableState = state.getDrawableState;
                    // When the returned value matches getDrawableState, the first index comes from
                    // PasspointFqdn.Companion.f and the second from row nextFloat, column
                    // getDrawableState.
                    if (column == drawableState) {
                        int matchCounter = $11 + 121;
                        $10 = matchCounter % 128;
                        int matchParity = matchCounter % 2;
                        int firstIndex = PasspointFqdn.Companion.f(state, state, width, width, state, state, width, width, state, width, state);
                        int secondIndex = state.getDrawableState + (state.nextFloat * width);
                        output[state.cancel] = table[firstIndex];
                        output[state.cancel + 1] = table[secondIndex];
                    } else {
                        int firstRow = state.CipherOutputStream;
                        int secondRow = state.nextFloat;
                        // When both rows match, both columns step back one place. Adding width - 1
                        // before the modulo keeps the result non-negative: with width 5, column 0
                        // becomes (0 + 4) % 5 = 4.
                        if (firstRow == secondRow) {
                            state.ArrayList = (state.ArrayList + width - 1) % width;
                            state.getDrawableState = (drawableState + width - 1) % width;
                            output[state.cancel] = table[(firstRow * width) + state.ArrayList];
                            output[state.cancel + 1] = table[(secondRow * width) + state.getDrawableState];
                        } else {
                            int secondIndex = (secondRow * width) + state.ArrayList;
                            output[state.cancel] = table[(firstRow * width) + drawableState];
                            output[state.cancel + 1] = table[secondIndex];
                        }
                    }
                }
                state.cancel += 2;
            }
        }
        // The mask applies to every position, including the key-shifted chars.
        for (int index = 0; index < length; index++) {
            output[index] = (char) (output[index] ^ '\u359a');
        }
        String decodedText = new String(output);
        int finalCounter = $11 + 29;
        $10 = finalCounter % 128;
        int finalParity = finalCounter % 2;
        result[0] = decodedText;
    }

    static {
        cancel = 1;
        // cancel() must run before a so that the alphabet and width seed are set.
        cancel();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position sets the length: a zero result gives 6, a positive one 7
        // and a negative one 5.
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6;
        // The key is 121 minus the thread id shifted right by 22. It stays 121 for any thread id
        // below 2^22.
        byte key = (byte) (121 - (android.os.Process.myTid() >> 22));
        Object[] result = new Object[1];
        a(length, key, "", result);
        // Charset.forName throws if the decoded, interned name is not a supported charset, which
        // would make class loading fail.
        UTF_8 = Charset.forName(((String) result[0]).intern());
        int counter = dispatchDisplayHint + 45;
        cancel = counter % 128;
        if (counter % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Sets the width seed and alphabet that a reads. The static block calls this before decoding.
     */
    static void cancel() {
        nextFloat = '\uda09';
        isCompatVectorFromResourcesEnabled = new char[]{};
    }
}
