/*
 * Turns a JSON challenge-flow message into a typed response object. The static parse reads the
 * message type and builds either a challenge response or an error response, and it throws an
 * invalid-message-type exception for any other type. The shared constructor reads the fields
 * common to every message: type, version, the SDK and server transaction UUIDs, the ACS
 * transaction id through a subclass hook, and the optional message extensions. It rejects more
 * than ten extensions. Both error paths build their exception text with decodeString. clear wipes
 * the parsed state once the message is no longer needed.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.CallSuper;

import atd.util.IndexCursor;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.api.challenge.model.type.MessageType;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.result.models.TransactionIdentifiers;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

/**
 * The base class for the Response.
 */
public abstract class MessageResponse {
    /**
     * decodeString advances these two counters, always modulo 128.
     */
    private static int decodeState;
    private static int decodeStep = 1;
    private static long decodeKey = -5099366404576750824L;
    /**
     * parse, clear and the getters advance these counters modulo 128, and the parity of each sum
     * picks the branch taken.
     */
    private static int callState = 1;
    private static int callStep;
    /**
     * There are 48 entries. The constructor's error text reads entries 23 to 47 and parse's error
     * text reads entries 0 to 22, so the two slices do not overlap.
     */
    private static char[] encodedChars = {'\uaa01', '\u5376', '\u589e', '\u41d9', '\u4f64', '\u74b1', '\u7dcc', '\u7b58',
            '\u60ba', '\u69fd', '\u171b', '\u1c48', '\u05e7', '\u0336', '\u085b', '\u319d', '\u3f68', '\u246c',
            '\u2d91', '\u2ac8', '\ud06d', '\ud9e2', '\uc688', '\ua5cc', '\u5ca7', '\u5757', '\u4e48', '\u40b5',
            '\u7b69', '\u7216', '\u74d1', '\u6f38', '\u662d', '\u18c0', '\u139c', '\u0a3d', '\u0ce6', '\u078b',
            '\u3e41', '\u30f7', '\u2ba6', '\u224b', '\u2548', '\udff0', '\ud62d', '\uc91c', '\uc381', '\ufa36'};
    private MessageType messageType;
    private String messageVersion;
    /**
     * This field is final, so clear destroys the identifiers in place instead of dropping the
     * reference.
     */
    private final TransactionIdentifiers transactionIdentifiers;
    /**
     * This is null when the message carries no extension array, and clear sets it to null again.
     */
    private List<MessageExtension> messageExtensions;

