/*
 * Message type with no fields, built on ap_2, whose per-type behaviour all goes through the
 * dispatch method a(int, Object). DEFAULT_INSTANCE is made at class load and passed with the class
 * to ap_2.a; builders start from it and the parser is made on first request.
 */
package config;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements cl_2 {
    private static volatile ct_2<EmptyMessage> PARSER;
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    @Override
    protected final Object a(int which, Object arg1) {
        // which is shifted down by one, so values 1 to 7 pick the cases and any other value
        // throws.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the re-read under the class lock
                // means concurrent first calls still store only one parser.
                ct_2<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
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

    private EmptyMessage() {
    }

    public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage, EmptyMessageBuilder> implements cl_2 {
        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when this
        // call runs.
        ap_2.a(EmptyMessage.class, DEFAULT_INSTANCE);
    }
}
