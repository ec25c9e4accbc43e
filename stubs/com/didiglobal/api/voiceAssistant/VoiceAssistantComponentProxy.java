package com.didiglobal.api.voiceAssistant;

import java.util.Map;

/**
 * Stand-in for the voice assistant engine (speech recognition), which this program does not have:
 * it keeps the scene that the assistant is to end in, and stopping ends nothing, since no assistant
 * ever listens here: it is never enabled, and starting it hears nothing.
 */
public final class VoiceAssistantComponentProxy implements IVoiceAssistantComponent {

    private static final VoiceAssistantComponentProxy INSTANCE = new VoiceAssistantComponentProxy();

    private VoiceAssistantScene scene;

    public static VoiceAssistantComponentProxy getInstance() {
        return INSTANCE;
    }

    @Override
    public void setScene(VoiceAssistantScene scene) {
        this.scene = scene;
    }

    @Override
    public void stop() {
        scene = null;
    }

    @Override
    public boolean isEnable() {
        return false;
    }

    @Override
    public void init(Map<String, Object> params, Object options, Runnable onAccept) {
    }

    @Override
    public void start() {
    }
}