    /**
     * getOrThrow makes a missing or malformed type, version or UUID abort construction with the
     * extractor's exception, before any extension is parsed.
     */
    MessageResponse(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        this.messageType = MessageType.of((String) JsonObjectExtensionsKt.getString(jsonObject, MessageField.MESSAGE_TYPE)
                .getOrThrow());
        this.messageVersion = (String) JsonObjectExtensionsKt.getString(jsonObject, MessageField.MESSAGE_VERSION)
                .getOrThrow();
        List<MessageExtension> list = null;
        // The ACS id comes from readAcsTransactionId, so each subclass decides how strictly that
        // field is read. The fourth identifier is passed as null.
        this.transactionIdentifiers = new TransactionIdentifiers((String) JsonObjectExtensionsKt.getUuid(jsonObject,
                MessageField.SDK_TRANSACTION_ID).getOrThrow(),
                (String) JsonObjectExtensionsKt.getUuid(jsonObject, MessageField.THREEDS_SERVER_TRANSACTION_ID).getOrThrow(),
                this.readAcsTransactionId(jsonObject, MessageField.ACS_TRANSACTION_ID), null);
        JsonArray jsonArray = (JsonArray) JsonObjectExtensionsKt.getOptJsonArray(jsonObject, MessageField.MESSAGE_EXTENSION)
                .getOrThrow();
        // An absent array leaves list null. An empty array yields an empty list, which passes the
        // size check below.
        if (jsonArray != null) {
            list = MessageExtension.parseAll(jsonArray);
        }
        this.messageExtensions = list;
        // Ten extensions are accepted and eleven are rejected, with a data-element-invalid-format
        // error and the too-many-extensions result code.
        if (list != null && list.size() > 10) {
            Locale locale = Locale.ENGLISH;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) gives 0.0, whose sign is 0, so the key is 4048.
            char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 4048);
            // getOffsetAfter on an empty string at 0 yields 0, so length is 25. getMirror('0')
            // returns '0' (48), so offset is 71 − 48 = 23.
            int length = TextUtils.getOffsetAfter("", 0) + 25;
            int offset = 71 - AndroidCharacter.getMirror('0');
            Object[] objectArray = new Object[1];
            decodeString(key, length, offset, objectArray);
            // The decoded text serves as a format pattern, and the current extension count fills
            // its single argument.
            String string8 = String.format(locale, ((String) objectArray[0]).intern(),
                    Integer.valueOf(this.messageExtensions.size()));
            throw new ThreeDS2ChallengeException(string8, ErrorType.DATA_ELEMENT_INVALID_FORMAT,
                    ResultCode.TOO_MANY_MESSAGE_EXTENSIONS);
        }
    }

    // Decodes a string from the encoded character table into out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Works in two passes over positions 0 to length−1. The first pass runs each table entry
        // through decryptChar into a long buffer, and the second pass narrows each long to a char.
        IndexCursor indexCursor = new IndexCursor();
        long[] lArray = new long[length];
        indexCursor.index = 0;
        // Only the updated decodeStep is kept. n2 is never read.
        int n = decodeState + 75;
        decodeStep = n % 128;
        int n2 = n % 2;
        while (true) {
            int index = indexCursor.index;
            int flag = 1;
            if ((index < length ? 72 : 66) != 66) {
                int n3 = decodeState + 89;
                decodeStep = n3 % 128;
                if (n3 % 2 == 0) {
                    flag = 0;
                }
                if (flag != 0) {
                    // Each entry depends on the table char at offset+index, its position, the
                    // shared decodeKey and the caller's key, so one key and slice always give the
                    // same string.
                    lArray[index] = GetInstallerPackageName.Companion.decryptChar(
                            NoEntryChallengeInput.charCode(encodedChars[offset + index]), indexCursor.index,
                            decodeKey, key);
                } else {
                    lArray[index] = GetInstallerPackageName.Companion.decryptChar(
                            NoEntryChallengeInput.charCode(encodedChars[offset % index]), indexCursor.index,
                            decodeKey, key);
                }
                CancelledChallengeInput.advance(indexCursor, indexCursor);
                continue;
            }
            // The cursor is reset to 0 so the second pass starts again from the first position.
            char[] cArray2 = new char[length];
            indexCursor.index = 0;
            while (true) {
                int charIndex = indexCursor.index;
                if ((charIndex < length ? 0 : 1) != 0) {
                    out[0] = new String(cArray2);
                    return;
                }
                int n3 = decodeStep + 61;
                decodeState = n3 % 128;
                if ((n3 % 2 != 0 ? 33 : 42) == 42) {
                    cArray2[charIndex] = (char) (int) lArray[charIndex];
                    CancelledChallengeInput.advance(indexCursor, indexCursor);
                    continue;
                }
                cArray2[charIndex] = (char) (int) lArray[charIndex];
                CancelledChallengeInput.advance(indexCursor, indexCursor);
                throw null;
            }
        }
    }

    /**
     * Dispatches on the message type, so callers get a concrete subclass without knowing the type
     * in advance.
     */
    public static MessageResponse parse(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        int n = callState + 71;
        callStep = n % 128;
        int n2 = n % 2;
        // The raw type string is kept separately so the error text can quote exactly what arrived.
        String string2 = (String) JsonObjectExtensionsKt.getString(jsonObject, MessageField.MESSAGE_TYPE).getOrThrow();
        switch (MessageType.of(string2)) {
            case CHALLENGE_RESPONSE:
                return new ChallengeMessageResponse(jsonObject);
            case ERROR: {
                ErrorMessageResponse errorMessageResponse = new ErrorMessageResponse(jsonObject);
                int n3 = callStep + 75;
                callState = n3 % 128;
                if ((n3 % 2 == 0 ? 9 : 7) != 7) {
                    int n4 = 7 / 0;
                    return errorMessageResponse;
                }
                return errorMessageResponse;
            }
            default: {
                Object companion = ThreeDS2ChallengeException.Companion;
                StringBuilder stringBuilder = new StringBuilder();
                float pointLength = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the key is 0. The trimmed length of an empty string
                // is 0, so length is 23.
                char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int length = 23 - TextUtils.getTrimmedLength("");
                // Shifting right by 16 gives 0 for any fade duration below 65536, which selects
                // the start of the table.
                int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                Object[] objectArray = new Object[1];
                decodeString(key, length, offset, objectArray);
                // The message is the decoded prefix followed by the unrecognised type string.
                String string6 = stringBuilder.append(((String) objectArray[0]).intern()).append(string2).toString();
                ErrorType errorType = ErrorType.MESSAGE_RECEIVED_INVALID;
                ResultCode resultCode = ResultCode.INVALID_MESSAGE_TYPE;
                throw new ThreeDS2ChallengeException(string6, errorType, resultCode);
            }
        }
    }

    /**
     * Subclasses read the ACS transaction id for the given field. The constructor calls this while
     * building the identifiers.
     */
    abstract String readAcsTransactionId(JsonObject var1, MessageField var2) throws ThreeDS2ChallengeException;

    /**
     * Each subclass states whether its message must be encrypted.
     */
    public abstract boolean requiresEncryption();

    /**
     * Overrides must call this so the shared fields are wiped as well.
     */
    @CallSuper
    public void clear() {
        int n = callState + 103;
        callStep = n % 128;
        if ((n % 2 != 0 ? 54 : 79) != 54) {
            this.messageType = null;
            this.messageVersion = null;
            this.transactionIdentifiers.destroy();
            List<MessageExtension> list = this.messageExtensions;
            // When no extensions were parsed, the loop and the list reset are skipped.
            if ((list != null ? 91 : 19) == 91) {
                Iterator<MessageExtension> iterator = list.iterator();
                int n2 = callStep + 75;
                callState = n2 % 128;
                int n3 = n2 % 2;
                while (iterator.hasNext()) {
                    MessageExtension messageExtension = iterator.next();
                    // Null entries are skipped. Every other extension wipes its own contents.
                    if ((messageExtension != null ? 33 : 28) != 28) {
                        messageExtension.clear();
                        int n4 = callState + 105;
                        callStep = n4 % 128;
                        int n5 = n4 % 2;
                    }
                }
                // The list is emptied before the reference is dropped, so any other holder of the
                // list also sees no extensions.
                this.messageExtensions.clear();
                this.messageExtensions = null;
            }
            return;
        }
        this.messageType = null;
        this.messageVersion = null;
        this.transactionIdentifiers.destroy();
        throw null;
    }

    /**
     * Returns the type parsed in the constructor, or null after clear.
     */
    public MessageType getMessageType() {
        int state = callState;
        int n = state + 99;
        callStep = n % 128;
        if ((n % 2 != 0 ? 13 : 63) == 63) {
            MessageType messageType = this.messageType;
            state += 75;
            callStep = state % 128;
            int n2 = state % 2;
            return messageType;
        }
        throw null;
    }

    /**
     * Returns the version string from the message, or null after clear.
     */
    public String getMessageVersion() {
        int n = callStep + 49;
        int n2 = n % 128;
        callState = n2;
        if ((n % 2 == 0 ? 18 : 80) == 80) {
            String string2 = this.messageVersion;
            n2 += 9;
            callStep = n2 % 128;
            if ((n2 % 2 != 0 ? 1 : 0) == 0) {
                return string2;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns the same instance the constructor built. After clear, that instance has been
     * destroyed.
     */
    public TransactionIdentifiers getTransactionIdentifiers() {
        int n = callStep + 113;
        int n2 = callState = n % 128;
        int n3 = n % 2;
        TransactionIdentifiers transactionIdentifiers = this.transactionIdentifiers;
        int n4 = n2 + 75;
        callStep = n4 % 128;
        if ((n4 % 2 != 0 ? 19 : 32) == 32) {
            return transactionIdentifiers;
        }
        throw null;
    }
}
