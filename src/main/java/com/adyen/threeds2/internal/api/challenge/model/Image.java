/*
 * Holds an issuer image as up to three URL-like strings for medium, high and extra-high density,
 * built either from a challenge JSON object or from a Parcel. parse reads the nested object named
 * by a MessageField and returns null when it is absent; the private JSON constructor requires at
 * least one density and throws otherwise, and parse rethrows that with a field-specific result
 * code. Parcel writing and reading use the same fixed field order. Error messages come from
 * decryptString, which depends on the static keys set by initKeys in the static initializer.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import cipher.support.CipherCursor;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.ResultCode;

import java.util.Objects;

import kotlinx.serialization.json.JsonObject;

public final class Image implements Parcelable {

    /**
     * Lets Android rebuild an Image through the Parcel constructor, so that constructor must keep
     * the field order used by writeToParcel.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public final Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public final Image[] newArray(int size) {
            return new Image[size];
        }
    };

    private String medium;
    private String high;
    private String extraHigh;

    // Keys of the string cipher.
    private static char upperMixKey;
    private static char upperRoundKey;
    private static char lowerMixKey;
    private static char lowerRoundKey;

    static {
        initKeys();
    }

    /**
     * Each getOptString result is unwrapped with getOrThrow, so a malformed field type fails here
     * before the presence check.
     */
    private Image(final JsonObject jsonObject) throws ThreeDS2ChallengeException {
        medium = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.ISSUER_IMAGE_MEDIUM).getOrThrow();
        high = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.ISSUER_IMAGE_HIGH).getOrThrow();
        extraHigh = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.ISSUER_IMAGE_EXTRA_HIGH).getOrThrow();

        // One present density is enough: an object with only a high value passes, while an empty
        // object fails with the no-density result code.
        if (medium == null && high == null && extraHigh == null) {
            Object[] decrypted = new Object[1];
            decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 25, decrypted);
            throw new ThreeDS2ChallengeException(((String) decrypted[0]).intern(),
                    ErrorType.DATA_ELEMENT_INVALID_FORMAT, ResultCode.MESSAGE_ISSUER_IMAGE_NO_DENSITY_PRESENT);
        }
    }

    protected Image(Parcel parcel) {
        medium = readNullableString(parcel);
        high = readNullableString(parcel);
        extraHigh = readNullableString(parcel);
    }

    /**
     * Returns null when the field is absent, so callers must treat a missing image as a valid
     * state.
     */
    public static Image parse(final JsonObject jsonObject, final MessageField field) throws ThreeDS2ChallengeException {
        JsonObject imageJsonObject = (JsonObject) JsonObjectExtensionsKt.getOptJsonObject(jsonObject, field).getOrThrow();
        if (imageJsonObject == null) {
            return null;
        }
        try {
            return new Image(imageJsonObject);
        } catch (ThreeDS2ChallengeException e) {
            Object[] decrypted = new Object[1];
            decryptString("", Long.signum(SystemClock.elapsedRealtime()) + 24, decrypted);
            String message = ((String) decrypted[0]).intern() + field.getIdentifier();
            throw new ThreeDS2ChallengeException(message,
                    ErrorType.DATA_ELEMENT_INVALID_FORMAT, ResultCode.MESSAGE_FIELD_INVALID_FORMAT, field);
        }
    }

    /**
     * Drops all three references so this instance no longer holds the values.
     */
    public final void clear() {
        medium = null;
        high = null;
        extraHigh = null;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        // An exact class match is needed, so an instance of any other class is never equal even if
        // its fields match.
        if (object == null || object.getClass() != this.getClass()) {
            return false;
        }

        final Image image = (Image)object;

        if (!Objects.equals(medium, image.medium)) {
            return false;
        }

        if (!Objects.equals(high, image.high)) {
            return false;
        }

        return Objects.equals(extraHigh, image.extraHigh);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, matching equals, which treats two nulls as equal.
        int result = medium != null ? medium.hashCode() : 0;

        result = 31 * result + (high != null ? high.hashCode() : 0);
        result = 31 * result + (extraHigh != null ? extraHigh.hashCode() : 0);

        return result;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order medium, high, extraHigh must match the Parcel constructor.
        writeNullableString(out, medium);
        writeNullableString(out, high);
        writeNullableString(out, extraHigh);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getMedium() {
        return medium;
    }

    public final String getHigh() {
        return high;
    }

    public final String getExtraHigh() {
        return extraHigh;
    }

    // Empty strings read from the parcel are treated as absent.
    private static String readNullableString(final Parcel parcel) {
        // A null string written by writeNullableString reads back as null; an empty string also
        // becomes null, so such a value does not survive a round trip unchanged.
        String string = parcel.readString();
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string;
    }

    private static void writeNullableString(final Parcel parcel, final String value) {
        if (value != null) {
            parcel.writeString(value);
        } else {
            parcel.writeString(null);
        }
    }

    /**
     * Sets the four chars that decryptString mixes into every round; they are package-private
     * static, so a later call would change all following decryptions.
     */
    static void initKeys() {
        upperMixKey = '\ua7d4';
        upperRoundKey = '\ua778';
        lowerRoundKey = '\u7257';
        lowerMixKey = '\u0cd6';
    }

    // Decrypts a string in pairs of chars, 16 rounds per pair; the result is cut to the given length.
    private static void decryptString(String encrypted, int length, Object[] out) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        // The cursor tracks the start of the current pair; advance moves it forward after each
        // pair is written.
        CipherCursor cursor = new CipherCursor();
        char[] output = new char[input.length];
        cursor.position = 0;
        char[] pair = new char[2];
        while (cursor.position < input.length) {
            int index = cursor.position;
            pair[0] = input[index];
            pair[1] = input[index + 1];
            // The running sum starts at a fixed value and drops by a fixed step after each of the
            // 16 rounds, so every round mixes in a different value.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                // The second char is updated first from the first, then the first from the new
                // second, so these two steps must keep this order.
                pair[1] = PermissionRequestedChecker.decryptRound(pair[1],
                        pair[0] + sum ^ (pair[0] << 4) + (char) (int) (upperMixKey ^ 0x7ccf099184049c05L),
                        pair[0] >>> 5, upperRoundKey);
                pair[0] = PermissionRequestedChecker.decryptRound(pair[0],
                        pair[1] + sum ^ (pair[1] << 4) + (char) (int) (lowerMixKey ^ 0x7ccf099184049c05L),
                        pair[1] >>> 5, lowerRoundKey);
                sum -= 40503;
            }
            int position = cursor.position;
            output[position] = pair[0];
            output[position + 1] = pair[1];
            EnabledInputMethods.Companion.advance(cursor, cursor);
        }
        // Only the first length chars become the result, so any extra output beyond that is
        // discarded.
        out[0] = new String(output, 0, length);
    }
}
