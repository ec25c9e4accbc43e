/*
 * Defines a type with no data fields: a builder, a shared default instance registered through
 * ap_2.a in the static block, and a parser created on first demand. All behavior runs through
 * a(int, Object), where request numbers 1 to 7 select one of these actions: reading or setting the
 * cached initialization byte, calling ap_2.a with DEFAULT_INSTANCE, making an instance or builder,
 * returning DEFAULT_INSTANCE, or returning the parser. Any other number throws
 * UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.agi;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class NotificationMessage extends ap_2<NotificationMessage, NotificationMessage.NotificationMessageBuilder> implements cl_2 {
    public static final NotificationMessage DEFAULT_INSTANCE;
    private static volatile ct_2<NotificationMessage> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;

    /**
     * Each builder starts from DEFAULT_INSTANCE, so the static block must assign it before any
     * builder exists; Java class initialization guarantees that order.
     */
    public static final class NotificationMessageBuilder extends ap_2.b_2<NotificationMessage, NotificationMessageBuilder> implements cl_2 {
        NotificationMessageBuilder() {
            super(NotificationMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        NotificationMessage notificationMessage = new NotificationMessage();
        DEFAULT_INSTANCE = notificationMessage;
        ap_2.a(NotificationMessage.class, notificationMessage);
    }

    private NotificationMessage() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 for a non-null argument and 0 for null, so once this runs, request 1 no
                // longer returns the initial value.
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NotificationMessage();
            case 4:
                return new NotificationMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read when the parser already exists, and
                // the recheck under the lock covers two threads that both saw null.
                ct_2<NotificationMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationMessage.class) {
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
}
