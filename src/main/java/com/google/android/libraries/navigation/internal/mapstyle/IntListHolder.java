/*
 * Wraps an int list message whose values start as the static as_2.a object shared by every new
 * IntListMessage. IntListBuilder.addValue adds one int per call: it calls o() when b.y() is false,
 * then has ensureValuesMutable swap values for a(values) if values.c() is false, and only then
 * calls d on the list. The dispatcher reports a fixed init state of 1 and keeps no memo.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class IntListHolder {
    public static final class IntListMessage extends
        ap_2<IntListHolder.IntListMessage, IntListHolder.IntListMessage.IntListBuilder>
        implements cl_2 {

        public static final IntListHolder.IntListMessage DEFAULT_INSTANCE = new IntListHolder.IntListMessage();
        private static volatile ct_2<IntListHolder.IntListMessage> PARSER;
        /**
         * Replaced by ensureValuesMutable before addValue calls d on it, whenever c() returns
         * false.
         */
        public ba_2 values = as_2.a;
        public int elementCount_;

        static {
            ap_2.a(IntListHolder.IntListMessage.class, DEFAULT_INSTANCE);
        }

        private IntListMessage() {
        }

        @Override
        protected final Object a(int i, Object object) {
            ct_2<IntListHolder.IntListMessage> parser;
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Has as many entries as the two instance fields declared above.
                    Object objects[] = {"", ""};
                    return a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new IntListHolder.IntListMessage();
                case 4:
                    return new IntListBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    parser = PARSER;
                    if (parser == null) {
                        synchronized (IntListHolder.IntListMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return parser;
        }

        final void ensureValuesMutable() {
            ba_2 intList = this.values;
            // When c() is true the existing list is used as is and no new object is made.
            if (!intList.c()) {
                this.values = a(intList);
            }
        }

        public static final class IntListBuilder extends
            ap_2.b_2<IntListHolder.IntListMessage, IntListHolder.IntListMessage.IntListBuilder>
            implements cl_2 {

            IntListBuilder() {
                super(IntListHolder.IntListMessage.DEFAULT_INSTANCE);
            }

            public final IntListBuilder addValue(int i) {
                if (!this.b.y()) {
                    o();
                }
                // b is read after the conditional o() call, so the cast uses whatever b refers to
                // once that call returns.
                IntListHolder.IntListMessage intListMessage = (IntListHolder.IntListMessage) this.b;
                intListMessage.ensureValuesMutable();
                intListMessage.values.d(i);

                // Returns the same builder, so builder.addValue(3).addValue(4) runs both steps on
                // one builder in that order.
                return this;
            }
        }
    }
}
