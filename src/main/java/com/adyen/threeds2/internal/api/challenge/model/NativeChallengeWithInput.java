/*
 * Holds a native challenge model whose extra field is a submit-authentication label, read from a
 * JSON message field on construction and carried across Android Parcels. Every instance method
 * except the two constructors, and most CREATOR methods, mix two static ints, counter and
 * lastResult, kept in 0..127 by % 128, and several branch on the parity of the mixed value.
 * CREATOR sends each request through one static dispatch method keyed by the sum of two int
 * arguments.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;

import java.util.Objects;

import kotlinx.serialization.json.JsonObject;

public class NativeChallengeWithInput extends NativeChallenge {
    // Integrity counters mixed on every call; some parities deliberately throw.
    private static int counter = 1;
    private static int lastResult = 0;
    public static final Parcelable.Creator<NativeChallengeWithInput> CREATOR;
    static {
        int i = lastResult;
        // (i ^ 48) + ((i & 48) << 1) equals i + 48, and (x & -1) + (x | -1) equals x - 1, so
        // counter becomes (lastResult + 47) % 128; with lastResult 0 that is 47.
        counter = ((((i ^ 48) + ((i & 48) << 1)) & -1) + (((i ^ 48) + ((i & 48) << 1)) | -1)) % 128;
    }
    private String submitAuthenticationLabel;

    NativeChallengeWithInput(JsonObject object) throws ThreeDS2ChallengeException {
        super(object);
        // The superclass reads the same object first; a failed lookup surfaces through getOrThrow.
        submitAuthenticationLabel = (String) JsonObjectExtensionsKt.getString(object, MessageField.SUBMIT_AUTHENTICATION_LABEL)
                .getOrThrow();
    }

    @Override
    public void clear() {
        int i = counter;
        // (i & 51) + (i | 51) is simply i + 51; with counter 47 this gives 98, which is even, so
        // the first check passes.
        int i1 = (i & 51) + (i | 51);
        lastResult = i1 % 128;
        super.clear();
        // The superclass state is cleared before the label is dropped.
        submitAuthenticationLabel = null;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = counter;
        // The second check uses counter + 87; with counter 47 that is 134, leaving lastResult at
        // 6.
        int i3 = (i2 & 87) + (i2 | 87);
        lastResult = i3 % 128;
        if (i3 % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = lastResult;
        int i2 = (i & 7) + (i | 7);
        int i3 = i2 % 128;
        counter = i3;
        // The identity shortcut returns true before any type or field check.
        if (this == obj) {
            counter = ((i & 79) + (i | 79)) % 128;
            counter = ((i & 72) + (i | 72) - 1) % 128;
            return true;
        }
        if (obj != null) {
            int i4 = (i3 ^ 17) + ((i3 & 17) << 1);
            lastResult = i4 % 128;
            if (i4 % 2 != 0) {
                obj.getClass();
                throw new NullPointerException();
            }
            // Requiring the exact same class means an instance of a subclass never equals one of
            // this class, which keeps equals symmetric.
            if (getClass() == obj.getClass()) {
                if (super.equals(obj)) {
                    NativeChallengeWithInput nativeChallengeWithInput = (NativeChallengeWithInput) obj;
                    // Objects.equals treats two null labels as equal.
                    boolean z = Objects.equals(this.submitAuthenticationLabel, nativeChallengeWithInput.submitAuthenticationLabel);
                    int i5 = lastResult;
                    int i6 = (i5 & 87) + (i5 | 87);
                    counter = i6 % 128;
                    if (i6 % 2 == 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    return z;
                }
                int i5 = lastResult;
                counter = (i5 + 20 - 1) % 128;
                counter = ((i5 ^ 31) + ((i5 & 31) << 1)) % 128;
                return false;
            }
        }
        // A null argument or a different class lands here; false is returned only when lastResult
        // + 33 is odd.
        int i7 = lastResult;
        int i8 = (i7 & 34) + (i7 | 34) - 1;
        counter = i8 % 128;
        if (i8 % 2 != 0) {
            return false;
        }
        throw new NullPointerException();
    }

    @Override
    public int hashCode() {
        int i = counter;
        int i2 = (i & 117) + (i | 117);
        lastResult = i2 % 128;
        int hashCode;
        // The multiplier comes from the parity of counter + 117: with counter 47, 164 is even, so
        // 31 is used.
        if (i2 % 2 == 0) {
            hashCode = super.hashCode() * 31;
        } else {
            hashCode = super.hashCode() * 7;
        }
        int labelHash;
        // A null label contributes 0 to the sum.
        if (this.submitAuthenticationLabel != null) {
            labelHash = this.submitAuthenticationLabel.hashCode();
            int i3 = lastResult;
            counter = ((i3 & 93) + (i3 | 93)) % 128;
        } else {
            int i3 = lastResult;
            counter = ((i3 & 27) + (i3 | 27)) % 128;
            labelHash = 0;
        }
        int result = hashCode + labelHash;
        int i4 = lastResult;
        int i5 = (i4 & 67) + (i4 | 67);
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            return result;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = counter;
        int i3 = (i2 & 119) + (i2 | 119);
        lastResult = i3 % 128;
        if (i3 % 2 == 0) {
            // Superclass fields are written before the label; the Parcel constructor reads them in
            // the same order, so both must change together.
            super.writeToParcel(parcel, i);
            parcel.writeString(this.submitAuthenticationLabel);
            return;
        }
        super.writeToParcel(parcel, i);
        parcel.writeString(this.submitAuthenticationLabel);
        throw new NullPointerException();
    }

    protected NativeChallengeWithInput(Parcel parcel) {
        super(parcel);
        // The label is read after the superclass has consumed its own fields, matching
        // writeToParcel.
        this.submitAuthenticationLabel = parcel.readString();
    }

    @Override
    public int describeContents() {
        int i = counter;
        lastResult = ((i & 23) + (i | 23)) % 128;
        lastResult = ((i & 73) + (i | 73)) % 128;
        // Zero reports no special objects such as file descriptors; only the second lastResult
        // write survives.
        return 0;
    }

    public String getSubmitAuthenticationLabel() {
        int i = counter;
        int i2 = (i & 3) + (i | 3);
        lastResult = i2 % 128;
        // The label is returned only when counter + 3 is even.
        if (i2 % 2 == 0) {
            String str = this.submitAuthenticationLabel;
            lastResult = ((i & 95) + (i | 95)) % 128;
            return str;
        }
        throw new NullPointerException();
    }

    static {
        CREATOR = new Parcelable.Creator() {
            private static int counter = 1;
            private static int lastResult = 0;

            // The first two int arguments sum to the selected operation.
            public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
                // createFromParcel sums to 2 (readInput), which re-dispatches with sum 1
                // (createInput); newArray sums to 3, which re-dispatches with sum 0 (default,
                // createArray). The third argument is never read here.
                switch (i + i2) {
                    case 1:
                        return createInput(objArr);
                    case 2:
                        return readInput(objArr);
                    case 3: {
                        // The size sits at index 1 because newArray passes the creator first; it
                        // is repacked alone at index 0, where createArray looks for it.
                        int intValue = ((Number) objArr[1]).intValue();
                        int i4 = counter;
                        lastResult = ((i4 & 11) + (i4 | 11)) % 128;
                        NativeChallengeWithInput[] nativeChallengeWithInputArr = (NativeChallengeWithInput[]) dispatch(
                                new Object[]{Integer.valueOf(intValue)}, -1427556184, 1427556184, intValue);
                        int i5 = counter;
                        lastResult = ((i5 & 67) + (i5 | 67)) % 128;
                        return nativeChallengeWithInputArr;
                    }
                    default:
                        return createArray(objArr);
                }
            }

            private static Object createInput(Object[] objArr) {
                // Index 0 holds the Parcel because readInput repacks it without the creator.
                Parcel parcel = (Parcel) objArr[0];
                NativeChallengeWithInput nativeChallengeWithInput = new NativeChallengeWithInput(parcel);
                int i = lastResult;
                int i2 = (i & 93) + (i | 93);
                counter = i2 % 128;
                if (i2 % 2 != 0) {
                    return nativeChallengeWithInput;
                }
                throw new NullPointerException();
            }

            // The two keys sum to 0, so this routes to createArray.
            private static NativeChallengeWithInput[] newInputArray(int i) {
                return (NativeChallengeWithInput[]) dispatch(new Object[]{Integer.valueOf(i)}, -1427556184, 1427556184, i);
            }

            private static Object readInput(Object[] objArr) {
                // Index 1 because createFromParcel puts the creator itself at index 0.
                Parcel parcel = (Parcel) objArr[1];
                int i = lastResult;
                int i2 = (i & 93) + (i | 93);
                counter = i2 % 128;
                if (i2 % 2 != 0) {
                    NativeChallengeWithInput nativeChallengeWithInput = (NativeChallengeWithInput) dispatch(new Object[]{parcel},
                            1043560590, -1043560589, (int) System.currentTimeMillis());
                    int i3 = counter;
                    lastResult = ((i3 & 93) + (i3 | 93)) % 128;
                    return nativeChallengeWithInput;
                }
                dispatch(new Object[]{parcel}, 1043560590, -1043560589, (int) System.currentTimeMillis());
                throw new NullPointerException();
            }

            // The two keys sum to 1, so this routes straight to createInput.
            private static NativeChallengeWithInput fromParcel(Parcel parcel) {
                return (NativeChallengeWithInput) dispatch(new Object[]{parcel}, 1043560590, -1043560589,
                        (int) System.currentTimeMillis());
            }

            private static Object createArray(Object[] objArr) {
                int intValue = ((Number) objArr[0]).intValue();
                int i = lastResult;
                int i2 = (i ^ 31) + ((i & 31) << 1);
                int i3 = i2 % 128;
                counter = i3;
                // The array is allocated before the parity check; a negative size makes this
                // allocation throw NegativeArraySizeException.
                NativeChallengeWithInput[] nativeChallengeWithInputArr = new NativeChallengeWithInput[intValue];
                if (i2 % 2 != 0) {
                    lastResult = ((i3 & 69) + (i3 | 69)) % 128;
                    return nativeChallengeWithInputArr;
                }
                throw new NullPointerException();
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                // The identity hash goes into the third argument, which dispatch ignores.
                return dispatch(new Object[]{this, parcel}, 1420179068, -1420179066, System.identityHashCode(this));
            }

            @Override
            public final Object[] newArray(int i) {
                return (Object[]) dispatch(new Object[]{this, Integer.valueOf(i)}, 870525957, -870525954, i);
            }
        };
    }
}
