/*
 * Defines a message type whose only data is a list of NamedItem messages, plus its Builder. Each
 * new instance begins with its list pointing at the same cx_2.a object until the field is
 * replaced. The static block creates and registers the default instance that the Builder and the
 * lazily created parser start from. Unlike IntervalList, no initialization byte is kept, so codes
 * 1 and 2 give fixed answers.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class NamedItemList extends ap_2<NamedItemList, NamedItemList.Builder> implements
        cl_2 {
    public static final NamedItemList DEFAULT_INSTANCE;
    private static volatile ct_2<NamedItemList> parser;
    /**
     * Cast through the raw bk_2 type so the shared cx_2.a fits the NamedItem-typed field; the cast
     * is unchecked.
     */
    public bk_2<NamedItem> items = (bk_2<NamedItem>) (bk_2) cx_2.a;

    public static final class Builder extends ap_2.b_2<NamedItemList, Builder> implements cl_2 {
        Builder() {
            super(NamedItemList.DEFAULT_INSTANCE);
        }
    }

    private NamedItemList() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // NamedItem.class is the one non-string entry, matching the list's element type.
                Object[] objArr = {"", NamedItem.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NamedItemList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once, then again under the class lock, creates
                // exactly one parser that later calls reuse.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (NamedItemList.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<NamedItemList>(DEFAULT_INSTANCE);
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
        NamedItemList namedItemList = new NamedItemList();
        DEFAULT_INSTANCE = namedItemList;
        ap_2.a(NamedItemList.class, namedItemList);
    }
}
