/*
 * Validates the raw DeviceParameterResult a subclass supplies and maps it to a checked result
 * through get(). A string success goes to checkString and a string-list success goes to checkList.
 * Each of those hands its argument to dispatch, which picks checkStringValue or checkListValue
 * from an integer expression. Both checks return a Failure with reason NULL_OR_BLANK when nothing
 * non-blank remains, and any throwable in get() becomes a Failure with reason
 * UNSUPPORTED_OR_DEPRECATED. The static hint and state fields are shared by every call; the
 * arithmetic steps rewrite them, and their parity picks some branches.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class DeviceParameter {
    /**
     * Shared across all instances and calls; every store is a value taken modulo 128, so it stays
     * between -127 and 127.
     */
    private static int hint = 0;
    private static int state = 1;

    /**
     * Supplies the unchecked result; get() calls it inside its try, so anything thrown here is
     * turned into a failure there.
     */
    @NotNull
    protected abstract DeviceParameterResult getDeviceParameterResult();

    // Routes to the string check or the list check depending on the selector values.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        // The selector is a sum of scaled bitwise terms of first, second and seed; when it equals
        // 1 the string check runs, otherwise the list check, and the result comes back as Object
        // for the caller to cast.
        return first * -501 + second * 503 + (~(second | first) | ~(notSecond | seed)) * -502 + ~(~seed | notSecond | first) * -502 + (~(~first | seed) | notSecond) * 502
                != 1 ? checkListValue(args) : checkStringValue(args);
    }

    /**
     * Wraps the string in a one-element array because both checks read args[0], and passes the low
     * 32 bits of the current time as seed.
     */
    private static DeviceParameterResult checkString(String str) {
        return (DeviceParameterResult) dispatch(new Object[]{str}, 1358926605, -1358926604,
                (int) System.currentTimeMillis());
    }

    /**
     * Same wrapping as checkString, but with the list and its own fixed pair of selector values.
     */
    private static DeviceParameterResult checkList(List<? extends String> list) {
        return (DeviceParameterResult) dispatch(new Object[]{list}, -169547286, 169547286,
                (int) System.currentTimeMillis());
    }

    // Keeps the non-blank entries; fails when none are left.
    private static Object checkListValue(Object[] args) {
        List<?> values = (List<?>) args[0];
        // A fresh list is filled, so the input list is only read and the order of the kept entries
        // is preserved.
        List<String> nonBlank = new ArrayList<>();
        Iterator<?> iterator = values.iterator();
        int i1 = hint + 13 - 1 - 0 - 1;
        state = i1 % 128;
        int i2 = i1 % 2;
        while (iterator.hasNext()) {
            int i5 = hint + 12 - 1;
            state = i5 % 128;
            int i6 = i5 % 2;
            String element = (String) iterator.next();
            boolean keep;
            // isBlank is true for empty text and text of only whitespace, so for example ["a", "
            // ", ""] keeps only "a".
            if (StringsKt.isBlank(element)) {
                int i8 = hint + 104 - 1;
                state = i8 % 128;
                int i9 = i8 % 2;
                keep = false;
            } else {
                int current = state;
                int i8 = (current & 0x21) - ~(current | 0x21) - 1;
                hint = i8 % 128;
                int i9 = i8 % 2;
                int i10 = current + 82 - 1;
                hint = i10 % 128;
                int i11 = i10 % 2;
                keep = true;
            }
            if (keep) {
                int i8 = hint + 115 - 1 - 1;
                state = i8 % 128;
                int i9 = i8 % 2;
                nonBlank.add(element);
                int current = hint;
                int i10 = current & 0x27;
                int i11 = i10 + (current ^ 0x27 | i10);
                state = i11 % 128;
                int i12 = i11 % 2;
            }
        }
        boolean hasValues;
        // An input with no entries, or with only blank ones, sets hasValues false, and the null
        // then carries through listValue, value and unboxed to the failure below.
        if (nonBlank.isEmpty()) {
            int current = state;
            int i6 = current ^ 9;
            int i7 = (current & 9) << 1;
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            hint = i8 % 128;
            int i9 = i8 % 2;
            hasValues = false;
        } else {
            int current = state;
            int i6 = (current & 0x36) + (current | 0x36);
            int i7 = ~i6 + ((i6 & ~0) << 1);
            int i8 = i7 % 128;
            hint = i8;
            int i9 = i7 % 2;
            int i10 = i8 ^ 0x65;
            int i11 = ((i8 & 0x65 | i10) << 1) - i10;
            state = i11 % 128;
            int i12 = i11 % 2;
            hasValues = true;
        }
        List<String> listValue;
        if (!hasValues) {
            int current = state;
            int i7 = ((current | 0x13) << 1) - (current ^ 0x13);
            hint = i7 % 128;
            int i8 = i7 % 2;
            listValue = null;
        } else {
            int current = hint;
            int i7 = current & 0x73;
            int i8 = i7 - ~(current ^ 0x73 | i7) - 1;
            state = i8 % 128;
            int i9 = i8 % 2;
            // constructor_impl yields the plain list, box_impl wraps it as a StringsListValue, and
            // unbox_impl reads the list back.
            listValue = DeviceParameterResult.Success.StringsListValue.constructor_impl(nonBlank);
            int current2 = state;
            int i10 = current2 ^ 0x7b;
            int i11 = ((current2 & 0x7b | i10) << 1) - ~-i10 - 1;
            hint = i11 % 128;
            int i12 = i11 % 2;
        }
        DeviceParameterResult.Success.StringsListValue value;
        if (listValue == null) {
            int current = hint;
            int i8 = ((current | 0x51) << 1) - (current ^ 0x51);
            state = i8 % 128;
            int i9 = i8 % 2;
            value = null;
        } else {
            int current = state;
            int i8 = current & 0x57;
            int i9 = current ^ 0x57 | i8;
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            hint = i10 % 128;
            if (i10 % 2 != 0) {
                DeviceParameterResult.Success.StringsListValue.box_impl(listValue);
                throw null;
            }
            value = DeviceParameterResult.Success.StringsListValue.box_impl(listValue);
            int current2 = state;
            int i11 = (current2 & 0x77) + (current2 | 0x77);
            hint = i11 % 128;
            int i12 = i11 % 2;
        }
        List<String> unboxed;
        if (value != null) {
            int i8 = state + 80 - 0 - 1;
            hint = i8 % 128;
            if (i8 % 2 != 0) {
                value.unbox_impl();
                throw null;
            }
            unboxed = value.unbox_impl();
        } else {
            int i8 = state + 32 - 1;
            hint = i8 % 128;
            int i9 = i8 % 2;
            unboxed = null;
        }
        // A null here comes only from the empty case above, so NULL_OR_BLANK covers both an empty
        // input and one holding only blank entries.
        if (unboxed == null) {
            DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
            int current = state;
            int i8 = current & 0x3b;
            int i9 = ((current | 0x3b) & ~i8) - ~(i8 << 1) - 1;
            hint = i9 % 128;
            int i10 = i9 % 2;
            return failure;
        }
        int current = hint;
        int i8 = ((current | 0x41) << 1) - (current ^ 0x41);
        state = i8 % 128;
        int i9 = i8 % 2;
        // The success wraps the filtered list, not the input, so blank entries never reach the
        // caller.
        DeviceParameterResult.Success.StringsListValue result = DeviceParameterResult.Success.StringsListValue.box_impl(unboxed);
        int current2 = hint;
        int i10 = (current2 ^ 0x43) - ~((current2 & 0x43) << 1) - 1;
        state = i10 % 128;
        if (i10 % 2 != 0) {
            return result;
        }
        throw null;
    }

    // Accepts the string only when it is not blank.
    private static Object checkStringValue(Object[] args) {
        String value = (String) args[0];
        int current = state;
        int i1 = (current & 0x11) + (current | 0x11);
        hint = i1 % 128;
        // True for empty or whitespace-only text such as "   ", and false for "abc".
        boolean blank;
        if (i1 % 2 == 0) {
            blank = StringsKt.isBlank(value);
        } else {
            blank = StringsKt.isBlank(value);
            int i4 = 40 / 0;
        }
        boolean notBlank;
        if (!blank) {
            int h = hint;
            int i3 = (h ^ 0x6f) + ((h & 0x6f) << 1);
            state = i3 % 128;
            int i4 = i3 % 2;
            notBlank = true;
        } else {
            int c = state;
            int i3 = (c | 0x51) << 1;
            int i4 = -(~c & 0x51 | c & ~0x51);
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            hint = i5 % 128;
            int i6 = i5 % 2;
            notBlank = false;
        }
        if (notBlank) {
            int h = hint;
            int i3 = (h & 0x45) + (h | 0x45);
            state = i3 % 128;
            if (i3 % 2 != 0) {
                // The success wraps the very string that was checked, unchanged and not trimmed.
                DeviceParameterResult.Success.StringValue result = DeviceParameterResult.Success.StringValue.box_impl(value);
                int i4 = state + 6;
                int i5 = ~i4 + ((i4 & ~0) << 1);
                hint = i5 % 128;
                int i6 = i5 % 2;
                return result;
            }
            DeviceParameterResult.Success.StringValue.box_impl(value);
            throw null;
        }
        // Reached only when blank is true, for example for "" or "\t".
        DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
        int c = state;
        int i3 = c | 0xd;
        int i4 = i3 << 1;
        int i5 = -(~(c & 0xd) & i3);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        hint = i6 % 128;
        int i7 = i6 % 2;
        return failure;
    }

    /**
     * String and string-list successes are re-checked and replaced by the check's result. Any
     * other result, such as a Failure the subclass already built, is returned as is.
     */
    @NotNull
    public final DeviceParameterResult get() {
        DeviceParameterResult deviceParameterResult;
        int i = hint;
        int i1 = i & 0x2d;
        int i2 = ((i | 0x2d) & ~i1) - ~-(-(i1 << 1)) - 1;
        state = i2 % 128;
        int i3 = i2 % 2;
        // The try covers the subclass call as well as the checks, so an exception from
        // getDeviceParameterResult becomes a failure instead of propagating.
        try {
            if (i3 == 0) {
                boolean isString = getDeviceParameterResult() instanceof DeviceParameterResult.Success.StringValue;
                throw null;
            }
            deviceParameterResult = getDeviceParameterResult();
            if (deviceParameterResult instanceof DeviceParameterResult.Success.StringValue) {
                int h = hint;
                int i4 = (h ^ 0x6e) + ((h & 0x6e) << 1);
                int i5 = (i4 & ~0) + (i4 | 0xffffffff);
                state = i5 % 128;
                int i6 = i5 % 2;
                if (i6 == 0) {
                    DeviceParameterResult result = checkString(((DeviceParameterResult.Success.StringValue) deviceParameterResult).unbox_impl());
                    throw null;
                }
                // The string is unwrapped before the check, and the check's result replaces the
                // subclass's result in deviceParameterResult.
                deviceParameterResult = checkString(((DeviceParameterResult.Success.StringValue) deviceParameterResult).unbox_impl());
                int h2 = hint;
                int i7 = (h2 & 8) + (h2 | 8);
                int i8 = ~i7 + ((i7 & ~0) << 1);
                state = i8 % 128;
                int i9 = i8 % 2;
            } else if (deviceParameterResult instanceof DeviceParameterResult.Success.StringsListValue) {
                int i4 = state + 105;
                hint = i4 % 128;
                int i5 = i4 % 2;
                // The list is unwrapped and passed on, and the check's result replaces the
                // subclass's list result.
                deviceParameterResult = checkList(((DeviceParameterResult.Success.StringsListValue) deviceParameterResult).unbox_impl());
                int c = state;
                int i6 = ((c ^ 0x6d | c & 0x6d) << 1) - (~c & 0x6d | c & ~0x6d);
                hint = i6 % 128;
                int i7 = i6 % 2;
            } else {
                int h = hint;
                int i4 = h & 0x13;
                int i5 = i4 - ~-(-(h ^ 0x13 | i4)) - 1;
                state = i5 % 128;
                int i6 = i5 % 2;
            }
        } catch (Throwable th) {
            // Catching Throwable rather than Exception also maps Errors to this failure.
            deviceParameterResult = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED);
            int i4 = hint + 73;
            state = i4 % 128;
            int i5 = i4 % 2;
            return deviceParameterResult;
        }
        int c = state;
        int i4 = (c ^ 0x7b | c & 0x7b) << 1;
        int i5 = -(~c & 0x7b | c & ~0x7b);
        int i6 = (i4 & i5) + (i5 | i4);
        hint = i6 % 128;
        int i7 = i6 % 2;
        int i8 = hint + 73;
        state = i8 % 128;
        int i9 = i8 % 2;
        return deviceParameterResult;
    }
}
