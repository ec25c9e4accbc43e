/*
 * Supplies views during layout inflation for a window, then hands each created view and its
 * attributes to a UI customization handler. The static initializer builds four class-name prefixes
 * with decodeString, reading from the table that initDecoderData fills first. The four-argument
 * onCreateView asks the window's LayoutInflater for the view. It uses the name as given when it
 * contains a marker string, and otherwise tries each prefix in turn. The three-argument overload
 * delegates to it with a null parent, and the shared static counters choose branches along the
 * way.
 */
package com.adyen.threeds2.internal.ui;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ExpandableListView;

import decoder.state.DecodeCursor;

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;

public final class ViewFactory implements LayoutInflater.Factory2 {

    // Control-flow counters used by the string decoder
    private static int decoderCounterRead;
    /**
     * Written by decodeString on every pass as a value kept in 0..127 by the modulo 128.
     */
    private static int decoderCounterWritten = 1;

    // Control-flow counters used by the inflation methods
    private static int inflateCounter = 1;
    /**
     * Starts at 0 but is set to 28 by the static initializer, (1 + 27) % 128.
     */
    private static int inflateCounterMirror;

    /**
     * Key passed to every decodeChar call, so it must be set by initDecoderData before any
     * decodeString.
     */
    private static long decodeKey;
    /**
     * Source table that decodeString reads from, starting at an offset and going up to offset +
     * length - 1.
     */
    private static char[] encodedChars;

    /**
     * Holds the four prefixes in the order onCreateView tries them.
     */
    private static final String[] viewClassPrefixes;

    /**
     * Its LayoutInflater does the actual view construction in onCreateView.
     */
    private final Window window;

    /**
     * Receives the window once in the constructor and each created view afterwards.
     */
    private final UiCustomizationHandler customizationHandler;

    static {
        // Must come before the four decodeString calls below, which read decodeKey and
        // encodedChars.
        initDecoderData();
        // Each entry is built from a key, a length and an offset, each computed from a platform
        // call.
        String[] prefixes = new String[4];

        char key0 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int length0 = TextUtils.getTrimmedLength("") + 13;
        int offset0 = ExpandableListView.getPackedPositionType(0L) + 34;
        Object[] out0 = new Object[1];
        decodeString(key0, length0, offset0, out0);
        prefixes[0] = ((String) out0[0]).intern();

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char key1 = (char) (57024 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int length1 = TextUtils.indexOf("", '0') + 16;
        int offset1 = TextUtils.lastIndexOf("", '0') + 48;
        Object[] out1 = new Object[1];
        decodeString(key1, length1, offset1, out1);
        prefixes[1] = ((String) out1[0]).intern();

        char key2 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 40730);
        int length2 = android.os.Process.getGidForName("") + 16;
        int offset2 = 62 - TextUtils.getCapsMode("", 0, 0);
        Object[] out2 = new Object[1];
        decodeString(key2, length2, offset2, out2);
        prefixes[2] = ((String) out2[0]).intern();

        char key3 = (char) (16090 - Color.green(0));
        int length3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 78;
        Object[] out3 = new Object[1];
        decodeString(key3, length3, offset3, out3);
        prefixes[3] = ((String) out3[0]).intern();

        viewClassPrefixes = prefixes;
        // The sum is reduced modulo 128 into the mirror counter, giving 28 for the starting value
        // 1.
        int counter = inflateCounter + 27;
        inflateCounterMirror = counter % 128;
        int parity = counter % 2;
    }

    public ViewFactory(Window window, UiCustomizationHandler customizationHandler) {
        this.window = window;
        this.customizationHandler = customizationHandler;
        // The handler and window are passed as an Object array, together with two int constants
        // and the handler's identity hash, to the handler's static dispatch entry point.
        UiCustomizationHandler.dispatch(new Object[]{customizationHandler, window}, -1259565494, 1259565496,
                System.identityHashCode(customizationHandler));
    }

    // Decodes a string of the given length from the encoded character table
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // The cursor's index is the loop position for both passes below, and advanceCursor moves
        // it after each element.
        DecodeCursor cursor = new DecodeCursor();
        // The first pass stores each decoded value as a long. This keeps the decodeChar step
        // separate from the narrowing to char.
        long[] decoded = new long[length];
        cursor.index = 0;
        int counter = decoderCounterRead + 21;
        decoderCounterWritten = counter % 128;
        int parity = counter % 2;
        // For position i, decodeChar receives the widened table entry at offset + i, the position
        // itself, the class key and the per-call key.
        while (cursor.index < length) {
            int index = cursor.index;
            decoded[index] = GetInstallerPackageName.Companion.decodeChar(
                    NoEntryChallengeInput.widenChar(encodedChars[offset + index]), cursor.index, decodeKey, key);
            CancelledChallengeInput.advanceCursor(cursor, cursor);
        }

