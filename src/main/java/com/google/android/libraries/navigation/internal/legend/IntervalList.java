/*
 * Defines a message type whose only data is a list of Interval messages, plus its Builder. Each
 * new instance starts with its list pointing at the same cx_2.a object until the field is
 * replaced. The static block creates and registers the default instance that both Builder and the
 * lazily made parser start from. Method a also keeps an initialization byte starting at 2, which
 * code 2 sets to 1 or 0 depending on whether its argument is null.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class IntervalList extends ap_2<IntervalList, IntervalList.Builder> implements
        cl_2 {
    public static final IntervalList DEFAULT_INSTANCE;
    private static volatile ct_2<IntervalList> parser;
    /**
     * The double cast goes through the raw bk_2 type so the shared cx_2.a can be assigned to the
     * Interval-typed field; the cast is unchecked.
     */
    public bk_2<Interval> items = (bk_2<Interval>) (bk_2) cx_2.a;
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends ap_2.b_2<IntervalList, Builder> implements cl_2 {
        Builder() {
            super(IntervalList.DEFAULT_INSTANCE);
        }
    }

    private IntervalList() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Interval.class is the only non-string entry, matching the element type of the
                // list.
                Object[] objArr = {"", Interval.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new IntervalList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read into a local and the re-check under the class lock ensure one
                // parser is created and then reused by every caller.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (IntervalList.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<IntervalList>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        IntervalList intervalList = new IntervalList();
        DEFAULT_INSTANCE = intervalList;
        ap_2.a(IntervalList.class, intervalList);
    }
}
