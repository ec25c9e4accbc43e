/*
 * ActionLog nests two classes: ActionList, with flags, a session header and a list of Action
 * entries, and Action, with type, page and flags ints and an ActionType enum of three codes. Each
 * class keeps one DEFAULT_INSTANCE, passes it to ap_2.a during static initialization, and answers
 * an overridden a(int, Object) that returns a parser, default instance, builder, new instance or
 * field table depending on the code. ActionListBuilder.addAllActions goes through
 * ensureActionsMutable before handing over the actions list. Action's field table carries
 * ActionType.internalValueValidator, which routes numbers through ActionType.forNumber.
 */
package com.google.android.libraries.navigation.internal.actionlog;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.navstate.Session2;

/**
 * Holds only the nested ActionList type and declares no members of its own.
 */
public final class ActionLog {
    public static final class ActionList extends ap_2<ActionList, ActionList.ActionListBuilder> implements cl_2
    {
        /**
         * Only actions is set here, to the value of cx_2.a, so flags starts at 0 and header at
         * null; ensureActionsMutable may later replace actions before the builder hands it over.
         */
        private ActionList() {
            this.actions = (bk_2) (cx_2.a);
        }
        
        public int flags;
        public Session2.SessionState header;

        
        
        public bk_2<ActionList.Action> actions;
        /**
         * Volatile so a parser published inside the synchronized block in a(...) is seen fully
         * built by threads that read it without taking the lock.
         */
        private static volatile ct_2<ActionList> PARSER;
        /**
         * Must be declared before the static block below: static initializers run in text order,
         * so ap_2.a would otherwise receive null.
         */
        public static final ActionList DEFAULT_INSTANCE = new ActionList();

        static {
            ap_2.a(ActionList.class, DEFAULT_INSTANCE);
        }

        
        
        /**
         * When actions.c() returns false, the field is replaced with ap_2.a(actions); otherwise it
         * is left as is. Package-private so ActionListBuilder can call it before adding elements.
         */
        final void ensureActionsMutable() {
                            final bk_2<ActionList.Action> actions = this.actions;
                            if (!actions.c()) {
                                this.actions = ap_2.a(actions);
                            }
                        }
        
