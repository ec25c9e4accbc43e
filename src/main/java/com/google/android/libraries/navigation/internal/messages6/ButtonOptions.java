/*
 * Holds display settings for a button as a message, along with a nested enum of text modes whose
 * numbers are range-checked through a shared verifier. A static block builds one default instance
 * and registers it with GeneratedMessageLite. That instance exists before any Builder is made,
 * since Builder passes it to its superclass. dynamicMethod maps numbered selectors to the default
 * instance, fresh instances, builders, a message info and a parser that is created only once. The
 * default instance and the parser are shared across threads, while field values belong to each
 * instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ButtonOptions extends GeneratedMessageLite<ButtonOptions, ButtonOptions.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<ButtonOptions> PARSER = null;
    public static final ButtonOptions defaultInstance;
    public boolean compact;
    public boolean expanded;
    public int flags;
    public boolean highlighted;
    public int version;
    /**
     * Field initializers run inside the private constructor, so the registered default instance
     * and every new instance start with scale 1.0, maxLines 1 and maxWidth 500 rather than Java's
     * zero values.
     */
    public boolean showIcon = false;
    public float scale = 1.0f;
    public boolean showLabel = false;
    public boolean showTimes = false;
    public int maxLines = 1;
    public int maxWidth = 500;

    public enum ButtonTextMode implements EnumLite {
        UNKNOWN_PERSISTENT_BUTTON_TEXT(0),
        DEFAULT(1),
        START_CHANGED(2),
        ROUTE_INFO_CHANGED(3),
        START_AND_ROUTE_INFO_CHANGED(4);
        
        public final int number;

        ButtonTextMode(int number2) {
            this.number = number2;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            String name = getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(this));
            int i = this.number;
            String name2 = name();
            // The capacity is only a hint built from the three variable lengths plus a constant; a
            // guess that is too small just makes the builder grow, so the text is unchanged, e.g.
            // "<...ButtonOptions$ButtonTextMode@<hex> number=1 name=DEFAULT>", where the hex is
            // the identity hash and differs between runs.
            StringBuilder sb = new StringBuilder(name.length() + 73 + hexString.length() + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }

        /**
         * Each of 0 through 4 returns its own constant, and any other value, e.g. 5 or -1, returns
         * null, which is the test the verifier relies on.
         */
        public static ButtonTextMode forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_PERSISTENT_BUTTON_TEXT;
            }
            if (value == 1) {
                return DEFAULT;
            }
            if (value == 2) {
                return START_CHANGED;
            }
            if (value == 3) {
                return ROUTE_INFO_CHANGED;
            }
            if (value != 4) {
                return null;
            }
            return START_AND_ROUTE_INFO_CHANGED;
        }

        public static EnumVerifier getVerifier() {
            return ButtonTextModeVerifier.INSTANCE;
        }
    }

    private ButtonOptions() {
    }

    static {
        ButtonOptions buttonOptions = new ButtonOptions();
        defaultInstance = buttonOptions;
        GeneratedMessageLite.registerDefaultInstance(ButtonOptions.class, buttonOptions);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selectors 1 to 7 are shifted to 0 to 6, and anything else throws
        // UnsupportedOperationException. Selector 1 always reports byte 1 and selector 2 stores
        // nothing, because this class keeps no memoized initialization state.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The only entry with logic is the ButtonTextMode verifier, which accepts exactly
                // the numbers 0 to 4.
                Object[] objects = {"", "", "", ButtonTextMode.getVerifier(), "", "", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ButtonOptions();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile PARSER is read once into a local, and only
                // when it is null is the class lock taken and the field read again, so concurrent
                // first calls create at most one parser and later calls skip the lock.
                Parser<ButtonOptions> buttonOptionsParser2 = PARSER;
                if (buttonOptionsParser2 == null) {
                    synchronized (ButtonOptions.class) {
                        buttonOptionsParser2 = PARSER;
                        if (buttonOptionsParser2 == null) {
                            buttonOptionsParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = buttonOptionsParser2;
                        }
                    }
                }
                return buttonOptionsParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ButtonOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ButtonOptions.defaultInstance);
        }
    }
}
