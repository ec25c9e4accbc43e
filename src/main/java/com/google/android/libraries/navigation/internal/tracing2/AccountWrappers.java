/*
 * Defines the Account2 message type, its four-value AccountType enum and its builder, and links
 * Account2 to Extensions.Extension through the static accountExtension field. Account2's a method
 * answers requests by index with new instances, new builders, the shared default or a lazily built
 * parser. Its option data carries AccountTypeVerifier, which checks raw numbers against
 * AccountType.forNumber.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.actionlog.ActionLog;
import com.google.android.libraries.navigation.internal.actions.ProjectionEvent;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class AccountWrappers {

    public static final class Account2 extends ap_2<Account2, Account2.AccountBuilder>
            implements cl_2 {
        /**
         * Created on the first case 6 request and reused after that; volatile, so a thread that
         * reads it outside the lock sees a fully built parser.
         */
        private static volatile ct_2<Account2> PARSER;
        public static final Account2 DEFAULT_INSTANCE = new Account2();
        public static final ap_2.h<Extensions.Extension, Account2> accountExtension;
        public int bitField;
        public int id;
        public ActionLog.ActionList type;
        public int status;
        public long timestamp;
        public ProjectionEvent profile;

        static {
            // Static initializers run in order, so DEFAULT_INSTANCE is already set here; both
            // calls would receive null if this block moved above that field.
            ap_2.a(Account2.class, DEFAULT_INSTANCE);
            // Reads Extension.DEFAULT_INSTANCE, so loading Account2 also initializes the
            // Extensions.Extension class at this point.
            accountExtension = ap_2.a(Extensions.Extension.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 2, en_2.MESSAGE, Account2.class);
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            // The index is shifted down by one, so method 1 maps to case 0 and method 7 to case 6;
            // any index outside 1 to 7 throws.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] options = {"", "", "", "", AccountType.internalGetVerifier(), "", ""};
                        return ap_2.a(DEFAULT_INSTANCE, "", options);
                    }
                case 3:
                    return new Account2();
                case 4:
                    return new Account2.AccountBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            // Rereading under the class lock keeps two racing threads from each
                            // storing a parser; the slower thread returns the one already stored.
                            synchronized (Account2.class) {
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

        private Account2() {
        }

        public enum AccountType implements aw_2 {
            UNKNOWN_ACCOUNT_TYPE(0),
            GOOGLE(1),
            INCOGNITO(2),
            SIGNED_OUT(3);

            public final int number;

            AccountType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                // Prints the class name and the identity hash in hex, then for example number=3
                // name=SIGNED_OUT; two lookups of the same constant print identical text.
                return "<" + AccountType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + number + " name=" + name() + ">";
            }

            /**
             * Numbers outside 0 to 3, negatives included, give null, which AccountTypeVerifier
             * turns into a rejection; forNumber(2) returns INCOGNITO.
             */
            public static AccountType forNumber(int number) {
                if (number == 0) {
                    return UNKNOWN_ACCOUNT_TYPE;
                }
                if (number == 1) {
                    return GOOGLE;
                }
                if (number == 2) {
                    return INCOGNITO;
                }
                if (number == 3) {
                    return SIGNED_OUT;
                }
                return null;
            }

            public static ay_2 internalGetVerifier() {
                return AccountTypeVerifier.INSTANCE;
            }
        }

        public static final class AccountBuilder
                extends ap_2.b_2<Account2, AccountBuilder>
                implements cl_2 {
            AccountBuilder() {
                super(Account2.DEFAULT_INSTANCE);
            }
        }
    }
}
