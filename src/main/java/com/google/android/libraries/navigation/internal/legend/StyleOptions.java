/*
 * Defines a style message with numeric and boolean drawing settings, two strings, a repeated list
 * of StrokeOptions layers and a repeated int list of colors. Three nested enums, BlendMode,
 * OffsetType and TextureType, map wire numbers to constants through forNumber, which returns null
 * for unknown numbers. Each enum hands out a verifier that the message info uses to check those
 * numbers. Builder.addLayers builds a StrokeOptions, makes the builder's instance writable,
 * ensures the layers list is modifiable and appends to it.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.MessageList;
import com.google.android.libraries.navigation.internal.style.MessageArrayList;

public final class StyleOptions extends ProtoMessage<StyleOptions, StyleOptions.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2 PARSER = null;
    public static final StyleOptions DEFAULT_INSTANCE = new StyleOptions();
    public int alpha;
    public int bitmask;
    public int depth;
    public boolean mirrored;
    public int offsetX;
    public int offsetY;
    public int rotation;
    public int scale;
    public boolean tiled;
    public int width;
    /**
     * Starts as the shared MessageArrayList.EMPTY; addLayers goes through makeImmutable so this
     * shared list is replaced by a mutable copy before the first add.
     */
    public MessageList<StrokeOptions> layers = MessageArrayList.EMPTY;
    /**
     * Shared empty int list; no method in this class adds colors.
     */
    public ProtoList colors = EmptyProtoList.INSTANCE;
    /**
     * String fields default to an empty string rather than null, so readers need no null check.
     */
    public String label = "";
    public int height;
    public String description = "";

    /**
     * Wire numbers 0 to 2; BlendModeVerifier accepts exactly these through forNumber.
     */
    public enum BlendMode implements EnumLite {
        BLEND_NORMAL(0),
        BLEND_MULTIPLY(1),
        BLEND_SCREEN(2);
        
        public final int value;

        BlendMode(int value) {
            this.value = value;
        }

        @Override // com.google.android.libraries.navigation.internal.style.EnumLite
        public final int getNumber() {
            return this.value;
        }

        /**
         * Shows the class name, identity hash in hex, number and constant name, for example
         * number=1 name=BLEND_MULTIPLY; it overrides Enum.toString, so the output is not the bare
         * constant name.
         */
        public final String toString() {
            return "<" + BlendMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Unknown numbers such as 3 or -1 return null rather than throwing, which the verifier
         * turns into false.
         */
        public static BlendMode forNumber(int value) {
            if (value == 0) {
                return BLEND_NORMAL;
            }
            if (value == 1) {
                return BLEND_MULTIPLY;
            }
            if (value != 2) {
                return null;
            }
            return BLEND_SCREEN;
        }

        /**
         * Returns a shared singleton, so every call yields the same verifier object.
         */
        public static EnumVerifier internalGetVerifier() {
            return BlendModeVerifier.INSTANCE;
        }
    }

    /**
     * Same layout as BlendMode: numbers 0 to 2, with null from forNumber for any other value.
     */
    public enum OffsetType implements EnumLite {
        OFFSET_NONE(0),
        OFFSET_HALF_VERTICAL(1),
        OFFSET_HALF_HORIZONTAL(2);
        
        public final int value;

        OffsetType(int value) {
            this.value = value;
        }

        @Override // com.google.android.libraries.navigation.internal.style.EnumLite
        public final int getNumber() {
            return this.value;
        }

        /**
         * Same format as BlendMode.toString: class name, identity hash in hex, number and name.
         */
        public final String toString() {
            return "<" + OffsetType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * For example, 2 returns OFFSET_HALF_HORIZONTAL, while 5 fails every test and returns
         * null.
         */
        public static OffsetType forNumber(int value) {
            if (value == 0) {
                return OFFSET_NONE;
            }
            if (value == 1) {
                return OFFSET_HALF_VERTICAL;
            }
            if (value != 2) {
                return null;
            }
            return OFFSET_HALF_HORIZONTAL;
        }

        public static EnumVerifier internalGetVerifier() {
            return OffsetTypeVerifier.INSTANCE;
        }
    }

    /**
     * Four numbers, 0 to 3; the deprecated constant still decodes, so old data with 1 maps to
     * TEXTURE_UV_MAPPED.
     */
    public enum TextureType implements EnumLite {
        TEXTURE_UNKNOWN(0),
        @Deprecated TEXTURE_UV_MAPPED(1),
        TEXTURE_PATTERN(2),
        TEXTURE_GRAIN(3);
        
        public final int value;

        TextureType(int value) {
            this.value = value;
        }

        @Override // com.google.android.libraries.navigation.internal.style.EnumLite
        public final int getNumber() {
            return this.value;
        }

        public final String toString() {
            return "<" + TextureType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Checks 0, 1 and 2 in turn; 3 falls through to TEXTURE_GRAIN, and any other value returns
         * null.
         */
        public static TextureType forNumber(int value) {
            if (value == 0) {
                return TEXTURE_UNKNOWN;
            }
            if (value == 1) {
                return TEXTURE_UV_MAPPED;
            }
            if (value == 2) {
                return TEXTURE_PATTERN;
            }
            if (value != 3) {
                return null;
            }
            return TEXTURE_GRAIN;
        }

        /**
         * The verifier comes from AlignmentChecker rather than a TextureType-specific class.
         */
        public static EnumVerifier internalGetVerifier() {
            return AlignmentChecker.INSTANCE;
        }
    }

    static {
        // Placed after the nested enums but still after DEFAULT_INSTANCE is assigned, since static
        // initializers run in textual order.
        ProtoMessage.registerDefaultInstance(StyleOptions.class, DEFAULT_INSTANCE);
    }

    private StyleOptions() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports initialized; case 1 stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Carries StrokeOptions.class for the layers list and the three enum verifiers for
                // TextureType, BlendMode and OffsetType among the field entries.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StrokeOptions.class, "", "", "", "", "", "", "", "", "", "", "", TextureType.internalGetVerifier(), "", BlendMode.internalGetVerifier(), "", OffsetType.internalGetVerifier()});
            case 3:
                return new StyleOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking publishes one parser through the volatile field and
                // reuses it afterward.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (StyleOptions.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Swaps a non-modifiable layers list, such as the shared empty one, for a mutable copy; a
     * modifiable list is left alone, so only the first add pays for the copy.
     */
    final void makeImmutable() {
        MessageList messageList = this.layers;
        if (!messageList.isModifiable()) {
            this.layers = ProtoMessage.mutableMessageListCopy(messageList);
        }
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<StyleOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(StyleOptions.DEFAULT_INSTANCE);
        }

        public final Builder addLayers(StrokeOptions.Builder builder) {
            if (!this.instance.isMutable()) {
                // Gives the builder a writable instance before anything below touches its fields.
                copyOnWrite();
            }
            StyleOptions styleOptions = (StyleOptions) this.instance;
            // Building happens before the instance is changed, so a failing build leaves the
            // layers list untouched.
            StrokeOptions strokeOptions = (StrokeOptions) builder.build();
            // Throws NullPointerException if build returned null, before anything is added.
            strokeOptions.getClass();
            // Must precede the add, or the add would target the shared empty list.
            styleOptions.makeImmutable();
            styleOptions.layers.add(strokeOptions);
            return this;
        }
    }
}
