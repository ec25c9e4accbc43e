/*
 * Turns each 3-D Secure challenge outcome reported to this receiver into a ChallengeResult and
 * hands it to the handler given at construction through onCompletion. Cancel and timeout results
 * carry a message built by decodeString plus additional details made for a fixed result code with
 * empty transaction identifiers. Protocol and runtime errors carry a decoded message plus the
 * event's own additional details, and completion carries only the transaction status. runtimeError
 * goes through the static dispatchRuntimeError, which unpacks the receiver and event from an
 * Object array. The static counters are shared by all instances and rewritten modulo 128 on each
 * call, so they stay within 0 to 127.
 */
package com.adyen.threeds2.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import decoder.support.DecoderState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.ChallengeStatusHandler;
import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.CompletionEvent;
import com.adyen.threeds2.ProtocolErrorEvent;
import com.adyen.threeds2.RuntimeErrorEvent;
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.result.AdditionalDetailsUtilsKt;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.result.models.TransactionIdentifiers;

final class ChallengeStatusReceiverImpl implements ChallengeStatusReceiver {
    /**
     * Static counters shared by every instance and by decodeString; each update stores a sum
     * modulo 128, so their values stay between 0 and 127.
     */
    private static int decodeCounterLow;
    private static int decodeCounterHigh = 1;
    private static int flowState;
    /**
     * Passed unchanged to every decodeValue call in decodeString.
     */
    private static long decodeKey = -5788445429646992569L;
    private static int flowCounter = 1;
    /**
     * Source characters for decodeString; with a single element, only an offset of 0 with a length
     * of 1 stays inside the array.
     */
    private static char[] encodedChars = {'\uaa1d'};
    private ChallengeStatusReceiverProvider provider;
    /**
     * Receives every result built here; each callback calls its onCompletion once.
     */
    private ChallengeStatusHandler handler;

    // Decodes "length" characters of encodedChars starting at "offset" into out[0].
    private static void decodeString(char c, int length, int offset, Object[] out) {
        // The loop position lives in DecoderState and is moved by advanceIndex rather than a plain
        // increment, so both loops end only once state.index reaches length.
        DecoderState state = new DecoderState();
        long[] values = new long[length];
        state.index = 0;
        // First pass: each source character's code value is combined with its position, decodeKey
        // and the seed c by decodeValue, and the results are kept as longs until the second pass.
        while (state.index < length) {
            int index = state.index;
            int step = decodeCounterHigh + 103;
            decodeCounterLow = step % 128;
            if (step % 2 == 0) {
                values[index] = GetInstallerPackageName.Companion.decodeValue(NoEntryChallengeInput.toCodeValue(encodedChars[offset + index]), state.index, decodeKey, c);
            } else {
                values[index] = GetInstallerPackageName.Companion.decodeValue(NoEntryChallengeInput.toCodeValue(encodedChars[offset << index]), state.index, decodeKey, c);
            }
            CancelledChallengeInput.advanceIndex(state, state);
        }
        char[] chars = new char[length];
        // The position is reset because the first pass left it at length.
        state.index = 0;
        // Second pass: each long is narrowed to a char, which keeps only its low 16 bits.
        while (state.index < length) {
            int step = decodeCounterLow + 107;
            decodeCounterHigh = step % 128;
            if (step % 2 == 0) {
                chars[state.index] = (char) values[state.index];
                CancelledChallengeInput.advanceIndex(state, state);
                int crash = 30 / 0;
            } else {
                chars[state.index] = (char) values[state.index];
                CancelledChallengeInput.advanceIndex(state, state);
            }
        }
        // Callers read the string from out[0], since the method returns nothing.
        out[0] = new String(chars);
    }

