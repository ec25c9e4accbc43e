/*
 * Defines a message type with seven int fields, two NamedIntMessage fields, a ba_2 list f and a
 * String h that starts empty. Its Builder adds values to f through addAllValues, which calls
 * ensureValuesMutable before touching the list. The rest follows the index switch and default
 * instance used by the other types.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.a_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StrokeOptions extends ap_2<StrokeOptions, StrokeOptions.Builder> implements cl_2 {
    public static final StrokeOptions DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeOptions> parser;
    public int b;
    public int c;
    public int d;
    public int e;
    public int g;
    public int i;
    public int j;
    public NamedIntMessage k;
    public NamedIntMessage l;
    /**
     * Every instance starts with f referring to the single static object as_2.a, shared by all
     * instances, until ensureValuesMutable replaces it.
     */
    public ba_2 f = as_2.a;
    public String h = "";

    private StrokeOptions() {
    }

    public static final class Builder extends ap_2.b_2<StrokeOptions, Builder> implements cl_2 {
        Builder() {
            super(StrokeOptions.DEFAULT_INSTANCE);
        }

        public final Builder addAllValues(Iterable<? extends Integer> iterable) {
            // When this.b.y() is false, o() runs first, and only afterwards is this.b cast and
            // used, so the additions land on whatever this.b refers to after o().
            if (!this.b.y()) {
                o();
            }
            StrokeOptions message = (StrokeOptions) this.b;
            // This must run before message.f is read on the next line, because it may assign a new
            // list to f. Reading f earlier would pass the old list.
            message.ensureValuesMutable();
            a_2.a(iterable, message.f);
            return this;
        }
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new StrokeOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<StrokeOptions> result = parser;
                if (result == null) {
                    synchronized (StrokeOptions.class) {
                        result = parser;
                        if (result == null) {
                            result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StrokeOptions strokeOptions = new StrokeOptions();
        DEFAULT_INSTANCE = strokeOptions;
        ap_2.a(StrokeOptions.class, strokeOptions);
    }

    // Replaces the list with a mutable copy when it is frozen.
    final void ensureValuesMutable() {
        // Reading f once keeps the check and the copy on the same list, and when c() is true, f
        // stays as it is.
        ba_2 values = this.f;
        if (!values.c()) {
            this.f = ap_2.a(values);
        }
    }
}
