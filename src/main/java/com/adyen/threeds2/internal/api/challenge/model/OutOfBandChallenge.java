/*
 * Holds the data for an out-of-band challenge screen as four strings on top of NativeChallenge,
 * built either from a JSON challenge message or from a Parcel. The JSON constructor reads the four
 * top-level fields first, then scans the message extensions, and each extension that passes
 * isValidExtension replaces the app label and URL. The Parcel constructor and writeToParcel move
 * the base fields and the four strings in one fixed order, and CREATOR rebuilds instances through
 * its dispatch method. The static initializer must assign decodeKey before decodeString runs,
 * because supportedTypes, which filters extensions, is built from a decoded string.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;

import atd.decoder.DecoderState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;
import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public final class OutOfBandChallenge extends NativeChallenge {
    /**
     * decodeString reads decodeCounter and stores its updated values into decodeState, taking each
     * update modulo 128.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * flowCounter and flowState are static, so every instance shares them; most methods add a
     * constant to one and store the result modulo 128 in the other, which keeps both in 0..127.
     */
    private static int flowCounter;
    /**
     * decodeString mixes this key into both the block transform and the per-character step, so it
     * must be assigned before any decoding takes place.
     */
    private static long decodeKey;
    public static final Parcelable.Creator<OutOfBandChallenge> CREATOR;
    /**
     * Holds one decoded type string; isValidExtension accepts an extension whose type is null or
     * is contained in this list.
     */
    private static final List<String> supportedTypes;
    private static int flowState;
    /**
     * These four strings are moved in the same order by writeToParcel and the Parcel constructor,
     * compared by equals, hashed by hashCode and nulled by clear.
     */
    private String challengeAddInfo;
    private String oobAppLabel;
    private String oobAppUrl;
    private String oobContinueLabel;

    @Override
    public final int describeContents() {
        int i = flowCounter + 111;
        flowState = i % 128;
        int i1 = i % 2;
        return 0;
    }

    public final String getChallengeAddInfo() {
        int i = flowState;
        int i1 = i + 91;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        String challengeAddInfo = this.challengeAddInfo;
        int i3 = i + 23;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return challengeAddInfo;
    }

    /**
     * Returns the label, which parseMessageExtension may have replaced with a value taken from a
     * matching extension.
     */
    public final String getOobAppLabel() {
        int i = flowState + 5;
        flowCounter = i % 128;
        String oobAppLabel2;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            oobAppLabel2 = this.oobAppLabel;
            try {
                int i1 = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            oobAppLabel2 = this.oobAppLabel;
        }
        return oobAppLabel2;
    }

    /**
     * Returns the URL, which, like the label, may come from a valid message extension rather than
     * from the top-level message.
     */
    public final String getOobAppURL() {
        int i = flowCounter + 21;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2 != 0 ? 67 : 21;
        String str = this.oobAppUrl;
        if (i2 != 67) {
            try {
                int i3 = 5 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        i1 += 83;
        flowCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 20 : 43) != 20) {
            return str;
        }
        try {
            int i3 = 17 / 0;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getOobContinueLabel() {
        int i = flowState;
        int i1 = i + 107;
        flowCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 78 : 48) != 78) {
            String oobContinueLabel = this.oobContinueLabel;
            i++;
            flowCounter = i % 128;
            int i2 = i % 2;
            return oobContinueLabel;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static {
        flowState = 1;
        // initDecodeKey must run here, ahead of the decodeString call below, which reads
        // decodeKey.
        initDecodeKey();
        // Rebuilds instances from a Parcel: the public overrides pack their arguments into an
        // Object array and call dispatch, which routes to one of four private helpers.
        CREATOR = new Parcelable.Creator() {
            private static int creatorCounter;
            private static int creatorState = 1;

            // Routes to the implementation selected by the argument triple.
            public static Object dispatch(Object[] os, int i, int i1, int i2) {
                // The three arguments are combined through bitwise and arithmetic terms into a
                // selector: 1 builds the array, 2 forwards a size, 3 constructs from a Parcel, and
                // any other value forwards a Parcel.
                int i3 = ~i;
                int i4 = ~i2;
                int i5 = ~(i3 | i1);
                int i6 = i * 398 + i1 * -396 + (~(i4 | i1) | (~(i3 | i4) | i5)) * -397 + i5 * -397
                        + (~(i | ~i1) | (i2 | i5)) * 397;
                return i6 != 1 ? i6 != 2 ? i6 != 3 ? createFromParcelInternal(os) : construct(os) : newArrayInternal(os)
                        : createArray(os);
            }

            private static Object createFromParcelInternal(Object[] os) {
                // Reads the Parcel from os[1], the slot createFromParcel fills after the creator
                // itself, and forwards it at os[0], where construct expects it.
                Parcel parcel = (Parcel) os[1];
                int state = creatorState;
                int i = ((state | 0x50) << 1) - (state ^ 0x50);
                int i1 = (i & ~0) + (i | 0xffffffff);
                creatorCounter = i1 % 128;
                if ((i1 % 2 != 0 ? 69 : 31) == 31) {
                    OutOfBandChallenge challenge = (OutOfBandChallenge) dispatch(new Object[]{parcel},
                            -1227542800, 1227542803, (int) System.currentTimeMillis());
                    int state2 = creatorState;
                    int i2 = ((state2 ^ 0x67 | state2 & 0x67) << 1) - (~state2 & 0x67 | state2 & ~0x67);
                    creatorCounter = i2 % 128;
                    int i3 = i2 % 2;
                    return challenge;
                }
                OutOfBandChallenge challenge = (OutOfBandChallenge) dispatch(new Object[]{parcel},
                        -1227542800, 1227542803, (int) System.currentTimeMillis());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            private static Object createArray(Object[] os) {
                int i = 0;
                // The size comes from os[0], and the new array starts with every slot null.
                int intValue = ((Number) os[0]).intValue();
                int i1 = creatorCounter;
                int i2 = i1 & 0x4f;
                int i3 = ((i1 ^ 0x4f | i2) << 1) - ~-((i1 | 0x4f) & ~i2) - 1;
                int i4 = i3 % 128;
                creatorState = i4;
                int i5 = i3 % 2;
                OutOfBandChallenge[] challenges = new OutOfBandChallenge[intValue];
                int i6 = i4 & ~0x61 | ~i4 & 0x61;
                int i7 = -(-((i4 & 0x61) << 1));
                int i8 = (i6 & i7) + (i7 | i6);
                creatorCounter = i8 % 128;
                if ((i8 % 2 != 0 ? 1 : i) != 1) {
                    return challenges;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            private static OutOfBandChallenge[] newArrayOfSize(int i) {
                // Boxes the size into a one-element array, which is the layout createArray reads.
                return (OutOfBandChallenge[]) dispatch(new Object[]{Integer.valueOf(i)}, 998769219,
                        -998769218, i);
            }

            private static Object newArrayInternal(Object[] os) {
                // Reads the size from os[1], matching the {creator, size} array that newArray
                // builds, and forwards it again at os[0].
                int intValue = ((Number) os[1]).intValue();
                int state = creatorState;
                int i = 81;
                int i1 = ((state | 0x51) << 1) - (~state & 0x51 | state & ~0x51);
                creatorCounter = i1 % 128;
                if ((i1 % 2 != 0 ? 23 : 26) != 23) {
                    OutOfBandChallenge[] challenges = (OutOfBandChallenge[]) dispatch(new Object[]{Integer.valueOf(intValue)},
                            998769219, -998769218, intValue);
                    int state2 = creatorState;
                    int i2 = (state2 ^ 0x35) + ((state2 & 0x35) << 1);
                    creatorCounter = i2 % 128;
                    if ((i2 % 2 != 0 ? 1 : i) != 1) {
                        return challenges;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                OutOfBandChallenge[] challenges = (OutOfBandChallenge[]) dispatch(new Object[]{Integer.valueOf(intValue)},
                        998769219, -998769218, intValue);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            private static Object construct(Object[] os) {
                Parcel parcel = (Parcel) os[0];
                // The Parcel constructor is called here; it reads the fields in the order
                // writeToParcel wrote them.
                OutOfBandChallenge challenge = new OutOfBandChallenge(parcel);
                int i = creatorCounter + 113 - 1 - 1;
                creatorState = i % 128;
                if ((i % 2 != 0 ? 1 : 0) != 0) {
                    return challenge;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            private static OutOfBandChallenge createFrom(Parcel parcel) {
                // Passes the Parcel at os[0], which is the layout construct reads.
                return (OutOfBandChallenge) dispatch(new Object[]{parcel}, -1227542800, 1227542803,
                        (int) System.currentTimeMillis());
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                // Packs the creator and the Parcel into an array; the two constants and the
                // identity hash are the selector inputs for dispatch.
                return dispatch(new Object[]{this, parcel}, 627402618, -627402618,
                        System.identityHashCode(this));
            }

            @Override
            public final Object[] newArray(int i) {
                // Packs the creator and the requested size into an array; the size is also the
                // third selector input.
                return (Object[]) dispatch(new Object[]{this, Integer.valueOf(i)}, 1082979561, -1082979559, i);
            }
        };
        // PointF.length(0, 0) is 0, so the comparison gives 0 and i is 1, the mode passed to
        // decodeString.
        float length = PointF.length(0.0F, 0.0F);
        int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeString("", i, os);
        // intern gives the canonical instance of the decoded string, and singletonList is
        // immutable, so supportedTypes cannot grow at runtime.
        supportedTypes = Collections.singletonList(((String) os[0]).intern());
        int i1 = flowCounter + 87;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 74 : 9) != 9) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    OutOfBandChallenge(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        // The base class parses its own fields first; if it throws, construction stops before any
        // field here is set.
        super(jsonObject);
        // The first three fields are read with getOptString, while oobContinueLabel is the only
        // one read with getString.
        this.challengeAddInfo = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.CHALLENGE_ADD_INFO).getOrThrow();
        this.oobAppLabel = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.OOP_APP_LABEL).getOrThrow();
        this.oobAppUrl = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.OOB_APP_URL).getOrThrow();
        this.oobContinueLabel = (String) JsonObjectExtensionsKt.getString(jsonObject, MessageField.OOB_CONTINUE_LABEL).getOrThrow();
        // This call runs last so that a valid extension's label and URL replace the values just
        // read from the top level.
        parseMessageExtension(jsonObject);
    }

    protected OutOfBandChallenge(Parcel parcel) {
        // The super constructor must consume its share of the Parcel first; the four reads then
        // follow the write order in writeToParcel, and reordering either side would assign values
        // to the wrong fields.
        super(parcel);
        this.challengeAddInfo = parcel.readString();
        this.oobAppLabel = parcel.readString();
        this.oobAppUrl = parcel.readString();
        this.oobContinueLabel = parcel.readString();
    }

    private void parseMessageExtension(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        int i = flowCounter + 121;
        flowState = i % 128;
        int i1 = i % 2;
        // A missing extension array skips the loop, which leaves the top-level label and URL in
        // place.
        JsonArray extensions = (JsonArray) JsonObjectExtensionsKt.getOptJsonArray(jsonObject, MessageField.MESSAGE_EXTENSION).getOrThrow();
        if ((extensions != null ? 0 : 1) == 0) {
            int i2 = flowCounter + 59;
            flowState = i2 % 128;
            Iterator<MessageExtension> it;
            if (i2 % 2 == 0) {
                it = MessageExtension.fromArray(extensions).iterator();
                try {
                    int i3 = 95 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                it = MessageExtension.fromArray(extensions).iterator();
            }
            // Each extension that passes isValidExtension overwrites the label and URL, so when
            // several pass, the last one processed wins.
            while (it.hasNext()) {
                int i3 = flowCounter + 9;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                MessageExtension messageExtension = it.next();
                if ((isValidExtension(messageExtension) ? 0 : 1) != 0) {
                    continue;
                }
                int i5 = flowCounter + 79;
                flowState = i5 % 128;
                if ((i5 % 2 == 0 ? 52 : 80) == 80) {
                    applyChallengeData(messageExtension);
                    continue;
                }
                applyChallengeData(messageExtension);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    private void applyChallengeData(MessageExtension messageExtension) throws ThreeDS2ChallengeException {
        int i = flowCounter + 31;
        flowState = i % 128;
        int i1 = i % 2;
        // The challenge data is read under MESSAGE_EXTENSION_CHALLENGE_DATA; any exception raised
        // here passes through parseMessageExtension and out of the JSON constructor.
        JsonObject jsonObject = (JsonObject) JsonObjectExtensionsKt.getJsonObject(messageExtension.getChallengeData(), MessageField.MESSAGE_EXTENSION_CHALLENGE_DATA).getOrThrow();
        // Only the label and URL come from the extension; challengeAddInfo and oobContinueLabel
        // keep their top-level values.
        this.oobAppLabel = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.OOP_APP_LABEL).getOrThrow();
        this.oobAppUrl = (String) JsonObjectExtensionsKt.getOptString(jsonObject, MessageField.OOB_APP_URL).getOrThrow();
        int i2 = flowCounter + 79;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void clear() {
        int i = flowCounter + 15;
        flowState = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 1 : 0) == 0) {
            // super.clear runs before the local fields are nulled, so both the base class and this
            // class drop their data.
            super.clear();
            this.challengeAddInfo = null;
            this.oobAppLabel = null;
            this.oobAppUrl = null;
            this.oobContinueLabel = null;
            int i3 = flowCounter + 99;
            flowState = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.clear();
        this.challengeAddInfo = null;
        this.oobAppLabel = null;
        this.oobAppUrl = null;
        this.oobContinueLabel = null;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i1 = flowCounter + 67;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) == 0) {
            // The base class writes first and the four strings follow; the Parcel constructor
            // reads them in this same order.
            super.writeToParcel(parcel, i);
            parcel.writeString(this.challengeAddInfo);
            parcel.writeString(this.oobAppLabel);
            parcel.writeString(this.oobAppUrl);
            parcel.writeString(this.oobContinueLabel);
            int i2 = flowCounter + 37;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        super.writeToParcel(parcel, i);
        parcel.writeString(this.challengeAddInfo);
        parcel.writeString(this.oobAppLabel);
        parcel.writeString(this.oobAppUrl);
        parcel.writeString(this.oobContinueLabel);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string literal and stores the result in os[0].
    private static void decodeString(String s, int i, Object[] os) {
        Object o = s;
        int i1 = decodeCounter;
        int i2 = i1 + 59;
        decodeState = i2 % 128;
        l1: {
            if ((i2 % 2 == 0 ? 26 : 67) != 26) {
                if ((s != null ? 0 : 1) != 0) {
                    break l1;
                }
            } else {
                try {
                    int i3 = 43 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (s == null) {
                    break l1;
                }
            }
            i1 += 3;
            decodeState = i1 % 128;
            if (i1 % 2 == 0) {
                s.toCharArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            o = s.toCharArray();
        }
        char[] chars = (char[]) o;
        DecoderState decoderState = new DecoderState();
        // The key is combined with a fixed mask and passed with the mode i; the characters this
        // returns are then refined one by one in the loop below.
        char[] decoded = DecoderState.transform(decodeKey ^ 0x1e22cd2f140bc253L, chars, i);
        // The first four decoded characters serve as a repeating mask and are left out of the
        // output, so the loop starts at index 4.
        decoderState.index = 4;
        while (true) {
            int index = decoderState.index;
            if (index < decoded.length) {
                int i3 = decoderState.offset = index - 4;
                // Each character from index 4 onward is XORed with decoded[index % 4] and passed
                // to Cancelled.c with offset index - 4; for a 10-character array, index 7 uses
                // decoded[3] and offset 3.
                decoded[index] = ChallengeResult.Cancelled.c(decoded[index] ^ decoded[index % 4], i3, decodeKey);
                // Nothing else in the loop changes index, so this call is what moves decoderState
                // forward and ends the loop.
                InitializeResultKt.a(decoderState, decoderState);
                continue;
            }
            // For a 10-character array, the result is the 6 characters at indexes 4 through 9.
            String result = new String(decoded, 4, decoded.length - 4);
            int i3 = decodeCounter + 91;
            decodeState = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int i4 = 2 / 0;
                    os[0] = result;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            os[0] = result;
            return;
        }
    }

    private static boolean isValidExtension(MessageExtension messageExtension) {
        // normalizeMetaState(0) returns 0, so i is 1.
        int i = 1 - KeyEvent.normalizeMetaState(0);
        Object[] os = new Object[1];
        decodeString("", i, os);
        // The first check compares a decoded string with the value MessageExtension.dispatch
        // returns for this extension.
        boolean equals = ((String) os[0]).intern()
                .equals((String) MessageExtension.dispatch(new Object[]{messageExtension}, 500102484, -500102484, System.identityHashCode(messageExtension)));
        // lastIndexOf finds nothing in an empty string and returns -1, so i1 is 1.
        int i1 = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] os1 = new Object[1];
        decodeString("", i1, os1);
        // The second check compares another decoded string with the extension's name.
        boolean equals2 = ((String) os1[0]).intern().equals(messageExtension.getName());
        int typeAccepted;
        l1: {
            // A null type counts as accepted, while a non-null type must appear in supportedTypes.
            if ((messageExtension.getType() != null ? 99 : 60) != 60) {
                int i3 = flowCounter + 111;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                if (!supportedTypes.contains(messageExtension.getType())) {
                    typeAccepted = 0;
                    break l1;
                }
            }
            int i3 = flowCounter + 125;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            typeAccepted = 1;
        }
        // The method returns true only when all three checks pass; any single mismatch falls
        // through to false.
        if ((equals ? 66 : 24) != 24) {
            int i3 = flowState;
            int i4 = i3 + 93;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            if ((equals2 ? 31 : 20) == 31 && typeAccepted != 0) {
                i3 += 57;
                flowCounter = i3 % 128;
                int i6 = i3 % 2;
                return true;
            }
        }
        return false;
    }

    static void initDecodeKey() {
        // The static initializer calls this before supportedTypes is decoded, because decodeString
        // reads the key.
        decodeKey = 9076025001442236948L;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise obj must be exactly OutOfBandChallenge, match
        // the base class's equals and match all four strings.
        if ((this == obj ? 1 : 0) != 1) {
            if (obj != null) {
                int i = flowCounter + 19;
                flowState = i % 128;
                if (i % 2 == 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                Class c = obj.getClass();
                if (OutOfBandChallenge.class == c) {
                    if (!super.equals(obj)) {
                        return false;
                    }
                    OutOfBandChallenge outOfBandChallenge = (OutOfBandChallenge) obj;
                    // Objects.equals treats two nulls as equal, so absent optional fields compare
                    // as equal.
                    if (!Objects.equals(this.challengeAddInfo, outOfBandChallenge.challengeAddInfo)) {
                        return false;
                    }
                    if (!Objects.equals(this.oobAppLabel, outOfBandChallenge.oobAppLabel)) {
                        int i1 = flowState + 75;
                        flowCounter = i1 % 128;
                        int i2 = i1 % 2;
                        return false;
                    }
                    if ((!Objects.equals(this.oobAppUrl, outOfBandChallenge.oobAppUrl) ? 70 : 71) != 71) {
                        int i1 = flowCounter + 81;
                        flowState = i1 % 128;
                        int i2 = i1 % 2;
                        return false;
                    }
                    return Objects.equals(this.oobContinueLabel, outOfBandChallenge.oobContinueLabel);
                }
            }
            return false;
        }
        int i = flowState + 73;
        flowCounter = i % 128;
        int i1 = i % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = flowCounter + 125;
        flowState = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = 0;
        int hashCode;
        int hashCode2;
        if ((i1 == 0 ? 0 : 1) != 0) {
            hashCode = super.hashCode() * 31;
            if (this.challengeAddInfo != null) {
                hashCode2 = this.challengeAddInfo.hashCode();
            } else {
                hashCode2 = 0;
            }
        } else {
            hashCode = super.hashCode() % 53;
            if ((this.challengeAddInfo != null ? 0 : i2) == 0) {
                hashCode2 = this.challengeAddInfo.hashCode();
            } else {
                hashCode2 = 0;
            }
        }
        // Each field adds its hash, or 0 when null, and the sum is multiplied by 31 before the
        // next field is added, using the same four fields that equals compares.
        int i4 = (hashCode + hashCode2) * 31;
        String str = this.oobAppLabel;
        int hashCode3;
        if ((str != null ? 84 : 78) != 78) {
            int i6 = flowCounter + 97;
            flowState = i6 % 128;
            int i7 = i6 % 2;
            hashCode3 = str.hashCode();
        } else {
            hashCode3 = 0;
        }
        int i5 = (i4 + hashCode3) * 31;
        String str2 = this.oobAppUrl;
        int hashCode4;
        if (str2 != null) {
            int i7 = flowCounter + 81;
            flowState = i7 % 128;
            if (i7 % 2 == 0) {
                str2.hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            hashCode4 = str2.hashCode();
        } else {
            hashCode4 = 0;
        }
        int i6 = (i5 + hashCode4) * 31;
        String str3 = this.oobContinueLabel;
        // With hashCode 31 and all fields null, i4 is 961, i5 is 29791, i6 is 923521, and the
        // result is 923521.
        int i7 = i6 + (str3 != null ? str3.hashCode() : i3);
        int i8 = flowState + 63;
        flowCounter = i8 % 128;
        int i9 = i8 % 2;
        return i7;
    }
}
