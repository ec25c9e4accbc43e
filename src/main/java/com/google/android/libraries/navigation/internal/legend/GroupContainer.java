/*
 * Holds GroupList, a message with a repeated field of nested Group2 messages, each carrying three
 * int fields. Neither type keeps stored initialization state, so request 1 always answers 1 and
 * request 2 does nothing. Both follow the same numbered dispatch and lazily create one parser each
 * under their own class lock. Each registers its default instance from its own static block, so a
 * type is registered only when that type itself is initialized.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class GroupContainer {

    public static final class GroupList extends ProtoMessage<GroupList, GroupList.Builder> implements MessageLiteOrBuilder {
        public static final GroupList defaultInstance = new GroupList();
        /**
         * Starts as the shared EmptyProtoList.INSTANCE, so a fresh GroupList holds no groups.
         */
        public ProtoList<Group2> groups = (ProtoList<Group2>) (ProtoList) EmptyProtoList.INSTANCE;
        private static volatile Parser2<GroupList> parser;

        public static final class Builder extends GeneratedBuilder<GroupList, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(GroupList.defaultInstance);
            }
        }

        private GroupList() {
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            // Here i == 3 describes the schema, i == 4 gives a fresh GroupList, i == 5 a Builder
            // based on defaultInstance, i == 6 the default and i == 7 the parser; other codes
            // throw.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Group2.class names the element type of the groups list.
                    Object[] objArr = {"", Group2.class};
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new GroupList();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // The volatile field is read once, and the code locks and rechecks only while
                    // it is still null, so all callers share one parser.
                    Parser2<GroupList> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (GroupList.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser<GroupList>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Group2 extends ProtoMessage<Group2, Group2.Builder> implements MessageLiteOrBuilder {
            public static final Group2 defaultInstance = new Group2();
            private static volatile Parser2<Group2> parser;
            public int first;
            public int second;
            public int third;

            public static final class Builder extends GeneratedBuilder<Group2, Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Group2.defaultInstance);
                }
            }

            @Override
            protected final Object dispatch(int i, Object obj) {
                switch (i - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        // Three entries and no class reference, matching the three int fields.
                        Object[] objArr = {"", "", ""};
                        return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
                    case 3:
                        return new Group2();
                    case 4:
                        return new Builder();
                    case 5:
                        return defaultInstance;
                    case 6:
                        // Uses the same double-checked lazy creation as GroupList, but locks on
                        // Group2.class, so the two types never wait on each other here.
                        Parser2<Group2> parser2 = parser;
                        if (parser2 == null) {
                            synchronized (Group2.class) {
                                parser2 = parser;
                                if (parser2 == null) {
                                    parser2 = new DefaultInstanceParser<Group2>(defaultInstance);
                                    parser = parser2;
                                }
                            }
                        }
                        return parser2;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private Group2() {
            }

            static {
                // Registration happens when Group2 is initialized, which Java does separately from
                // GroupList.
                ProtoMessage.registerDefaultInstance(Group2.class, defaultInstance);
            }
        }

        static {
            ProtoMessage.registerDefaultInstance(GroupList.class, defaultInstance);
        }
    }
}
