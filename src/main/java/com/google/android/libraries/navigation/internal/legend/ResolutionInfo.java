/*
 * Defines a message with a bit field and one nested Sample, null until set. Unlike the messages
 * with a constant flag, it keeps a memoized initialized byte that case 0 reads and case 1 writes.
 * DEFAULT_INSTANCE is built and registered in the static block and is what new Builders start
 * from.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.samples.SampleProtos.Sample;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ResolutionInfo extends ProtoMessage<ResolutionInfo, ResolutionInfo.Builder> implements MessageLiteOrBuilder {
    public static final ResolutionInfo DEFAULT_INSTANCE;
    private static volatile Parser2<ResolutionInfo> PARSER;
    public int bitField0_;
    /**
     * Starts at 2, a value case 1 never stores; case 1 writes only 0 or 1, so 2 means case 1 has
     * not yet run on this instance.
     */
    private byte memoizedIsInitialized = 2;
    public Sample sample_;

    private ResolutionInfo() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        int i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null argument records 0, any non-null argument records 1; the argument itself
                // is not kept.
                if (arg0 == null) {
                    i = 0;
                }
                this.memoizedIsInitialized = (byte) i;
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ResolutionInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // Once PARSER is set the volatile read returns it without locking; the second read
                // under the class lock keeps two first callers from each installing a parser.
                if (parser2 == null) {
                    synchronized (ResolutionInfo.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedBuilder<ResolutionInfo, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ResolutionInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        ResolutionInfo resolutionInfo = new ResolutionInfo();
        ResolutionInfo resolutionInfo2 = resolutionInfo;
        DEFAULT_INSTANCE = resolutionInfo;
        registerDefaultInstance(ResolutionInfo.class, resolutionInfo2);
    }
}
