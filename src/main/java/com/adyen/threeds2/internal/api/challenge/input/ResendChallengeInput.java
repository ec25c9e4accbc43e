/*
 * Represents a challenge input that asks for a resend. Its constructor passes BooleanType.Y's name
 * and a name built by decodeString to ChallengeInput. decodeString copies a slice of keyChars
 * after mapping each char through mapKeyChar. It can then chain each char with the one before,
 * rotate the slice, reverse it and subtract a shift. isValidValue accepts text only when
 * BooleanType.of recognizes it.
 */
package com.adyen.threeds2.internal.api.challenge.input;

import decoding.support.ByteCursor;

import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.api.challenge.model.type.BooleanType;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps;
import com.adyen.threeds2.internal.event.CompletionEventImpl;
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl;

/**
 * Represents input to resend a challenge
 */
public class ResendChallengeInput extends ChallengeInput {
    private static int counterA;
    private static int counterB = 1;
    private static int stateCurrent;
    private static int stateNext = 1;
    /**
     * Source chars that decodeString slices; every char is mapped through mapKeyChar before it is
     * used.
     */
    private static char[] keyChars = {};

    /**
     * out is read as offset, length, shift and rotation at indexes 0 to 3, and the decoded string
     * is written to out2[0]. str, when non-null, supplies one flag byte per output char.
     */
    private static void decodeString(String str, boolean reverse, int[] out, Object[] out2) {
        try {
            Object source = str;
            int f = counterA + 71;
            counterB = f % 128;
            if (f % 2 == 0) {
                int fault = 48 / 0;
                if (str != null) {
                    // ISO-8859-1 turns each char into exactly one byte, so byte positions line up
                    // with char positions.
                    source = str.getBytes("ISO-8859-1");
                }
            } else if (str != null) {
                source = str.getBytes("ISO-8859-1");
            }

            byte[] bytes = (byte[]) source;
            ByteCursor state = new ByteCursor();
            int offset = out[0];
            int length = out[1];
            int shift = out[2];
            int rotation = out[3];
            char[] keys = keyChars;
            if (keys != null) {
                int keyLen = keys.length;
                char[] keysCopy = new char[keyLen];
                int idx = 0;
                while (idx < keyLen) {
                    int g = counterA + 67;
                    counterB = g % 128;
                    int g2 = g % 2;
                    keysCopy[idx] = Response.Builder.mapKeyChar(keys[idx]);
                    ++idx;
                }
                keys = keysCopy;
            }

            char[] array = new char[length];
            // Takes length chars starting at offset, so offset + length must fit within keyChars.
            System.arraycopy(keys, offset, array, 0, length);
            if (bytes != null) {
                char[] charsCopy = new char[length];
                state.index = 0;
                char previous = '\0';
                while (true) {
                    int position = state.index;
                    if (position >= length) {
                        break;
                    }
                    // A flag byte of 1 selects mixChar, and any other byte selects chainChar. Both
                    // functions also take the previous output char.
                    if (bytes[position] == 1) {
                        charsCopy[position] = ((TextAutoCaps.Companion) null).mixChar(array[position], previous);
                    } else {
                        charsCopy[position] = AuthenticationRequestParametersImpl.chainChar(array[position], previous);
                    }
                    // Feeds the char just produced into the next step, so each output char depends
                    // on all the ones before it.
                    previous = charsCopy[state.index];
                    CompletionEventImpl.stepIndex(state, state);
                }
                array = charsCopy;
            }

            if (rotation > 0) {
                int g = counterB + 115;
                counterA = g % 128;
                if (g % 2 != 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(array, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, array, length >>> rotation, rotation);
                    System.arraycopy(rotated, rotation, array, 1, length << rotation);
                } else {
                    // Rotates left by rotation. For example, "abcde" with rotation 2 becomes
                    // "cdeab": the first two chars move to the end.
                    char[] rotated = new char[length];
                    System.arraycopy(array, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, array, length - rotation, rotation);
                    System.arraycopy(rotated, rotation, array, 0, length - rotation);
                }
            }

            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;

                while (true) {
                    int position = state.index;
                    if (position >= length) {
                        break;
                    }

                    int g = counterB + 83;
                    counterA = g % 128;
                    int g2 = g % 2;
                    // Mirrors the positions, so index 0 receives the last char.
                    reversed[position] = array[length - position - 1];
                    state.index = position + 1;
                    g = counterB + 59;
                    counterA = g % 128;
                    g2 = g % 2;
                }

                array = reversed;
            }

            if (shift > 0) {
                int g = counterA + 37;
                counterB = g % 128;
                int g2 = g % 2;
                state.index = 0;

                while (true) {
                    int position = state.index;
                    if (!(position < length)) {
                        break;
                    }

                    // Subtracts out[2], the shift, from every char; char arithmetic wraps modulo
                    // 65536.
                    array[position] -= out[2];
                    state.index = position + 1;
                }
            }

            out2[0] = new String(array);
        } catch (Throwable thrown) {
            // Passes any failure through unchanged, including the checked exception that getBytes
            // can throw.
            throw rethrow(thrown);
        }
    }

    @Override
    final boolean isValidValue(Object value) {
        int a = stateCurrent + 81;
        stateNext = a % 128;

        boolean even = a % 2 == 0;
        String text = (String) value;
        if (!even) {
            boolean valid = isValidBoolean(text);
            a = stateNext + 41;
            stateCurrent = a % 128;
            if ((a % 2 != 0 ? 'H' : 4) == 4) {
                return valid;
            }
            throw null;
        }
        isValidBoolean(text);
        throw null;
    }

    /**
     * Returns true only when BooleanType.of(text) yields a non-null constant; the state counters
     * change only on that path.
     */
    private static boolean isValidBoolean(String text) {
        int check = BooleanType.of(text) != null ? 'K' : 26;

        if (check == 26) {
            return false;
        }

        int a = (stateCurrent + 59);
        stateNext = (a % 128);
        check = a % 2;

        a = stateNext + 105;

        stateCurrent = a % 128;

        check = a % 2;
        return true;
    }

    public ResendChallengeInput() {
        super(decodeEmpty(), BooleanType.Y.name());
    }

    /**
     * Decodes the input's name and interns it, so equal names share one String instance.
     */
    private static String decodeEmpty() {
        Object[] out2 = new Object[1];
        decodeString("", false, new int[0], out2);
        return ((String) out2[0]).intern();
    }

    /**
     * The unchecked cast to the generic T lets the original Throwable, checked or not, be thrown
     * as is. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
