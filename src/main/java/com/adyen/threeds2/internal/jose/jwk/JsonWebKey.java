/*
 * Turns JSON objects into key objects: parse reads a type field and compares it with names built
 * at run time, handing the object to RsaJsonWebKey, ECJsonWebKey or SharedJsonWebKey, and raises
 * the CRYPTO_FAILURE runtime error when none matches. decodeString builds every field name and
 * type name from the shared encodedChars table, using a length, offset and key computed from
 * platform calls with empty or zero arguments. The base class holds an id and type, read in the
 * JSON constructor, exposed by the getters and cleared by destroy. assertKeyType checks a key's
 * class before callers use it as a subtype.
 */
package com.adyen.threeds2.internal.jose.jwk;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;

import shared.decoding.DecoderIndex;

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.error.SdkRuntimeError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWebKey {
    /**
     * decoderCounter and decoderState are stepped by decodeString, flowCounter and flowState by
     * the other methods; each update takes a non-negative sum modulo 128, so the values stay in
     * 0..127 and are shared by all instances.
     */
    private static int decoderCounter;
    private static int decoderState = 1;
    private static int flowCounter;
    /**
     * Passed unchanged into every transformChar call in decodeString.
     */
    private static long decoderKey = -8513488785060459393L;
    private static int flowState = 1;
    /**
     * Table that decodeString reads from; each call reads length entries starting at offset.
     */
    private static char[] encodedChars = {};
    private String id;
    private String type;

    /**
     * The id is read with optString, so a missing id field gives the optString default instead of
     * an exception, while the type is read with getString and throws JSONException when absent.
     */
    JsonWebKey(JSONObject jsonObject) throws JSONException {
        // These platform calls fix the length, offset and key handed to decodeString; changing any
        // of them changes which name is produced.
        int idLength = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
        int idOffset = 11 - View.resolveSizeAndState(0, 0, 0);
        char idKey = (char) (View.MeasureSpec.getMode(0) + 3380);
        Object[] idName = new Object[1];
        decodeString(idLength, idOffset, idKey, idName);
        this.id = jsonObject.optString(((String) idName[0]).intern());
        int typeLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        int typeOffset = TextUtils.getOffsetAfter("", 0);
        float minVolume = AudioTrack.getMinVolume();
        char typeKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] typeName = new Object[1];
        decodeString(typeLength, typeOffset, typeKey, typeName);
        this.type = jsonObject.getString(((String) typeName[0]).intern());
    }

    public static void assertKeyType(JsonWebKey jsonWebKey, Class<? extends JsonWebKey> cls) {
        int step = flowState + 49;
        flowCounter = step % 128;
        // The parity of the stepped counter selects the branch.
        if (step % 2 == 0) {
            // isInstance is false for a null key, so null is rejected here along with keys of the
            // wrong class.
            if ((!cls.isInstance(jsonWebKey) ? 2 : 32) == 2) {
                throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
            }
            int nextStep = flowCounter + 119;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        cls.isInstance(jsonWebKey);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from encodedChars into result[0].
    private static void decodeString(int length, int offset, char key, Object[] result) {
        // Works in two passes: the first stores transformChar output for each position, and the
        // second narrows each value to a char; both loops end only once advance has moved
        // cursor.index up to length.
        DecoderIndex cursor = new DecoderIndex();
        long[] decoded = new long[length];
        cursor.index = 0;
        while (true) {
            int position = cursor.index;
            if ((position < length ? 0 : 1) == 1) {
                break;
            }
            int step = decoderCounter + 43;
            decoderState = step % 128;
            if (step % 2 == 0) {
                decoded[position] = GetInstallerPackageName.Companion.transformChar(NoEntryChallengeInput.mapChar(JsonWebKey.encodedChars[offset
                        % position]), cursor.index, decoderKey,
                        key);
            } else {
                // Reads the table entry at offset + position, so encodedChars must hold at least
                // offset + length entries; for example, length 3 with offset 8 reads entries 8, 9
                // and 10.
                decoded[position] = GetInstallerPackageName.Companion.transformChar(NoEntryChallengeInput.mapChar(JsonWebKey.encodedChars[offset
                        + position]), cursor.index, decoderKey,
                        key);
            }
            CancelledChallengeInput.advance(cursor, cursor);
        }
        char[] chars = new char[length];
        cursor.index = 0;
        int step = decoderState + 101;
        decoderCounter = step % 128;
        int parity = step % 2;
        while (true) {
            int position = cursor.index;
            if ((position < length ? 0 : 1) == 1) {
                break;
            }
            // The narrowing cast keeps only the low 16 bits of each transformed value.
            chars[position] = (char) (int) decoded[position];
            CancelledChallengeInput.advance(cursor, cursor);
            int nextStep = decoderCounter + 23;
            decoderState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // The string is handed back through the one-element array, because the method returns
        // void.
        result[0] = new String(chars);
    }

    public static JsonWebKey parse(JSONObject jsonObject) throws JSONException {
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        int typeLength = 3 - Color.argb(0, 0, 0, 0);
        int typeOffset = -1 - ImageFormat.getBitsPerPixel(0);
        char typeKey = (char) Drawable.resolveOpacity(0, 0);
        Object[] typeName = new Object[1];
        decodeString(typeLength, typeOffset, typeKey, typeName);
        // getString throws JSONException when the type field is missing, before any subclass is
        // tried.
        String keyType = jsonObject.getString(((String) typeName[0]).intern());
        int rsaLength = 3 - Color.argb(0, 0, 0, 0);
        int rsaOffset = Color.argb(0, 0, 0, 0) + 3;
        int fallback = 48;
        char rsaKey = (char) (37863 - TextUtils.indexOf("", '0', 0, 0));
        Object[] rsaName = new Object[1];
        decodeString(rsaLength, rsaOffset, rsaKey, rsaName);
        // Names are compared in a fixed order (RSA, then EC, then shared), and the first name
        // equal to keyType decides the subclass.
        if (((String) rsaName[0]).intern().equals(keyType)) {
            RsaJsonWebKey rsaJsonWebKey = new RsaJsonWebKey(jsonObject);
            int rsaStep = flowCounter + 7;
            flowState = rsaStep % 128;
            if ((rsaStep % 2 == 0 ? 19 : fallback) != 19) {
                return rsaJsonWebKey;
            }
            try {
                int crash = 74 / 0;
                return rsaJsonWebKey;
            } catch (Throwable e) {
                throw e;
            }
        }
        int ecLength = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of the thread time folds to -1, 0 or 1, so ecOffset is 4, 5 or 6.
        int ecOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char ecKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 30157);
        Object[] ecName = new Object[1];
        decodeString(ecLength, ecOffset, ecKey, ecName);
        if (((String) ecName[0]).intern().equals(keyType)) {
            return new ECJsonWebKey(jsonObject);
        }
        int sharedLength = TextUtils.indexOf("", "", 0, 0) + 3;
        int sharedOffset = 8 - ExpandableListView.getPackedPositionGroup(0L);
        char sharedKey = (char) (29984 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] sharedName = new Object[1];
        decodeString(sharedLength, sharedOffset, sharedKey, sharedName);
        // When no name matches, the CRYPTO_FAILURE error is thrown rather than null being
        // returned.
        if (!((String) sharedName[0]).intern().equals(keyType)) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
        }
        return new SharedJsonWebKey(jsonObject);
    }

    /**
     * Subclasses that override destroy must call this method, so that id and type are cleared.
     */
    @CallSuper
    public void destroy() {
        int step = flowCounter + 29;
        int state = flowState = step % 128;
        int parity = step % 2;
        this.id = null;
        this.type = null;
        int nextStep = state + 101;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 63 : 79) != 79) {
            try {
                int crash = 76 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds a key directly from given values, with no JSON reading or name decoding.
     */
    JsonWebKey(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Returns the stored id, which is null after destroy, and also steps the shared flow counters.
     */
    public String getId() {
        int step = flowCounter + 93;
        flowState = step % 128;
        String id;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            id = this.id;
        } else {
            id = this.id;
            try {
                int crash = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return id;
    }

    /**
     * Both branches read the same field; the returned type is null after destroy.
     */
    public String getType() {
        int step = flowCounter + 31;
        flowState = step % 128;
        String type;
        if ((step % 2 == 0 ? 43 : 37) != 37) {
            type = this.type;
            try {
                int crash = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            type = this.type;
        }
        return type;
    }
}
