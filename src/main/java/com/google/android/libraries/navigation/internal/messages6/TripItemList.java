/*
 * Holds a card index, a trip index and a list of primitive ints, and exposes a static converter
 * that turns ints into MapType2 values. A static block registers the default instance that backs
 * Builder and the lazily created parser. dynamicMethod includes MapType2's verifier among the
 * message-info entries and answers the other numbered selectors as the other message types do.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.protobuf.Converter;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TripItemList extends GeneratedMessageLite<TripItemList, TripItemList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<TripItemList> PARSER;
    public static final TripItemList defaultInstance;
    public int cardIndex;
    /**
     * Starts as the shared IntArrayList.EMPTY_LIST, so new instances hold that same empty list
     * object until the field is replaced.
     */
    public IntList items = IntArrayList.EMPTY_LIST;
    public int tripIndex;
    /**
     * Static and shared by all callers; any number that MapType2.forNumber does not recognize
     * comes out as MapType2.UNKNOWN rather than null.
     */
    public static final Converter<Integer, MapType2> unitConverter = new IntToUnitConverter();

    private TripItemList() {
    }

    static {
        TripItemList tripItemList = new TripItemList();
        defaultInstance = tripItemList;
        GeneratedMessageLite.registerDefaultInstance(TripItemList.class, tripItemList);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // No memoized state: selector 1 always reports 1, and selector 2 returns null
                // without storing anything.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", MapType2.getVerifier()};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TripItemList();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Created once under the TripItemList.class lock, and the volatile field makes the
                // finished parser visible to other threads.
                Parser<TripItemList> tripItemListParser2 = PARSER;
                if (tripItemListParser2 == null) {
                    synchronized (TripItemList.class) {
                        tripItemListParser2 = PARSER;
                        if (tripItemListParser2 == null) {
                            tripItemListParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = tripItemListParser2;
                        }
                    }
                }
                return tripItemListParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TripItemList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TripItemList.defaultInstance);
        }
    }
}
