/*
 * Lite protobuf message with no fields that carries the nested DataBindingKey enum; dynamicMethod
 * serves the protobuf runtime with an empty field table, fresh instances, builders, the shared
 * default instance and a lazily built parser, and the static block registers that default instance
 * before the Builder constructor reads it.
 */
package com.google.android.libraries.navigation.internal.usecase;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * Protocol buffer message without fields, holding the data binding keys.
 */
public final class DataBindingConfig
        extends GeneratedMessageLite<DataBindingConfig, DataBindingConfig.Builder>
        implements MessageLiteOrBuilder {
    public static final DataBindingConfig DEFAULT_INSTANCE;
    private static volatile Parser<DataBindingConfig> PARSER;

    private DataBindingConfig() {}

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // With no fields there is nothing to check, so the initialized state is always
                // reported as 1, and case 1 discards its argument instead of storing it.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DataBindingConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DataBindingConfig> dummy = PARSER;
                if (dummy == null) {
                    synchronized (DataBindingConfig.class) {
                        dummy = PARSER;
                        if (dummy == null) {
                            dummy = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = dummy;
                        }
                    }
                }
                return dummy;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DataBindingConfig dataBindingConfig = new DataBindingConfig();
        DEFAULT_INSTANCE = dataBindingConfig;
        GeneratedMessageLite.registerDefaultInstance(DataBindingConfig.class, dataBindingConfig);
    }

    /** Enumeration of data binding keys. */
    public enum DataBindingKey implements EnumLite {
        /**
         * Numbers run from 1 to 13 in declaration order with no 0 entry, so here ordinal() happens
         * to equal number minus one; getNumber is still the value to use for the wire.
         */
        DATA_BINDING_KEY_PHOTO_PIN_URL(1),
        DATA_BINDING_KEY_TRANSIT_LINE_COLOR(2),
        DATA_BINDING_KEY_LOCATION_SHARING_AVATAR_URL(3),
        DATA_BINDING_KEY_LOCATION_SHARING_BADGE_CIRCLE_URL(4),
        DATA_BINDING_KEY_LOCATION_SHARING_BADGE_TEXT_URL(5),
        /**
         * Deprecated but still a live constant with number 6; deleting it would shift the ordinal
         * of every later key.
         */
        @Deprecated DATA_BINDING_KEY_ENLARGED_PHOTO_PIN_URL(6),
        DATA_BINDING_KEY_DRAPED_GEOMETRY_ERROR_METERS(7),
        DATA_BINDING_KEY_PHOTO_PIN_URL_32X32_PX(8),
        DATA_BINDING_KEY_PHOTO_PIN_URL_42X42_PX(9),
        DATA_BINDING_KEY_PHOTO_PIN_URL_50X50_PX(10),
        DATA_BINDING_KEY_PHOTO_PIN_URL_52X52_PX(11),
        DATA_BINDING_KEY_AIR_QUALITY_PIN_COLOR(12),
        DATA_BINDING_KEY_TRANSIT_MAP_LINE_ICON_URL(13);
        public final int number;

        private DataBindingKey(int i) {
            this.number = i;
        }

        @Override
        public final String toString() {
            // Builds the class name, the identity hash in hex, the number and the constant name;
            // for number 2 the text ends with number=2 name=DATA_BINDING_KEY_TRANSIT_LINE_COLOR>.
            // The identity hash differs between runs, so this string cannot serve as a stable key;
            // use name() or getNumber() for that.
            String className = DataBindingKey.class.getName();
            int identityHashCode = System.identityHashCode(this);
            String hexString = Integer.toHexString(identityHashCode);
            int value = this.number;
            String name = name();
            return "<"
                    + className
                    + "@"
                    + hexString
                    + " number="
                    + value
                    + " name="
                    + name
                    + ">";
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /** Builder for {@link DataBindingConfig}. */
    public static final class Builder
            extends GeneratedMessageLite.Builder<DataBindingConfig, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(DataBindingConfig.DEFAULT_INSTANCE);
        }
    }
}
