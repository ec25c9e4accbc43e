/*
 * Defines a message type with three ba_2 lists b, c and d and a list e of nested Entry messages,
 * each Entry holding three ints. The outer type and Entry each answer runtime requests through
 * their own index switch. Each keeps its own default instance from its own static block and lazily
 * caches its own case 6 object under its own class lock. Entry's static block runs when Entry is
 * first initialized, separately from the outer one.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StrokeSpec extends ap_2<StrokeSpec, StrokeSpec.Builder> implements cl_2 {
    public static final StrokeSpec DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeSpec> parser;
    public ba_2 b;
    public ba_2 c;
    public ba_2 d;
    public bk_2<Entry> e;

    private StrokeSpec() {
        // The single object as_2.a is stored in all three of b, c and d, so they share it until
        // one is replaced.
        as_2 emptyProtoList = as_2.a;
        this.b = emptyProtoList;
        this.c = emptyProtoList;
        this.d = emptyProtoList;
        // e takes cx_2.a through an unchecked cast via the raw bk_2 type, so no element check
        // happens at run time.
        this.e = (bk_2<Entry>) ((bk_2) cx_2.a);
    }

    public static final class Entry extends ap_2<Entry, Entry.EntryBuilder> implements cl_2 {
        public static final Entry DEFAULT_INSTANCE;
        private static volatile ct_2<Entry> parser;
        public int b;
        public int c;
        public int d;

        private Entry() {
        }

        public static final class EntryBuilder extends ap_2.b_2<Entry, EntryBuilder> implements cl_2 {
            EntryBuilder() {
                super(Entry.DEFAULT_INSTANCE);
            }
        }

        // Dispatches the message runtime's operations by index.
        @Override
        protected final Object a(int method, Object arg) {
            // Entry stores no initialization result: method 1 always yields 1, and method 2
            // returns null whatever arg is.
            switch (method - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    // The array has three entries, the same count as Entry's fields.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3:
                    return new Entry();
                case 4:
                    return new EntryBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<Entry> result = parser;
                    if (result == null) {
                        // Locking on Entry.class rather than StrokeSpec.class means the two cached
                        // objects are built under separate locks.
                        synchronized (Entry.class) {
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
            Entry entry = new Entry();
            DEFAULT_INSTANCE = entry;
            ap_2.a(Entry.class, entry);
        }
    }

    public static final class Builder extends ap_2.b_2<StrokeSpec, Builder> implements cl_2 {
        Builder() {
            super(StrokeSpec.DEFAULT_INSTANCE);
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
                // The array has five entries, with Entry.class last, which is the element type of
                // list e.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Entry.class});
            case 3:
                return new StrokeSpec();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<StrokeSpec> result = parser;
                if (result == null) {
                    synchronized (StrokeSpec.class) {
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
        // Creating this default instance runs the constructor above, so it too holds the shared
        // lists.
        StrokeSpec strokeSpec = new StrokeSpec();
        DEFAULT_INSTANCE = strokeSpec;
        ap_2.a(StrokeSpec.class, strokeSpec);
    }
}
