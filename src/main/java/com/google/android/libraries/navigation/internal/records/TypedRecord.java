/*
 * Declares a message type with two int fields and a String label, reached through one
 * integer-keyed dispatch method. Like MarkerMessage, it keeps no memo byte: code 1 returns a
 * constant 1 and code 2 does nothing. The default instance is created during class initialization.
 * The parser is built on the first request and then shared.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TypedRecord extends ap_2<TypedRecord, TypedRecord.TypedRecordBuilder> implements cl_2 {
    public static final TypedRecord DEFAULT_INSTANCE;
    private static volatile ct_2<TypedRecord> PARSER;
    public int code_;
    public int kind_;
    /**
     * Starts non-null, unlike the reference fields of the other types here, which have no
     * initializer and start null.
     */
    public String label_ = "";

    private TypedRecord() {
    }

    // Dispatches the generated message operation selected by the index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // A fixed reply that reads no instance field.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, matching code_, kind_ and label_.
                Object[] objects = {"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TypedRecord();
            case 4:
                return new TypedRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<TypedRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (TypedRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Built from DEFAULT_INSTANCE, which is already set because class
                            // initialization completes before any instance method can run.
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

    static {
        TypedRecord defaultInstance = new TypedRecord();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(TypedRecord.class, defaultInstance);
    }

    public static final class TypedRecordBuilder extends ap_2.b_2<TypedRecord, TypedRecordBuilder> implements cl_2 {
        TypedRecordBuilder() {
            super(TypedRecord.DEFAULT_INSTANCE);
        }
    }
}
