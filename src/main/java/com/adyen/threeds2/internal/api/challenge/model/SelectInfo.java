/*
 * Holds one selectable option of a challenge screen as a name and value pair, built either from
 * one JSON entry or from an Android Parcel. parseAll hands a JSON object to parseList, which reads
 * the array stored under the challenge select-info field and builds one instance per element
 * through the JSON constructor. The Parcelable.Creator sends createFromParcel and newArray through
 * a keyed dispatch that ends in either the Parcel constructor or an array allocation.
 * writeToParcel and the Parcel constructor must keep the same field order. Two static counters,
 * flowState and flowCounter, are shared by every instance; the accessors, equals, hashCode, clear,
 * writeToParcel, describeContents and parseList all rewrite them.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SelectInfo implements Parcelable {
    /**
     * Static, so shared by all instances and threads. Every write is reduced modulo 128, and
     * because Java's remainder keeps the dividend's sign the value stays between -127 and 127. It
     * steers only parity checks and is never copied into name or value.
     */
    private static int flowState;
    /**
     * The Android framework uses this to rebuild instances and arrays from a Parcel. It is
     * assigned in the static initializer, before challengeSelectInfo.
     */
    public static final Parcelable.Creator<SelectInfo> CREATOR;
    /**
     * Field tag passed to the lookup of the options array and to the conversion of each array
     * element into a JSON object.
     */
    private static final MessageField challengeSelectInfo;
    /**
     * Companion counter to flowState. It starts at 1 and is rewritten with the same modulo-128
     * reduction.
     */
    private static int flowCounter;
    /**
     * Option name. It comes from the entry's key when parsed from JSON, or from the first string
     * read from a Parcel. clear resets it to null.
     */
    private String name;
    /**
     * Option value. It is the string stored under the name's key, or the second string read from a
     * Parcel.
     */
    private String value;

    static {
        flowCounter = 1;
        CREATOR = new Parcelable.Creator() {
            // The creator keeps its own pair of counters, separate from SelectInfo's flowState and
            // flowCounter.
            private static int creatorState;
            private static int creatorCounter = 1;

            // Routes to the creator operations by a selector computed from the three keys.
            public static Object dispatch(Object[] args, int i, int i1, int i2) {
                int i3 = ~i;
                int i4 = ~i1;
                int i5 = ~(i | i2);
                // Only the results 1, 2 and 3 pick specific branches, and any other selector falls
                // through to newArrayImpl. So a caller's key triple decides which operation runs
                // and therefore what shape args must have.
                int i6 = i * 881 + i1 * 881 + (~(i4 | i2) | (~(i3 | i4) | ~(i3 | i2))) * -880
                        + (i1 | ~(i3 | ~i2) | i5) * -880 + i5 * 880;
                Object result;
                if (i6 != 1) {
                    if (i6 != 2) {
                        result = i6 != 3 ? newArrayImpl(args) : createFromParcelImpl(args);
                    } else {
                        // This branch expects args as {creator, count}, the shape newArray passes.
                        // It re-dispatches with a one-element {count} array, which is the shape
                        // newArrayImpl reads.
                        Parcelable.Creator creator = (Parcelable.Creator) args[0];
                        int intValue = ((Number) args[1]).intValue();
                        int i7 = creatorState + 59;
                        creatorCounter = i7 % 128;
                        int i8 = i7 % 2;
                        result = (SelectInfo[]) dispatch(new Object[]{intValue}, 2051329335, -2051329335, intValue);
                        int counter = creatorCounter;
                        int i9 = counter & 0x61;
                        int i10 = -(-(counter ^ 0x61 | i9));
                        int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                        creatorState = i11 % 128;
                        int i12 = i11 % 2;
                    }
                } else {
                    // Selector 1 expects args as {creator, parcel}, the shape createFromParcel
                    // passes.
                    result = createViaDispatch(args);
                }
                return result;
            }

            private static Object newArrayImpl(Object[] args) {
                // The requested length comes from args[0].
                int intValue = ((Number) args[0]).intValue();
                int i = creatorState;
                int i1 = (i ^ 0x1f | i & 0x1f) << 1;
                int i2 = -(~i & 0x1f | i & ~0x1f);
                int i3 = (i1 & i2) + (i2 | i1);
                int i4 = i3 % 128;
                creatorCounter = i4;
                int i5 = i3 % 2 == 0 ? 10 : 71;
                // Every slot of the new array starts as null. A negative length makes this
                // allocation throw NegativeArraySizeException.
                SelectInfo[] infos = new SelectInfo[intValue];
                if (i5 == 71) {
                    int i6 = (i4 ^ 9) + ((i4 & 9) << 1);
                    creatorState = i6 % 128;
                    int i7 = i6 % 2;
                    return infos;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Typed shortcut that dispatches straight to array allocation with a one-element
            // {count} array, without going through a Creator instance.
            private static SelectInfo[] newArrayDirect(int i) {
                return (SelectInfo[]) dispatch(new Object[]{i}, 2051329335, -2051329335, i);
            }

            private static Object createFromParcelImpl(Object[] args) {
                // args[0] must be the Parcel. The field reading itself happens in the Parcel
                // constructor, which reads name and then value.
                Parcel parcel = (Parcel) args[0];
                SelectInfo info = new SelectInfo(parcel);
                int i = creatorState;
                int i1 = ((i ^ 0x13 | i & 0x13) << 1) - ~-(~i & 0x13 | i & ~0x13) - 1;
                creatorCounter = i1 % 128;
                if ((i1 % 2 != 0 ? 1 : 0) != 0) {
                    return info;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            private static Object createViaDispatch(Object[] args) {
                // Unpacks {creator, parcel} and re-dispatches with only the parcel, the
                // one-element shape createFromParcelImpl reads. The current time is passed as the
                // fourth key.
                Parcelable.Creator creator = (Parcelable.Creator) args[0];
                Parcel parcel = (Parcel) args[1];
                int i = creatorState;
                int i1 = (i & 0x51) + (i | 0x51);
                creatorCounter = i1 % 128;
                if ((i1 % 2 == 0 ? 1 : 0) == 0) {
                    SelectInfo info = (SelectInfo) dispatch(new Object[]{parcel}, 567242980, -567242977,
                            (int) System.currentTimeMillis());
                    int i2 = creatorState;
                    int i3 = ((i2 | 0x3f) << 1) - (i2 ^ 0x3f);
                    creatorCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return info;
                }
                SelectInfo info = (SelectInfo) dispatch(new Object[]{parcel}, 567242980, -567242977,
                        (int) System.currentTimeMillis());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Typed shortcut that dispatches directly to parcel reading and casts the result back
            // to SelectInfo.
            private static SelectInfo createDirect(Parcel parcel) {
                return (SelectInfo) dispatch(new Object[]{parcel}, 567242980, -567242977,
                        (int) System.currentTimeMillis());
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                // Passes itself and the parcel, with its identity hash as the fourth key. The raw
                // Creator signature lets the result be returned as a plain Object.
                return dispatch(new Object[]{this, parcel}, 962520646, -962520645,
                        System.identityHashCode(this));
            }

            @Override
            public final Object[] newArray(int i) {
                // Boxes the length into the argument array and casts the dispatch result back to
                // an array.
                return (Object[]) dispatch(new Object[]{this, i}, 1340548048, -1340548046, i);
            }
        };
        // Static initialization completes before parseAll or any constructor can run, so the tag
        // is set before any JSON parsing.
        challengeSelectInfo = MessageField.CHALLENGE_SELECT_INFO;
        int state = SelectInfo.flowState;
        // Adds 61 to flowState, because (a|b)<<1 minus (a^b) equals a+b. Example from the starting
        // value 0: 124 minus 62, then minus 1, gives 61.
        int i = ((state | 0x3e) << 1) - (state ^ 0x3e) + 0 - 1;
        flowCounter = i % 128;
        int i1 = i % 2;
    }

    // The entry is a single-key object: the key is the option name, its string the option value.
    private SelectInfo(JsonElement element) throws ThreeDS2ChallengeException {
        // A non-JSON-object element surfaces as an exception from getOrThrow. An object with no
        // keys makes iterator().next() throw NoSuchElementException. With several keys, only the
        // first key the iterator returns is used.
        JsonObject jsonObject = (JsonObject) JsonObjectExtensionsKt.asJsonObject(element, challengeSelectInfo).getOrThrow();
        // name is assigned inside the argument list, so the same key is both stored and used for
        // the lookup. A failed string lookup throws instead of leaving value unset.
        value = (String) JsonObjectExtensionsKt.getString(jsonObject,
                name = (String) jsonObject.keySet().iterator().next()).getOrThrow();
    }

    /**
     * Walks the array in index order and returns a list with one instance per element, so an empty
     * array yields an empty list. args[0] must be the JsonObject that contains the array.
     */
    public static Object parseList(Object[] args, int i, int i1, int i2) {
        try {
            int i3 = 0;
            // The options array is looked up under challengeSelectInfo. A missing or wrongly typed
            // entry surfaces from getOrThrow.
            JsonArray array = (JsonArray) JsonObjectExtensionsKt.getJsonArray((JsonObject) args[0], challengeSelectInfo).getOrThrow();
            List list = new ArrayList<>();
            int state = SelectInfo.flowState;
            int i4 = (state & 0x48) + (state | 0x48) - 1;
            flowCounter = i4 % 128;
            while (true) {
                int i5 = i4 % 2;
                if (i3 >= array.size()) {
                    break;
                }
                JsonElement element = array.get(i3);
                // If one malformed element throws, the exception leaves the method and the
                // partially filled list is discarded.
                list.add(new SelectInfo(element));
                // These steps advance the index by exactly one. From 0: ~(0 ^ 0x3f) is -64, the
                // shifted high bits add 0, and adding 0x41 (65) gives 1. From 64 the two parts are
                // -128 and 128, giving 65.
                int i6 = i3 & 0x3f | ~i3 & ~0x3f;
                int i7 = (i3 & ~0x3f) << 1;
                int i8 = (i6 & i7) + (i7 | i6);
                i3 = (i8 ^ 0x41) - ~-(-((i8 & 0x41) << 1)) - 1;
                int i9 = flowCounter + 106;
                i4 = ((i9 | 0xffffffff) << 1) - ~i9;
                SelectInfo.flowState = i4 % 128;
            }
            int i5 = SelectInfo.flowState + 27;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            return list;
        } catch (Throwable e) {
            // Every failure, including the checked ThreeDS2ChallengeException from the JSON
            // helpers, is rethrown as the same exception object. The throw keyword never completes
            // because sneakyThrow throws first.
            throw sneakyThrow(e);
        }
    }

    /**
     * Drops both strings, so a later getName, getValue or writeToParcel sees null for each.
     */
    public final void clear() {
        int counter = SelectInfo.flowCounter;
        // Equals counter + 0x11, by the same (a|b)<<1 minus (a^b) identity used elsewhere.
        int i = ((counter | 0x11) << 1) - (counter ^ 0x11);
        flowState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            name = null;
            value = null;
        } else {
            name = null;
            value = null;
            try {
                int i1 = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 115;
        flowState = counter % 128;
        int i1 = counter % 2;
    }

    /**
     * Same instance returns true. Null, or any class other than exactly SelectInfo, returns false,
     * so subclasses never compare equal. Otherwise name and value are compared with
     * Objects.equals, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        int state = SelectInfo.flowState;
        int i = state & 3;
        int i1 = (state ^ 3 | i) << 1;
        int i2 = -((state | 3) & ~i);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        int i4 = i3 % 128;
        SelectInfo.flowCounter = i4;
        if ((i3 % 2 == 0 ? 55 : 33) == 33) {
            if ((this == o ? 93 : 85) != 85) {
                int i5 = i4 & 0x7d;
                int i6 = i5 + (i4 ^ 0x7d | i5);
                SelectInfo.flowState = i6 % 128;
                int i7 = i6 % 2;
                return true;
            }
            int i5 = 59;
            if ((o != null ? 77 : 67) == 77) {
                int i6 = (i4 & 0x1e) + (i4 | 0x1e);
                int i7 = ~i6 + ((i6 & ~0) << 1);
                SelectInfo.flowState = i7 % 128;
                if ((i7 % 2 != 0 ? 39 : 24) != 24) {
                    o.getClass();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                Class otherClass = o.getClass();
                // An exact class match rather than instanceof keeps the comparison symmetric
                // between the two operands.
                if ((SelectInfo.class != otherClass ? 0 : 1) != 0) {
                    SelectInfo other = (SelectInfo) o;
                    // Names are compared first, and a mismatch returns false without reading the
                    // values.
                    if ((!Objects.equals(name, other.name) ? 65 : 59) != 59) {
                        int currentState = SelectInfo.flowState;
                        int i8 = ((currentState | 0x10) << 1) - (currentState ^ 0x10);
                        int i9 = (i8 & ~0) + (i8 | 0xffffffff);
                        SelectInfo.flowCounter = i9 % 128;
                        int i10 = i9 % 2;
                        return false;
                    }
                    // Once the names match, the value comparison alone decides the result.
                    boolean equals = Objects.equals(value, other.value);
                    int counter = SelectInfo.flowCounter;
                    int i8 = counter & 0x65;
                    int i9 = counter ^ 0x65 | i8;
                    int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                    SelectInfo.flowState = i10 % 128;
                    if ((i10 % 2 != 0 ? 67 : 42) != 67) {
                        return equals;
                    }
                    try {
                        int i11 = 54 / 0;
                        return equals;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int i6 = SelectInfo.flowState + 19;
            SelectInfo.flowCounter = i6 % 128;
            if ((i6 % 2 == 0 ? 4 : i5) != 4) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starts from the name's hash, or 0 when name is null, and multiplies it by 31. It then mixes
     * that with the value's hash (0 for a null value) and this object's identity hash.
     */
    @Override
    public final int hashCode() {
        int state = SelectInfo.flowState;
        int i = ((state | 0x53) << 1) - (state ^ 0x53);
        int i1 = i % 128;
        SelectInfo.flowCounter = i1;
        int hashCode;
        nameHashDone: {
            nameMissing: {
                if ((i % 2 == 0 ? 1 : 0) != 1) {
                    if ((name != null ? 29 : 84) == 84) {
                        break nameMissing;
                    }
                } else {
                    String s = name;
                    int i2;
                    try {
                        int i3 = 29 / 0;
                        i2 = s != null ? 40 : 57;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 57) {
                        break nameMissing;
                    }
                }
                hashCode = name.hashCode();
                int counter = SelectInfo.flowCounter;
                int i2 = counter & 0x67;
                int i3 = -(-(counter ^ 0x67 | i2));
                int i4 = (i2 & i3) + (i3 | i2);
                SelectInfo.flowState = i4 % 128;
                int i5 = i4 % 2;
                break nameHashDone;
            }
            int i2 = (i1 ^ 0x2d | i1 & 0x2d) << 1;
            int i3 = -(~i1 & 0x2d | i1 & ~0x2d);
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            SelectInfo.flowState = i4 % 128;
            int i5 = i4 % 2;
            hashCode = 0;
        }
        // Example: for name "a" the string hash is 97, so i2 becomes 3007.
        int i2 = hashCode * 31;
        String value = this.value;
        int hashCode1;
        if ((value != null ? 1 : 0) != 0) {
            int i3 = SelectInfo.flowState + 47;
            SelectInfo.flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // A null value skips this call and contributes 0, so a cleared instance hashes from
            // zeros for both strings.
            hashCode1 = value.hashCode();
            int counter = SelectInfo.flowCounter;
            int i5 = counter & 0x4d;
            int i6 = -(-(counter | 0x4d));
            int i7 = (i5 & i6) + (i6 | i5);
            SelectInfo.flowState = i7 % 128;
            int i8 = i7 % 2;
        } else {
            int currentState = SelectInfo.flowState;
            int i3 = currentState & 0x31;
            int i4 = currentState | 0x31;
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            SelectInfo.flowCounter = i5 % 128;
            int i6 = i5 % 2;
            hashCode1 = 0;
        }
        // Mixed-boolean arithmetic combining the two string hashes.
        int identityHashCode = System.identityHashCode(this);
        // Every step below uses ANDs, ORs, XORs, complements and multiplications by fixed factors.
        // Overflow wraps silently in 32-bit int arithmetic and never throws.
        int i3 = hashCode1 * -813;
        int i4 = -~(i2 * 408);
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        int i6 = (i5 & ~0) + (i5 | 0xffffffff);
        int i7 = ~i2;
        int i8 = i2 & 0 | (i2 & 0 | i7 & ~0) & ~0;
        int i9 = i8 & hashCode1 | i8 ^ hashCode1;
        int i10 = i9 & 0;
        int i11 = (~i9 & ~0 | i9 & 0) & ~0;
        int i12 = i11 & i10 | i10 ^ i11;
        int i13 = hashCode1 & identityHashCode;
        int i14 = hashCode1 ^ identityHashCode | i13;
        int i15 = ~i14 & ~0 | i14 & 0;
        int i16 = i12 & i15;
        int i17 = (i12 | i15) & ~i16;
        int i18 = (i17 & i16 | i17 ^ i16) * -814;
        int i19 = i6 & i18;
        int i20 = -(-(i6 ^ i18 | i19));
        int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
        int i22 = i2 & ~0;
        int i23 = (i22 | i7) & ~i22;
        int i24 = identityHashCode & 0;
        int i25 = ~(identityHashCode & ~0) & (identityHashCode | 0xffffffff) & ~0;
        int i26 = i24 & i25 | i24 ^ i25;
        int i27 = i23 & i26;
        int i28 = (i23 | i26) & ~i27;
        int i29 = i28 & i27 | i28 ^ i27;
        int i30 = i29 & 0;
        int i31 = (i29 | 0xffffffff) & ~(i29 & ~0) & ~0;
        int i32 = i31 & i30 | i30 ^ i31;
        int i33 = hashCode1 & ~0;
        int i34 = ~hashCode1;
        int i35 = i34 | i33;
        int i36 = ~(i33 & ~0) & (i33 | 0xffffffff) & i35;
        int i37 = i7 & i36 | ~i36 & i2;
        int i38 = i36 & i2;
        int i39 = i37 & i38 | i37 ^ i38;
        int i40 = i39 & ~0;
        int i41 = (~i39 | i40) & (i40 & 0 | ~i40 & ~0);
        int i42 = i32 & i41 | i32 ^ i41;
        int i43 = ~identityHashCode;
        int i44 = hashCode1 & i43 | i34 & identityHashCode;
        int i45 = i13 & i44 | i44 ^ i13;
        int i46 = i45 & ~0;
        int i47 = (~i45 | i46) & (~(i46 & ~0) & (i46 | 0xffffffff));
        int i48 = ~i47 & i42 | ~i42 & i47;
        int i49 = i42 & i47;
        int i50 = -(-((i49 & i48 | i48 ^ i49) * 407));
        int i51 = i21 - ~-(~i50 & ~0 | i50 & 0) - 1 - 0 - 1;
        int i52 = hashCode1 & 0;
        int i53 = ~i33;
        int i54 = (hashCode1 | 0xffffffff) & i53 & ~0;
        int i55 = i54 & i52 | i52 ^ i54 | i2;
        int i56 = i55 & ~0;
        int i57 = (~i55 | i56) & (i56 & 0 | ~i56 & ~0);
        int i58 = (0 & i33 | i53 & ~0) & i35;
        int i59 = i58 & identityHashCode | (i58 & i43 | ~i58 & identityHashCode);
        int i60 = i59 & ~0;
        int i61 = (~i59 | i60) & (~(i60 & ~0) & (i60 | 0xffffffff));
        int i62 = i57 & i61 | i57 ^ i61;
        int i63 = i2 & identityHashCode | i2 ^ identityHashCode;
        int i64 = i63 & 0;
        int i65 = (~i63 & ~0 | i63 & 0) & ~0;
        int i66 = i65 & i64 | i64 ^ i65;
        int i67 = ~i66 & i62 | ~i62 & i66;
        int i68 = i66 & i62;
        int i69 = (i68 & i67 | i67 ^ i68) * 407;
        int i70 = ~i69 & i51 | ~i51 & i69;
        int i71 = -(-((i69 & i51) << 1));
        int i72 = ((i70 | i71) << 1) - (i71 ^ i70);
        int currentState = SelectInfo.flowState;
        int i73 = currentState & 0x71;
        int i74 = -(-(currentState | 0x71));
        int i75 = ((i73 | i74) << 1) - (i74 ^ i73);
        SelectInfo.flowCounter = i75 % 128;
        if ((i75 % 2 == 0 ? 92 : 21) == 21) {
            return i72;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes name and then value, the exact order the Parcel constructor reads them back.
     * writeString accepts null, and readString returns it as null.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int i1 = flowCounter + 33;
        flowState = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            parcel.writeString(this.name);
            parcel.writeString(this.value);
            return;
        }
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them. Swapping either side would
     * exchange name and value after a round trip.
     */
    protected SelectInfo(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }

    /**
     * Package entry point. It wraps the object in a one-element array, the shape parseList reads,
     * and casts the raw list it returns. Checked exceptions rethrown inside parseList reach
     * callers through this throws clause.
     */
    static List<SelectInfo> parseAll(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        return (List) parseList(new Object[]{jsonObject}, 922979202, -922979202, (int) System.currentTimeMillis());
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors; only two strings are
     * written to the parcel.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        int counter = SelectInfo.flowCounter;
        // Example: with flowCounter at 1, i is 78 and flowState becomes 78. The next step adds 7
        // to the same counter, so flowState ends at 8.
        int i = counter + 78 - 1;
        flowState = i % 128;
        int i1 = i % 2;
        int i2 = counter & 7;
        int i3 = ((counter | 7) & ~i2) - ~-(-(i2 << 1)) - 1;
        flowState = i3 % 128;
        if ((i3 % 2 != 0 ? 77 : 42) != 77) {
            return 0;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stored name unchanged. The arithmetic around it only rewrites flowState from
     * flowCounter.
     */
    public final String getName() {
        int counter = SelectInfo.flowCounter;
        int i = 9 & ~counter | counter & ~9;
        int i1 = (counter & 9) << 1;
        int i2 = (i ^ i1) + ((i & i1) << 1);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.name;
        int i4 = counter & 0x11;
        int i5 = -(-(counter ^ 0x11 | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowState = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    /**
     * Returns the stored value, which is null after clear or when the Parcel held null. The
     * identity-hash arithmetic beforehand feeds only a comparison and never alters the string that
     * is returned.
     */
    public final String getValue() {
        int identityHashCode = System.identityHashCode(this);
        int i = ~identityHashCode;
        int i1 = 0x588c3790 ^ i;
        int i2 = 0x588c3790 & i;
        int i3 = i1 & i2 | i1 ^ i2;
        int i4 = i3 & ~0;
        int i5 = (~i3 | i4) & (~(i4 & ~0) & (i4 | 0xffffffff));
        int i6 = 0x92cbf7f1 ^ i5;
        int i7 = i5 & 0x92cbf7f1;
        int i8 = i7 & i6 | i6 ^ i7;
        int i9 = 0x588c3790 & identityHashCode | 0xa773c86f & i;
        int i10 = 0xa773c86f & identityHashCode;
        int i11 = i10 & i9 | i9 ^ i10;
        int i12 = (i11 | 0xffffffff) & ~(i11 & ~0);
        int i13 = i8 & i12;
        int i14 = (i12 | i8) & ~i13;
        int i15 = -(-((i14 & i13 | i14 ^ i13) * -564));
        int i16 = 1;
        int i17 = (0x691ba631 ^ i15) - ~((i15 & 0x691ba631) << 1) - 1;
        int i18 = 0xb7fbffff | identityHashCode;
        int i19 = i18 & 0;
        int i20 = (~i18 & ~0 | i18 & 0) & ~0;
        int i21 = (i20 & i19 | i19 ^ i20) * 1128;
        int i22 = (i17 ^ i21 | i17 & i21) << 1;
        int i23 = -(i21 & ~i17 | ~i21 & i17);
        int i24 = ((i22 | i23) << 1) - (i23 ^ i22);
        int i25 = identityHashCode & ~0;
        int i26 = (i25 | i) & (i25 & 0 | ~i25 & ~0);
        int i27 = 0x92cbf7f1 & i26;
        int i28 = (i26 | 0x92cbf7f1) & ~i27;
        int i29 = i28 & i27 | i28 ^ i27;
        int i30 = i29 & 0;
        int i31 = (i29 | 0xffffffff) & ~(i29 & ~0) & ~0;
        int i32 = i31 & i30 | i30 ^ i31;
        int i33 = i32 & 0x10883790;
        int i34 = (i32 | 0x10883790) & ~i33;
        int i35 = (i34 & i33 | i34 ^ i33) * 564;
        int i36 = i24 & i35;
        int i37 = i36 + (i35 ^ i24 | i36);
        int identityHashCode1 = System.identityHashCode(this);
        int i38 = identityHashCode1 & 0;
        int i39 = ~(identityHashCode1 & ~0) & (identityHashCode1 | 0xffffffff) & ~0;
        int i40 = i38 & i39 | i38 ^ i39;
        int i41 = i40 & 0x93e132b0 | 0x93e132b0 ^ i40;
        int i42 = ~i41 & ~0 | i41 & 0;
        int i43 = (i42 & 0x2406884a | i42 ^ 0x2406884a) * -245;
        int i44 = 0x1bf51f26 & i43;
        int i45 = -(-(0x1bf51f26 ^ i43 | i44));
        int i46 = (i44 & i45) + (i45 | i44);
        int i47 = 0x93e132b0 & identityHashCode1;
        int i48 = ~i47 & (0x93e132b0 | identityHashCode1);
        int i49 = i47 & i48 | i48 ^ i47;
        int i50 = i49 & ~0;
        int i51 = -~(((~i49 | i50) & (i50 & 0 | ~i50 & ~0)) * -245);
        int i52 = (i46 & i51) + (i51 | i46) - 0 - 1;
        int i53 = 0x93e132b0 & identityHashCode1;
        int i54 = (identityHashCode1 | 0x93e132b0) & ~i53 | i53;
        int i55 = (i54 | 0xffffffff) & ~(i54 & ~0);
        int i56 = 0x49384785 & i55;
        int i57 = (i55 | 0x49384785) & ~i56;
        int i58 = (i57 & i56 | i57 ^ i56) * 245;
        int i59 = (i52 ^ i58 | i52 & i58) << 1;
        int i60 = -(i58 & ~i52 | ~i58 & i52);
        int i61 = i37 <= ((i59 | i60) << 1) - (i60 ^ i59) ? 0 : i16;
        String value = this.value;
        if (i61 == 0) {
            try {
                int i62 = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // flowCounter plus 23, reduced modulo 128, becomes the new flowState, as in the other
        // accessors.
        int i62 = flowCounter + 23;
        flowState = i62 % 128;
        if ((i62 % 2 != 0 ? 11 : 91) != 91) {
            try {
                int i63 = 44 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original exception object propagates
        // with its own type. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e) in expression position.
        throw (T) thrown;
    }
}
