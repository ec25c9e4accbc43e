/*
 * Defines a message holding two ba_2 values and a list of Range messages. Its dispatch method a
 * serves, by operation id, a field-info array naming Range as the list's element class, new
 * instances and Builders, the shared default instance, and a parser created once and then cached.
 * The constructor leaves secondary pointing at the same object as primary, and items at the shared
 * cx_2.a object.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Container extends ap_2<Container, Container.Builder> implements cl_2 {
    public ba_2 secondary;
    public ba_2 primary;
    public bk_2<Range> items;
    private static volatile ct_2<Container> parser;
    public static final Container defaultInstance = new Container();
    private Container() {
        super();
        this.primary = as_2.a;
        // Copies the reference rather than reading as_2.a again, so both fields start as the same
        // object.
        this.secondary = this.primary;
        // The cast through raw bk_2 lets the single cx_2.a object be typed as bk_2<Range>; the
        // compiler cannot check the element type.
        this.items = (bk_2<Range>) (bk_2) cx_2.a;
    }
    static {
        // Registration relies on defaultInstance being set first, which the textual order of
        // static initializers ensures.
        ap_2.a(Container.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Operation ids 1 to 7 map to cases 0 to 6, so id 5 returns a new Builder; other ids
        // throw.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", Range.class};
                return ap_2.a(Container.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new Container();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Container.defaultInstance;
            }
            case 6: {
                ct_2<Container> result = Container.parser;
                if(result == null) {
                    // Locking on the class and rereading parser keeps the parser created once,
                    // even when threads race past the first null check.
                    synchronized(Container.class) {
                        result = Container.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Container.defaultInstance);
                            Container.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Container, Container.Builder> implements cl_2 {
        Builder() {
            super(Container.defaultInstance);
        }
    }

}
