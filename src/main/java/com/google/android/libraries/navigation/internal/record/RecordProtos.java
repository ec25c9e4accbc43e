/*
 * Wraps one message type, Record, which holds a timestamp, a byte payload, a label, a note and a
 * bits field. Its dispatcher a(method, args) uses the same method-minus-one switch and
 * lock-guarded lazy parser as DetailRequest. Unlike DetailRequest, it keeps no initialization
 * flag: the GET case always answers 1 and the SET case ignores its argument. Builders start from
 * DEFAULT_INSTANCE, which the static block registers after the field is assigned.
 */
package com.google.android.libraries.navigation.internal.record;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class RecordProtos {

    public static final class Record extends ap_2<Record, Record.RecordBuilder> implements
            cl_2 {

        public static final Record DEFAULT_INSTANCE = new Record();
        public int bits;
        public long timestamp;
        public q_2 payloadBytes;
        public String label;
        public String note;
        private static volatile ct_2<Record> PARSER;

        static {
            ap_2.a(Record.class, DEFAULT_INSTANCE);
        }

        /**
         * Fields start as q_2.a and empty strings rather than null, so a default Record exposes a
         * non-null payload, label and note.
         */
        private Record() {
            this.payloadBytes = q_2.a;
            this.label = "";
            this.note = "";
        }

        @Override
        protected final Object a(int method, Object args) {
            // Methods 1 through 7 map to cases 0 through 6, and any other method throws
            // UnsupportedOperationException.
            switch (method - 1) {
                case 0 /*GET_MEMOIZED_IS_INITIALIZED*/: {
                    // With no memoized byte, a Record reports 1 even if the SET case has never
                    // been called.
                    return (byte) 1;
                }
                case 1 /*SET_MEMOIZED_IS_INITIALIZED*/: {
                    return null;
                }
                case 2 /*BUILD_MESSAGE_INFO*/: {
                    Object[] objects = new Object[]{"", "", "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 /*NEW_MUTABLE_INSTANCE*/: {
                    return new Record();
                }
                case 4 /*NEW_BUILDER*/: {
                    return new RecordBuilder();
                }
                case 5 /*GET_DEFAULT_INSTANCE*/: {
                    return DEFAULT_INSTANCE;
                }
                case 6 /*GET_PARSER*/: {
                    ct_2<Record> parser = PARSER;
                    if (parser == null) {
                        synchronized (Record.class) {
                            // The recheck under the class lock keeps racing threads from
                            // installing two parsers.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class RecordBuilder extends ap_2.b_2<Record, RecordBuilder> implements cl_2  {
            RecordBuilder() {
                super(Record.DEFAULT_INSTANCE);
            }
        }

    }

}
