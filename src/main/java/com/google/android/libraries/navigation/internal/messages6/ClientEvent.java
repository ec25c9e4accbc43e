/*
 * Defines ClientEvent, a message with two int fields and a session string, plus its Surface enum
 * of nine numbered values. dynamicMethod answers the same numbered requests as the other messages
 * here. Its message-info request also hands over Surface's verifier, which checks numbers through
 * Surface.forNumber. The parser is created lazily under the class lock. The default instance is
 * registered with ProtoMessage when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ClientEvent extends ProtoMessage<ClientEvent, ClientEvent.Builder> implements MessageLiteOrBuilder{
    private ClientEvent() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<ClientEvent, ClientEvent.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}

    /**
     * Each constant carries a fixed wire number from 0 to 8. forNumber maps those numbers back,
     * and SurfaceValidator treats exactly these numbers as in range.
     */
    public enum Surface implements EnumLite {
        UNKNOWN(0),
        DIRECTIONS(1),
        PLACE_DETAILS(2),
        START_PAGE(3),
        SEARCH(4),
        DEPRECATED_TILE(5),
        MAPS_ACTIVITIES_TIMELINE(6),
        RIDDLER(7),
        LOCAL_STREAM(8);

        @Override
        public final int getNumber() {
            return this.value;
        }
        public final int value;
        private Surface(int value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            String classname = Surface.class.getName();
            String identity = Integer.toHexString(System.identityHashCode(this));
            int value = this.value;
            String name = name();
            // The capacity is only a sizing hint, and StringBuilder grows if the text is longer.
            // For DIRECTIONS the result reads "<…ClientEvent$Surface@" followed by the hex
            // identity hash, then " number=1 name=DIRECTIONS>".
            StringBuilder sb = new StringBuilder(classname.length() + 52 + name.length());
            return ((sb.append("<").append(classname).append('@').append(identity).append(" number=").append(value).append(" name=").append(name)).append(">")).toString();
        }

        /**
         * Any number outside 0..8 returns null rather than throwing. For example, 9 or -1 gives
         * null. Callers must handle that null, and SurfaceValidator relies on it to report
         * out-of-range values.
         */
        public static Surface forNumber(int number) {
            switch (number) {
                case 0: return UNKNOWN;
                case 1: return DIRECTIONS;
                case 2: return PLACE_DETAILS;
                case 3: return START_PAGE;
                case 4: return SEARCH;
                case 5: return DEPRECATED_TILE;
                case 6: return MAPS_ACTIVITIES_TIMELINE;
                case 7: return RIDDLER;
                case 8: return LOCAL_STREAM;
                default: return null;
            }
        }

        /**
         * Returns the shared SurfaceValidator singleton, so every call hands out the same verifier
         * object.
         */
        public static EnumVerifier getDescriptor() {
            return SurfaceValidator.INSTANCE;
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // As in the other messages, the request number is shifted down by one. Requests outside
        // 1..7 reach the UnsupportedOperationException.
        switch (method - 1) {
            case 1: {
                return null;
            }
            case 2: {
                // The verifier sits third among the four entries and is the only entry that is not
                // a string.
                Object[] objects = { "", "", Surface.getDescriptor(), "" };
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ClientEvent();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                Parser2<ClientEvent> parser2 = PARSER;
                if (parser2 == null) {
                    Class<ClientEvent> clazz = ClientEvent.class;
                    synchronized (clazz) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new InstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }

    public int eventType;
    public int eventId;
    /**
     * Starts as a non-null string, so a fresh instance never exposes null here.
     */
    public String sessionId = "";
    public static final ClientEvent DEFAULT_INSTANCE = new ClientEvent();

    static {
        // Runs after DEFAULT_INSTANCE is assigned above, so the registered instance is never null.
        ProtoMessage.registerDefaultInstance(ClientEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser2<ClientEvent> PARSER;
}
