/*
 * Holds one challenge message extension: its name, id, criticality flag and JSON data. parseAll
 * turns a JSON array into extensions. It skips elements that are not objects and hands each object
 * to the private constructor, which checks field lengths and criticality and throws
 * ThreeDS2ChallengeException at the first check that fails. Accessors read the stored fields,
 * toJson writes them back out under MessageField identifiers, and clear drops them. Error messages
 * come from decryptString, which depends on the static key that the static initializer sets first.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import atd.cipher.PointOfSale;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;
import com.adyen.threeds2.internal.api.JsonExtensionsKt;
import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.Result;
import com.adyen.threeds2.internal.result.ResultCode;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageExtension {

    // rolling counters used by the branch arithmetic
    private static int rotatingBase;
    /**
     * Together with rotatingBase, updated only inside decryptString; each update takes the running
     * value plus an odd constant modulo 128, so it stays in 0..127.
     */
    private static int rotatingSlot = 1;
    /**
     * Assigned by initKey during class initialization and mixed into every decryptString call, so
     * it must be set before any error message is built.
     */
    private static long key;
    /**
     * seqRead and seqWrite are advanced by most methods here, always reduced modulo 128 after
     * adding an odd constant; their parity picks the branch taken.
     */
    private static int seqRead = 1;
    private static int seqWrite;

    private String name; // up to 64 characters
    private String id; // up to 64 characters
    /**
     * Always false for objects built by the constructors, because parsed extensions marked
     * critical are rejected.
     */
    private boolean critical;
    private JsonObject data; // serialized form up to 8059 characters

    /**
     * Unlike the JSON-parsing constructor, this one checks none of the length limits and forces
     * critical to false.
     */
    public MessageExtension(final String name, final String id, final JsonObject data) {
        this.name = name;
        this.id = id;
        this.critical = false;
        this.data = data;
    }

    public final String getName() {
        // Goes through dispatch, which ignores its three int arguments and hands the array to
        // dispatchName; that method reads name from the MessageExtension in slot 0.
        return (String) dispatch(new Object[]{this}, 500102484, -500102484, System.identityHashCode(this));
    }

    public final String getId() {
        int i = seqWrite + 115;
        int i1 = i % 128;
        seqRead = i1;
        if (i % 2 != 0) {
            String id = this.id;
            i1 += 89;
            seqWrite = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int i4 = 44 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return id;
        }
        throw null;
    }

    public final String getVersion() {
        int i = seqWrite + 57;
        seqRead = i % 128;
        if (i % 2 == 0) {
            final JsonObject data = this.data;
            try {
                int i1 = 27 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (data == null) {
                return null;
            }
        } else if (this.data == null) {
            return null;
        }
        // The version lives inside the data object rather than in its own field, so it is read
        // through getString and unwrapped only when the Result is a Success.
        Result<String> version = JsonObjectExtensionsKt.getString(this.data,
                MessageField.MESSAGE_EXTENSION_VERSION);
        if (version instanceof Result.Success) {
            String value = (String) ((Result.Success) version).getValue();
            int i1 = seqWrite + 11;
            seqRead = i1 % 128;
            int i2 = i1 % 2;
            return value;
        }
        // Reached when the version field cannot be read as a string; on the even-parity path the
        // caller gets null instead of an exception.
        int i1 = seqRead + 55;
        seqWrite = i1 % 128;
        if (i1 % 2 == 0) {
            return null;
        }
        throw null;
    }

    public final JsonObject getData() {
        int seqRead1 = seqRead;
        int i = seqRead1 + 13;
        seqWrite = i % 128;
        int i1 = i % 2;
        JsonObject data = this.data;
        int i2 = seqRead1 + 61;
        seqWrite = i2 % 128;
        if (i2 % 2 == 0) {
            return data;
        }
        try {
            int i3 = 2 / 0;
            return data;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The criticality flag is written as a JSON boolean, and data is converted from the kotlinx
     * JsonObject to an org.json object so the whole extension nests inside an org.json message.
     */
    public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put(MessageField.MESSAGE_EXTENSION_NAME.getIdentifier(), name);
        jsonObject.put(MessageField.MESSAGE_EXTENSION_ID.getIdentifier(), id);
        jsonObject.put(MessageField.MESSAGE_EXTENSION_CRITICALITY_INDICATOR.getIdentifier(), critical);
        jsonObject.put(MessageField.MESSAGE_EXTENSION_DATA.getIdentifier(), JsonExtensionsKt.toJSONObject(data));
        int i = seqWrite + 93;
        seqRead = i % 128;
        int i1 = i % 2;
        return jsonObject;
    }

    private static Object dispatchName(Object[] objArr) {
        MessageExtension extension = (MessageExtension) objArr[0];
        int i = seqWrite + 25;
        seqRead = i % 128;
        int i1 = i % 2 == 0 ? 50 : 44;
        String name = extension.name;
        if (i1 == 44) {
            return name;
        }
        throw null;
    }

    static List<MessageExtension> parseAll(JsonArray availableChallengeOptionExtensions)
            throws ThreeDS2ChallengeException {
        List<MessageExtension> challengeOptionExtensions = new ArrayList<>();
        // The ternary only compares i with the array size; an empty array skips the loop and
        // yields an empty list.
        for (int i = 0; (i < availableChallengeOptionExtensions.size() ? 'Z' : '&') != '&'; i++) {
            // Elements that are not JSON objects give a non-Success Result and are silently left
            // out, while an object that fails validation throws from the constructor and aborts
            // the whole parse.
            Result<JsonObject> extension = JsonObjectExtensionsKt.asJsonObject(
                    availableChallengeOptionExtensions.get(i), MessageField.NONE);
            if (extension instanceof Result.Success) {
                challengeOptionExtensions.add(new MessageExtension(
                        (JsonObject) ((Result.Success) extension).getValue()));
            }
            int i2 = seqRead + 17;
            seqWrite = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = seqRead + 91;
        seqWrite = i4 % 128;
        if (i4 % 2 == 0) {
            return challengeOptionExtensions;
        }
        try {
            int i5 = 32 / 0;
            return challengeOptionExtensions;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void initKey() {
        key = 254788429054016197L;
    }

    static {
        // Must run before anything that can reach decryptString, since the key is XORed into the
        // decode seed there.
        initKey();
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        int i2 = seqRead + 71;
        seqWrite = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int i3 = 29 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Checks run in a fixed order (name, id, criticality, data), and the first failure decides the
     * exception. For example, a valid name with a 65-character id throws at the id check with
     * MESSAGE_FIELD_TOO_LONG naming MESSAGE_EXTENSION_ID. getOrThrow throws when a required field
     * is missing or has the wrong type.
     */
    private MessageExtension(JsonObject availableExtension) throws ThreeDS2ChallengeException {
        MessageField messageField = MessageField.MESSAGE_EXTENSION_NAME;
        if ((name = (String) JsonObjectExtensionsKt.getString(availableExtension, messageField).getOrThrow()).length() <= 64) {
            MessageField messageField2 = MessageField.MESSAGE_EXTENSION_ID;
            if ((id = (String) JsonObjectExtensionsKt.getString(availableExtension, messageField2).getOrThrow()).length() <= 64) {
                // a critical extension cannot be handled and is rejected
                if (!(critical = (Boolean) JsonObjectExtensionsKt.getBoolean(availableExtension,
                        MessageField.MESSAGE_EXTENSION_CRITICALITY_INDICATOR).getOrThrow())) {
                    MessageField messageField3 = MessageField.MESSAGE_EXTENSION_DATA;
                    // The 8059 limit is measured on the serialized string of the data object, not
                    // on its number of entries.
                    if ((data = (JsonObject) JsonObjectExtensionsKt.getJsonObject(availableExtension,
                            messageField3).getOrThrow()).toString().length() <= 8059) {
                        return;
                    }
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    Object[] objArr3 = new Object[1];
                    decryptString("", packedPositionGroup, objArr3);
                    String message3 = ((String) objArr3[0]).intern();
                    throw new ThreeDS2ChallengeException(message3, ErrorType.DATA_ELEMENT_INVALID_FORMAT, ResultCode.MESSAGE_FIELD_TOO_LONG, messageField3);
                }
                int i = -1 - TextUtils.lastIndexOf("", '0', 0);
                Object[] objArr4 = new Object[1];
                decryptString("", i, objArr4);
                String message4 = ((String) objArr4[0]).intern();
                // Unlike the length failures, this exception names no field and reports the
                // extension as critical.
                throw new ThreeDS2ChallengeException(message4, ErrorType.MESSAGE_EXTENSION_MISSING, ResultCode.MESSAGE_EXTENSION_IS_CRITICAL);
            }
            int i = android.os.Process.myTid() >> 22;
            Object[] objArr5 = new Object[1];
            decryptString("", i, objArr5);
            String message5 = ((String) objArr5[0]).intern();
            throw new ThreeDS2ChallengeException(message5, ErrorType.DATA_ELEMENT_INVALID_FORMAT, ResultCode.MESSAGE_FIELD_TOO_LONG, messageField2);
        }
        float minVolume = AudioTrack.getMinVolume();
        int i = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] objArr = new Object[1];
        decryptString("", i, objArr);
        String message = ((String) objArr[0]).intern();
        throw new ThreeDS2ChallengeException(message, ErrorType.DATA_ELEMENT_INVALID_FORMAT, ResultCode.MESSAGE_FIELD_TOO_LONG, messageField);
    }

    public final void clear() {
        int i = seqRead;
        int i2 = i + 27;
        seqWrite = i2 % 128;
        if (i2 % 2 == 0) {
            this.name = null;
            this.id = null;
            this.critical = false;
        } else {
            this.name = null;
            this.id = null;
            this.critical = true;
        }
        // Data is cleared on both counter paths, so after clear getData and getVersion return
        // null.
        this.data = null;
        int i3 = i + 61;
        seqWrite = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        throw null;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return dispatchName(objArr);
    }

    // decodes an encoded string literal and stores the result in objArr[0]
    private static void decryptString(String str, int i, Object[] objArr) {
        // Works on the raw characters of the encoded literal; the int argument and the derived
        // seed go to PointOfSale.decode.
        char[] array = (char[]) ((str != null ? 25 : 2) != 2 ? str.toCharArray() : str);

        PointOfSale state = new PointOfSale();
        // The first four decoded characters act as a rolling mask: each later character at
        // position p is XORed with the character at p % 4 before scrambling.
        char[] cArr3 = PointOfSale.decode(key ^ 0x1e22cd2f140bc253L, array, i);
        state.position = 4;

        int i2 = rotatingSlot + 15;
        rotatingBase = i2 % 128;
        int i3 = i2 % 2;

        while (true) {
            int i4 = state.position;
            if ((i4 < cArr3.length ? 'W' : 8) == 8) {
                break;
            }
            int i5 = rotatingBase + 95;
            rotatingSlot = i5 % 128;
            int i6 = i5 % 2;

            // The offset given to scramble counts from the first payload character, so position 4
            // uses offset 0, position 5 uses offset 1, and so on.
            int offset = state.offset = i4 - 4;
            cArr3[i4] = ChallengeResult.Cancelled.scramble(cArr3[i4] ^ cArr3[i4 % 4], offset, key);

            // Moves state.position forward; the loop ends once the position reaches the end of the
            // array.
            InitializeResultKt.advance(state, state);
        }
        // Drops the four mask characters, so the result has length cArr3.length - 4.
        String str2 = new String(cArr3, 4, cArr3.length - 4);
        int i7 = rotatingSlot + 103;
        rotatingBase = i7 % 128;
        if (i7 % 2 != 0) {
            try {
                int i8 = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // The result comes back through the one-element array instead of a return value; callers
        // read objArr[0] and intern it.
        objArr[0] = str2;
    }

}
