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