        // The second pass narrows each decoded long to a char, keeping only the low 16 bits.
        char[] chars = new char[length];
        cursor.index = 0;
        int nextCounter = decoderCounterRead + 35;
        decoderCounterWritten = nextCounter % 128;
        int nextParity = nextCounter % 2;
        while (cursor.index < length) {
            int index = cursor.index;
            int step = decoderCounterRead + 17;
            decoderCounterWritten = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (int) decoded[index];
                CancelledChallengeInput.advanceCursor(cursor, cursor);
                continue;
            }
            chars[index] = (char) (int) decoded[index];
            CancelledChallengeInput.advanceCursor(cursor, cursor);
            throw null;
        }
        // The result goes back through out[0] because the method returns void, so callers read and
        // cast it from the array.
        out[0] = new String(chars);
    }

    @Override
    public final View onCreateView(String name,
                                   Context context,
                                   AttributeSet attrs) {
        int counter = inflateCounter + 51;
        inflateCounterMirror = counter % 128;
        int parity = counter % 2;
        // A null parent makes this overload behave like the four-argument one for views without a
        // known parent.
        View view = onCreateView(null, name, context, attrs);
        int next = inflateCounterMirror + 97;
        inflateCounter = next % 128;
        if (next % 2 != 0) {
            return view;
        }
        throw null;
    }

    @Override
    public final View onCreateView(View parent,
                                   String name,
                                   Context context,
                                   AttributeSet attrs) {
        // With the state left by the static initializer, the mirror is 28, so this is 55 and the
        // odd parity selects the else branch.
        int counter = inflateCounterMirror + 27;
        inflateCounter = counter % 128;
        int parity = counter % 2;
        View view = null;

        LayoutInflater inflater;
        boolean useFullName;

        // Both branches get the same inflater and differ only in how the key, length and offset
        // for the marker string are computed. Length and offset come from three-way comparisons
        // that give -1, 0 or 1.
        if (parity == 0) {
            inflater = window.getLayoutInflater();
            char key = (char) (40828 % Color.alpha(1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            int offset = degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // The marker's presence decides whether the name is used as a complete class name or
            // needs a prefix.
            useFullName = name.contains(((String) out[0]).intern());
        } else {
            inflater = window.getLayoutInflater();
            char key = (char) (40828 - Color.alpha(0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            useFullName = name.contains(((String) out[0]).intern());
        }

        if (useFullName) {
            int step = inflateCounterMirror + 49;
            inflateCounter = step % 128;
            int stepParity = step % 2;
            try {
                // Without a prefix, the inflater resolves the name exactly as written.
                view = inflater.createView(name, null, attrs);
            } catch (ClassNotFoundException e) {
                // A missing class is reported as a RuntimeException whose message puts the name
                // between two decoded fragments, with the original exception kept as the cause.
                StringBuilder builder = new StringBuilder();
                char key = (char) (MotionEvent.axisFromString("") + 55371);
                float minVolume = AudioTrack.getMinVolume();
                int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31;
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                StringBuilder withName = builder.append(((String) out[0]).intern()).append(name);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char suffixKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int suffixLength = TextUtils.indexOf("", "", 0) + 2;
                int suffixOffset = (ViewConfiguration.getTapTimeout() >> 16) + 32;
                Object[] suffixOut = new Object[1];
                decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                String message = withName.append(((String) suffixOut[0]).intern()).toString();
                throw new RuntimeException(message, e);
            } catch (InflateException e) {
            }
        } else {
            // The first prefix that produces a non-null view wins. A failing prefix is skipped,
            // and if all four fail, view stays null.
            for (String viewClassPrefix : viewClassPrefixes) {
                try {
                    view = inflater.createView(name, viewClassPrefix, attrs);
                    if (view != null) {
                        break;
                    }
                } catch (ClassNotFoundException | InflateException e) {
                    // Try the next prefix
                }
            }
        }

        // Only a successfully created view is passed on. A null result skips the handler and is
        // returned as null, which lets LayoutInflater fall back to its own creation path.
        if (view != null) {
            int step = inflateCounterMirror + 49;
            inflateCounter = step % 128;
            int stepParity = step % 2;
            // A local copy of the handler supplies both the dispatch target and the identity hash
            // passed as the last argument.
            UiCustomizationHandler customizationHandler = this.customizationHandler;
            UiCustomizationHandler.dispatch(new Object[]{customizationHandler, view, attrs}, -22431079, 22431083,
                    System.identityHashCode(customizationHandler));
        }

        return view;
    }

    /**
     * Sets the key and the table read by decodeString. It is called first in the static
     * initializer.
     */
    static void initDecoderData() {
        decodeKey = -6673470241636052207L;
        encodedChars = new char[]{};
    }
}
