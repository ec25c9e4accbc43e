/*
 * Defines a two-level message. An AnimationSequence holds a list of Group messages plus two
 * fields, keys_ and tags_, of type ba_2, and each Group holds a list of AnimationKeyframe items.
 * Both levels follow the same pattern: a static DEFAULT_INSTANCE registered in a static block, a
 * Builder seeded from it, and a dynamicMethod that the base class calls for schema info, new
 * instances, builders and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;

public final class AnimationSequence extends GeneratedMessageLite<AnimationSequence, AnimationSequence.Builder> implements MessageLiteOrBuilder {
    public ProtobufList<Group> groups_;
    /**
     * keys_ and tags_ each start from as_2.a on every new instance.
     */
    public ba_2 keys_ = as_2.a;
    public ba_2 tags_ = as_2.a;
    public static final AnimationSequence DEFAULT_INSTANCE = new AnimationSequence();
    private static volatile Parser<AnimationSequence> PARSER;

    private AnimationSequence() {
        // Shares the unmodifiable EMPTY_LIST until a mutable copy is made, as
        // AnimationList.makeListMutable does for its own list.
        this.groups_ = (ProtobufList<Group>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationSequence, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationSequence.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationSequence> parser;
        // Case 0 returns byte 1 for the is-initialized query and case 1 returns null for its
        // setter. Codes outside 1..7 fall through to the exception.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three placeholder entries are followed by Group.class, which tells the schema
                // what type to build for elements of the groups list.
                Object[] objArr = {"", "", "", Group.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationSequence();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One parser per class: the null check, the lock and the re-check together ensure
                // PARSER is assigned only once.
                Parser<AnimationSequence> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationSequence.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested message holding an ordered list of AnimationKeyframe items. It has its own
     * DEFAULT_INSTANCE, PARSER and registration, separate from those of the outer class.
     */
    public static final class Group extends GeneratedMessageLite<Group, Group.GroupBuilder> implements MessageLiteOrBuilder {
        public ProtobufList<AnimationKeyframe> items_;
        /**
         * Hides the outer DEFAULT_INSTANCE, so inside Group the bare name refers to this one.
         */
        public static final Group DEFAULT_INSTANCE = new Group();
        private static volatile Parser<Group> PARSER;

        private Group() {
            this.items_ = (ProtobufList<AnimationKeyframe>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        }

        public static final class GroupBuilder extends GeneratedMessageLite.Builder<Group, GroupBuilder> implements MessageLiteOrBuilder {
            GroupBuilder() {
                super(Group.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            Parser<Group> parser;
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // AnimationKeyframe.class gives the element type of items_.
                    Object[] objArr = {"", AnimationKeyframe.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Group();
                case 4:
                    return new GroupBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Group has its own PARSER and locks on Group.class, so the outer and inner
                    // parsers are created independently.
                    Parser<Group> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Group.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs when Group itself is initialised, separately from the outer class's
            // registration.
            registerDefaultInstance(Group.class, DEFAULT_INSTANCE);
        }
    }

    static {
        registerDefaultInstance(AnimationSequence.class, DEFAULT_INSTANCE);
    }
}