    /**
     * Handles runtimeError: args[0] must be the receiver and args[1] the RuntimeErrorEvent, or the
     * casts fail; the three int parameters are not read here.
     */
    public static Object dispatchRuntimeError(Object[] args, int selectorPart, int selectorOffset, int salt) {
        ChallengeStatusReceiverImpl receiver = (ChallengeStatusReceiverImpl) args[0];
        RuntimeErrorEvent runtimeErrorEvent = (RuntimeErrorEvent) args[1];
        ChallengeStatusHandler challengeStatusHandler = receiver.handler;
        // The seed, length and offset come from platform calls with fixed inputs: zero
        // quarter-seconds convert to 0.0 degrees, so c is 0; any edge slop below 65536 shifts to
        // 0, so length is 1; complexToFloat(0) is 0.0, so offset is 0.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] out = new Object[1];
        decodeString(c, length, offset, out);
        String intern = ((String) out[0]).intern();
        // The event's own additional details are forwarded unchanged, unlike cancel and timeout,
        // which build theirs.
        String additionalDetails = runtimeErrorEvent.getAdditionalDetails();
        challengeStatusHandler.onCompletion(new ChallengeResult.Error(intern, additionalDetails));
        int i = flowCounter + 75;
        flowState = i % 128;
        int i2 = i % 2;
        return null;
    }

    @Override
    public final void cancelled() {
        ChallengeStatusHandler challengeStatusHandler = this.handler;
        // A jump-tap timeout below 65536 gives a seed of 0, a touch slop below 256 gives a length
        // of 1, and makeMeasureSpec(0, 0) is 0, so one character is decoded from the start of
        // encodedChars.
        char jumpTapTimeout = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out = new Object[1];
        decodeString(jumpTapTimeout, 1 - touchSlop, makeMeasureSpec, out);
        String intern = ((String) out[0]).intern();
        // Details for a user cancel are built from ResultCode.USER_CANCEL, a fresh
        // TransactionIdentifiers and null for the other two arguments.
        String base64EncodedAdditionalDetails = AdditionalDetailsUtilsKt.getBase64EncodedAdditionalDetails(ResultCode.USER_CANCEL, null, new TransactionIdentifiers(), null);
        challengeStatusHandler.onCompletion(new ChallengeResult.Cancelled(intern, base64EncodedAdditionalDetails));
        int i = flowState + 63;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public final void completed(CompletionEvent completionEvent) {
        Object obj = null;
        // No decoded message is needed here; only the event's transaction status is forwarded.
        this.handler.onCompletion(new ChallengeResult.Completed(completionEvent.getTransactionStatus()));
        int i = flowCounter + 111;
        flowState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        obj.hashCode();
    }

    @Override
    public final void protocolError(ProtocolErrorEvent protocolErrorEvent) {
        ChallengeStatusHandler challengeStatusHandler = this.handler;
        char indexOf = (char) TextUtils.indexOf("", "", 0);
        // The length is 1 for any touch slop below 256.
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 1;
        int keyCode = KeyEvent.keyCodeFromString("");
        Object[] out = new Object[1];
        decodeString(indexOf, length, keyCode, out);
        String intern = ((String) out[0]).intern();
        String additionalDetails = protocolErrorEvent.getAdditionalDetails();
        challengeStatusHandler.onCompletion(new ChallengeResult.Error(intern, additionalDetails));
        int i = flowCounter + 33;
        flowState = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void timedout() {
        ChallengeStatusHandler challengeStatusHandler = this.handler;
        char lastIndexOf = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        // The length follows the sign of the uptime clock, so it is 1 whenever uptime is positive;
        // Color.blue(0) is 0, so decoding starts at the first source character.
        int i = uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1;
        int blue = Color.blue(0);
        Object[] out = new Object[1];
        decodeString(lastIndexOf, i, blue, out);
        String intern = ((String) out[0]).intern();
        // Built the same way as in cancelled, but for ResultCode.TIMEOUT.
        String base64EncodedAdditionalDetails = AdditionalDetailsUtilsKt.getBase64EncodedAdditionalDetails(ResultCode.TIMEOUT, null, new TransactionIdentifiers(), null);
        challengeStatusHandler.onCompletion(new ChallengeResult.Timeout(intern, base64EncodedAdditionalDetails));
        int i2 = flowCounter + 101;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both references are stored as given; handler is the one that every callback reports to.
     */
    ChallengeStatusReceiverImpl(ChallengeStatusReceiverProvider provider, ChallengeStatusHandler challengeStatusHandler) {
        this.provider = provider;
        this.handler = challengeStatusHandler;
    }

    @Override
    public final void runtimeError(RuntimeErrorEvent runtimeErrorEvent) {
        // Packs this and the event into an array for the static handler; the selector pair and
        // identity hash are accepted there but not read.
        dispatchRuntimeError(new Object[]{this, runtimeErrorEvent}, 153485496, -153485496, System.identityHashCode(this));
    }
}
