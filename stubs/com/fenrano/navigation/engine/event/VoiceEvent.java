/*
 * Stand-in for the navigation engine's VoiceEvent (the engine is not rebuilt): a spoken prompt: its kind, its text and its prefix.
 */
package com.fenrano.navigation.engine.event;

public class VoiceEvent extends NaviEvent {
    private final int type;
    private final String text;
    private final int prefix;

    public VoiceEvent(int type, String text, int prefix) {
        this.type = type;
        this.text = text;
        this.prefix = prefix;
    }

    /**
     * The form the presenter builds its own prompts in: an id, the text, the kind, the prefix and
     * five engine numbers that the stand-in does not use.
     */
    public VoiceEvent(String id, String text, int type, int prefix, int n1, int n2, int n3, int n4, int n5) {
        this(type, text, prefix);
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getPrefix() {
        return prefix;
    }
}
