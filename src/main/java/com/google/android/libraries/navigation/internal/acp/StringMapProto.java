/*
 * Defines a message type holding two string-to-string map fields, `defaultEntries_` and
 * `entries_`, built on the `ap_2` superclass. Its constructor is private, so instances come from
 * the shared `DEFAULT_INSTANCE`, from the nested `Builder`, or from the `a` method. That method
 * hands the two entry constants to the superclass in its schema case.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class StringMapProto extends ap_2<StringMapProto, StringMapProto.Builder> implements cl_2 {
    public static final StringMapProto DEFAULT_INSTANCE = new StringMapProto();
    private static volatile ct_2<StringMapProto> PARSER;
    public ce_2<String, String> defaultEntries_;
    /**
     * The chained assignment sets `defaultEntries_` first and then copies it into `entries_`, so
     * both fields start out referring to the same `ce_2.a` object.
     */
    public ce_2<String, String> entries_ = defaultEntries_ = (ce_2<String, String>) ce_2.a;

    private StringMapProto() {
    }

    public static final class Builder extends ap_2.b_2<StringMapProto, Builder> implements cl_2 {
        Builder() {
            super(StringMapProto.DEFAULT_INSTANCE);
        }
    }

    // Default entry describing the first string-to-string map field.
    private static final class EntryMetadata {
        public static final cc_2<String, String> DEFAULT_ENTRY;

        static {
            en_2 fieldType = en_2.STRING;
            // Key and value both use the STRING type with empty defaults, and `ValueMetadata`
            // builds an identical entry in its own constant.
            DEFAULT_ENTRY = cc_2.a(fieldType, "", fieldType, "");
        }
    }

    // Default entry describing the second string-to-string map field.
    private static final class ValueMetadata {
        public static final cc_2<String, String> DEFAULT_ENTRY;

        static {
            en_2 fieldType = en_2.STRING;
            DEFAULT_ENTRY = cc_2.a(fieldType, "", fieldType, "");
        }
    }

    @Override
    protected final Object a(int method, Object arg) {
        // The code is shifted down by one, so code 1 reaches case 0 and code 7 reaches case 6; any
        // code outside 1 to 7 throws `UnsupportedOperationException`.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = {"", EntryMetadata.DEFAULT_ENTRY, "", ValueMetadata.DEFAULT_ENTRY};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new StringMapProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: once `PARSER` is set, the volatile read skips the
                    // lock, and the second read inside the lock keeps two threads from each
                    // creating a parser.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (StringMapProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after `DEFAULT_INSTANCE` is assigned, because static initializers run in source
        // order.
        ap_2.a(StringMapProto.class, DEFAULT_INSTANCE);
    }
}
