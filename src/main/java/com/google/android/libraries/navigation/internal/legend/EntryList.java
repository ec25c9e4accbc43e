/*
 * Defines a message type that holds a growable list of PolylineStyle entries, with a nested
 * builder that appends to that list. The static initializer creates one default instance and
 * passes it to a(Class, instance). Every builder starts from that instance, and the index-dispatch
 * method returns it, new instances, new builders or a lazily built parser. Before each append the
 * builder calls ensureEntriesIsMutable, because every new instance starts with the same shared
 * list object.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class EntryList extends ap_2.c_2<EntryList, EntryList.EntryListBuilder> {
    public static final EntryList DEFAULT_INSTANCE;
    private static volatile ct_2<EntryList> PARSER;
    public int bitField0;
    /**
     * Starts at 2, a value case 1 never writes; case 1 stores 1 for a non-null argument and 0 for
     * null, and case 0 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every instance starts out pointing at the one static cx_2.a object, so appends go through
     * ensureEntriesIsMutable rather than straight to this field.
     */
    public bk_2<PolylineStyle> entries = (bk_2<PolylineStyle>) (bk_2) cx_2.a;

    public static final class EntryListBuilder extends ap_2.d_2<EntryList, EntryListBuilder> {
        EntryListBuilder() {
            super(EntryList.DEFAULT_INSTANCE);
        }

        public final EntryListBuilder addAllEntries(Iterable<? extends PolylineStyle> iterable) {
            if (!this.b.y()) {
                o();
            }
            EntryList entryList = (EntryList) this.b;
            entryList.ensureEntriesIsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, entryList.entries);
            return this;
        }

        public final EntryListBuilder addEntries(PolylineStyle.PolylineStyleBuilder polylineStyleBuilder) {
            if (!this.b.y()) {
                o();
            }
            EntryList entryList = (EntryList) this.b;
            PolylineStyle polylineStyle = (PolylineStyle) polylineStyleBuilder.m();
            // getClass() throws NullPointerException when m() returned null, so a null entry never
            // reaches the list.
            polylineStyle.getClass();
            entryList.ensureEntriesIsMutable();
            entryList.entries.add(polylineStyle);
            return this;
        }
    }

    static {
        EntryList entryList = new EntryList();
        DEFAULT_INSTANCE = entryList;
        a(EntryList.class, entryList);
    }

    private EntryList() {
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int i, Object obj) {
        int methodIndex = i - 1;
        switch (methodIndex) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj != null ? 1 : 0);
                return null;
            case 2:
                Object[] objects = {"", "", PolylineStyle.class};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EntryList();
            case 4:
                return new EntryListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<EntryList> parser = PARSER;
                // Double-checked creation: the volatile read outside the lock is the fast path,
                // and the second read inside it keeps two threads that both saw null from each
                // storing their own parser.
                if (parser == null) {
                    synchronized (EntryList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    final void ensureEntriesIsMutable() {
        bk_2<PolylineStyle> list = this.entries;
        // When c() returns true the current list is kept; otherwise the field is reassigned to
        // ap_2.a(list), and both builder methods append to whatever list is left here.
        if (list.c()) {
            return;
        }
        this.entries = ap_2.a(list);
    }
}
