/*
 * Defines a message holding a list of Expense entries, each with an integer amount, an integer
 * type and a list of string notes. The nested message info hands ExpenseType's verifier to the
 * runtime, and that verifier accepts a number only when forNumber maps it to a constant.
 * ExpenseInfo and Expense follow the same pattern: a static block creates and registers the
 * default instance, and Builders start from it. dynamicMethod lazily creates one parser per class,
 * locked on that class.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.proto.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ExpenseInfo extends ProtoMessage<ExpenseInfo, ExpenseInfo.Builder> implements MessageLiteOrBuilder {
    public static final ExpenseInfo defaultInstance;
    private static volatile Parser2<ExpenseInfo> parser;
    /**
     * Starts as the shared empty list set in the constructor, so a fresh instance reports no
     * expenses rather than null.
     */
    public ProtoList<Expense> expenses;

    public static final class Builder extends GeneratedBuilder<ExpenseInfo, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ExpenseInfo.defaultInstance);
        }
    }

    public static final class Expense extends ProtoMessage<Expense, Expense.Builder> implements MessageLiteOrBuilder {
        public static final Expense defaultInstance;
        private static volatile Parser2<Expense> parser;
        public int amount;
        /**
         * Held as a raw int rather than an ExpenseType, so values outside the enum can be stored;
         * ExpenseType.forNumber returns null for those.
         */
        public int type;
        public ProtoList<String> notes;

        public static final class Builder extends GeneratedBuilder<Expense, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Expense.defaultInstance);
            }
        }

        public enum ExpenseType implements EnumLite {
            UNKNOWN_EXPENSE_TYPE(0),
            TOLL(1);

            private final int number;

            ExpenseType(int value) {
                this.number = value;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            @Override
            public final String toString() {
                // Builds the text from the class name, then the identity hash in hex with no
                // separator before it, then the number and the constant's name. For TOLL it ends
                // in " number=1 name=TOLL".
                return "" + ExpenseType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + "";
            }

            /**
             * Maps 0 to UNKNOWN_EXPENSE_TYPE and 1 to TOLL. Any other value, such as 2 or -1,
             * yields null, which is exactly what the verifier tests for.
             */
            public static ExpenseType forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN_EXPENSE_TYPE;
                }
                if (value != 1) {
                    return null;
                }
                return TOLL;
            }

            public static EnumVerifier internalGetVerifier() {
                return ExpenseTypeVerifier.INSTANCE;
            }
        }

        // Serves the message runtime's requests, selected by operation number.
        @Override
        protected final Object dynamicMethod(int method, Object arg0) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Passes ExpenseType's verifier alongside the other entries, which ties enum
                    // checking for this message to forNumber.
                    return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ExpenseType.internalGetVerifier()});
                case 3:
                    return new Expense();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Same double-checked creation as the outer class, but locked on
                    // Expense.class, so the two parsers are created independently of each other.
                    Parser2<Expense> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (Expense.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser<>(defaultInstance);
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
            Expense expense = new Expense();
            defaultInstance = expense;
            ProtoMessage.registerDefaultInstance(Expense.class, expense);
        }

        private Expense() {
            // Points at the shared empty list instead of null, so reading notes on a new or
            // default Expense gives an empty list. The double cast through the raw ProtoList type
            // lets that one shared constant serve as a list of String.
            this.notes = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY;
        }
    }

    // Serves the message runtime's requests, selected by operation number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passes Expense.class to newMessageInfo, linking the outer message to the nested
                // type.
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", Expense.class});
            case 3:
                return new ExpenseInfo();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser2<ExpenseInfo> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExpenseInfo.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(defaultInstance);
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
        // The outer default instance is created when ExpenseInfo initializes; the nested Expense
        // default is set up by its own static block when Expense initializes.
        ExpenseInfo expenseInfo = new ExpenseInfo();
        defaultInstance = expenseInfo;
        ProtoMessage.registerDefaultInstance(ExpenseInfo.class, expenseInfo);
    }

    private ExpenseInfo() {
        // Uses the same double raw cast as Expense's notes, here to type the shared empty list as
        // a list of Expense.
        this.expenses = (ProtoList<Expense>) (ProtoList) EmptyProtoList.EMPTY;
    }
}
