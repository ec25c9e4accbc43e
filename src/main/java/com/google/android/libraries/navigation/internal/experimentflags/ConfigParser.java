/*
 * Parses raw bytes into an EmptyMessage protobuf and returns it as a flag value through the
 * FlagValueParser interface. The shared INSTANCE lets callers avoid building their own parser.
 */
package com.google.android.libraries.navigation.internal.experimentflags;

import com.google.android.libraries.navigation.internal.featureflags.FlagValueParser;
import com.google.android.libraries.navigation.internal.agz.Messages;
import com.google.android.libraries.navigation.internal.style.InvalidMessageException;
import com.google.android.libraries.navigation.internal.style.ParseRegistry;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ConfigParser implements FlagValueParser {
    public static final ConfigParser INSTANCE = new ConfigParser(0);

    private ConfigParser() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public ConfigParser(int i) {
    }

    @Override
    public final Object parse(Object input) throws InvalidMessageException {
        // A non-byte[] input throws ClassCastException here, and a null input throws
        // NullPointerException at data.length.
        byte[] data = (byte[]) input;
        // The whole array, from offset 0 to its length, is parsed with an empty registry. The
        // message then goes through checkInitialized before the cast, so an
        // InvalidMessageException from either step reaches the caller.
        return (Messages.EmptyMessage)
                ProtoMessage.checkInitialized(ProtoMessage.parseFrom(Messages.EmptyMessage.DEFAULT_INSTANCE, data, 0, data.length, ParseRegistry.EMPTY));
    }
}