        @Override
                protected final Object a(final int i, final Object o) {
                    // The code is reduced by one before switching, so valid codes run 1 to 7: i =
                    // 7 reaches case 6 and returns the parser, i = 1 reaches case 0 and returns
                    // the byte 1, and i = 0 or 8 throws UnsupportedOperationException. The
                    // argument o is never read.
                    switch (i - 1) {
                        default: {
                            throw new UnsupportedOperationException();
                        }
                        case 6: {
                            ct_2<ActionList> parser;
                            // Double-checked locking: the first read skips the lock once PARSER is
                            // set, and the second read inside the lock stops two racing threads
                            // from each creating a parser.
                            if ((parser = ActionList.PARSER) == null) {
                                synchronized (ActionList.class) {
                                    if ((parser = ActionList.PARSER) == null) {
                                        parser = new ap_2.a_2<ActionList>(ActionList.DEFAULT_INSTANCE);
                                        ActionList.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        case 5: {
                            return ActionList.DEFAULT_INSTANCE;
                        }
                        case 4: {
                            return new ActionList.ActionListBuilder();
                        }
                        case 3: {
                            return new ActionList();
                        }
                        case 2: {
                            // The array passed to ap_2.a includes Action.class alongside the
                            // strings, the only place here that links the actions list to the
                            // Action type.
                            return ap_2.a(ActionList.DEFAULT_INSTANCE, "", new Object[] { "", "", ActionList.Action.class, "" });
                        }
                        case 1: {
                            return null;
                        }
                        case 0: {
                            return (byte)1;
                        }
                    }
                }
        
        /**
         * Follows the same layout as ActionList, with three int fields instead of a list, and the
         * same code table in a(int, Object).
         */
        public static final class Action extends ap_2<ActionList.Action, ActionList.Action.ActionBuilder> implements cl_2
        {
            private Action() {
            }
            
            /**
             * The constructor sets none of these, so type, page and flags all start at 0.
             */
            public int type;
            public int page;
            public int flags;
            public static final ActionList.Action DEFAULT_INSTANCE = new ActionList.Action();
            
            @Override
                        protected final Object a(final int i, final Object o) {
                            // Same table as ActionList.a: i = 6 returns DEFAULT_INSTANCE, i = 5
                            // returns a new ActionBuilder, and codes outside 1 to 7 throw.
                            switch (i - 1) {
                                default: {
                                    throw new UnsupportedOperationException();
                                }
                                case 6: {
                                    ct_2<ActionList.Action> parser;
                                    if ((parser = ActionList.Action.PARSER) == null) {
                                        synchronized (ActionList.Action.class) {
                                            if ((parser = ActionList.Action.PARSER) == null) {
                                                parser = new ap_2.a_2<ActionList.Action>(ActionList.Action.DEFAULT_INSTANCE);
                                                ActionList.Action.PARSER = parser;
                                            }
                                        }
                                    }
                                    return parser;
                                }
                                case 5: {
                                    return ActionList.Action.DEFAULT_INSTANCE;
                                }
                                case 4: {
                                    return new ActionList.Action.ActionBuilder();
                                }
                                case 3: {
                                    return new ActionList.Action();
                                }
                                case 2: {
                                    // Unlike ActionList, the array ends with the ActionType
                                    // validator, so ap_2.a receives an object that accepts only 0,
                                    // 1 and 2.
                                    return ap_2.a(ActionList.Action.DEFAULT_INSTANCE, "", new Object[] { "", "", "", ActionList.Action.ActionType.internalValueValidator()});
                                }
                                case 1: {
                                    return null;
                                }
                                case 0: {
                                    return (byte)1;
                                }
                            }
                        }
            
            /**
             * Read only in case 6 of a(...), so its place after DEFAULT_INSTANCE does not affect
             * class initialization.
             */
            private static volatile ct_2<ActionList.Action> PARSER;
            static {
                ap_2.a(ActionList.Action.class, DEFAULT_INSTANCE);
            }
            
            /**
             * The package-private constructor starts from DEFAULT_INSTANCE; instances come from
             * case 4 of Action.a.
             */
            public static final class ActionBuilder extends ap_2.b_2<ActionList.Action, ActionList.Action.ActionBuilder> implements cl_2
            {
                ActionBuilder() {
                    super(ActionList.Action.DEFAULT_INSTANCE);
                }
            }

            public enum ActionType implements aw_2 {
                UNKNOWN_ACTION(0),
                PAGE_ACTIVATION(1),
                INTERACTION(2);
                
                public final int number;
                private ActionType(final int number) {
                    this.number = number;
                }
                
                /**
                 * Maps 0, 1 and 2 to the three constants and every other int, such as -1 or 3, to
                 * null, so callers must handle a null result.
                 */
                public static ActionType forNumber(final int n) {
                    if (n == 0) {
                        return ActionType.UNKNOWN_ACTION;
                    }
                    if (n == 1) {
                        return ActionType.PAGE_ACTIVATION;
                    }
                    if (n != 2) {
                        return null;
                    }
                    return ActionType.INTERACTION;
                }
                
                /**
                 * Returns the shared ActionTypeValidator, which answers true exactly when
                 * forNumber returns a non-null constant.
                 */
                public static ay_2 internalValueValidator() {
                    return ActionTypeValidator.INSTANCE;
                }
                
                @Override
                public final String toString() {
                    final StringBuilder sb=new StringBuilder();
                    sb.append("");
                    sb.append(ActionType.class.getName());
                    sb.append("");
                    sb.append(Integer.toHexString(System.identityHashCode(this)));
                    sb.append(" number=");
                    sb.append(this.number);
                    sb.append(" name=");
                    sb.append(name());
                    sb.append("");
                    return sb.toString();
                }
                
                @Override
                public final int a() {
                    return this.number;
                }
            }
        }
        
        public static final class ActionListBuilder extends ap_2.b_2<ActionList, ActionList.ActionListBuilder> implements cl_2
        {

            
            /**
             * Returns this, so calls can be chained.
             */
            public final ActionList.ActionListBuilder addAllActions(final Iterable<? extends ActionList.Action> iterable) {
                // When b.y() is false, o() runs first, so the cast below reads whatever b holds
                // after that call.
                if (!b.y()) {
                    this.o();
                }
                final ActionList b1 = (ActionList)this.b;
                // Must come before the hand-over, so a_2.a is given the list ensureActionsMutable
                // leaves in the field rather than the initial cx_2.a value.
                b1.ensureActionsMutable();
                com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, b1.actions);
                return this;
            }
            
            /**
             * Package-private and seeded with ActionList.DEFAULT_INSTANCE; instances come from
             * case 4 of ActionList.a.
             */
            ActionListBuilder() {
                super(ActionList.DEFAULT_INSTANCE);
            }
        }
    }
}
