/*
 * Wraps a repeated list of Mode values, stored as their int numbers, in a GeneratedMessageLite
 * message. Its builder appends modes one at a time, copying the message first if it is not mutable
 * and copying the list if it is not modifiable, so that shared instances are never written. The
 * schema objects pass Mode's verifier to the runtime for range checks.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.age.Mode;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.IntArrayList;
import com.google.android.libraries.navigation.internal.style.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class ModeList extends GeneratedMessageLite<ModeList, ModeList.ModeListBuilder> implements MessageLiteOrBuilder {
    public static final ModeList DEFAULT_INSTANCE;
    private static volatile Parser<ModeList> PARSER;
    /**
     * Starts as the shared immutable empty list; ensureModesIsMutable replaces it with a private
     * copy before the first add.
     */
    public IntList modes = IntArrayList.EMPTY_LIST;

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Index 1 maps to case 0; anything outside 1..7 throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Mode's verifier lets the runtime check each stored mode number against the Mode
                // enum.
                Object[] objects = {"", Mode.getVerifier()};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModeList();
            case 4:
                return new ModeListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation of the single parser: the unlocked read covers later
                // calls, and the locked recheck prevents a second parser from being built during a
                // race.
                Parser<ModeList> parser = PARSER;
                if (parser == null) {
                    synchronized (ModeList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ModeListBuilder extends GeneratedMessageLite.Builder<ModeList, ModeListBuilder> implements MessageLiteOrBuilder {
        ModeListBuilder() {
            super(ModeList.DEFAULT_INSTANCE);
        }

        public final ModeListBuilder addModes(Mode mode) {
            // The builder's instance may be the shared default instance or a message it has
            // already built; copying it first stops the add from altering either of them.
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            ModeList message = (ModeList) this.instance;
            // Calling getClass on a null mode throws NullPointerException before the list is
            // touched.
            mode.getClass();
            message.ensureModesIsMutable();
            // Appends the mode's number, not the enum, so adding a mode whose value is 2 stores
            // the int 2.
            message.modes.addInt(mode.value);
            return this;
        }
    }

    static {
        ModeList modeList = new ModeList();
        DEFAULT_INSTANCE = modeList;
        GeneratedMessageLite.registerDefaultInstance(ModeList.class, modeList);
    }

    private ModeList() {
    }

    /**
     * Copies the list only when it is unmodifiable, such as the shared EMPTY_LIST; once the copy
     * is made, later calls change nothing.
     */
    final void ensureModesIsMutable() {
        IntList modes = this.modes;
        if (!modes.isModifiable()) {
            this.modes = GeneratedMessageLite.mutableCopy(modes);
        }
    }
}
