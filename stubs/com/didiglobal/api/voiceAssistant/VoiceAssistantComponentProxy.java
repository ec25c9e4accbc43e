package com.didiglobal.api.voiceAssistant;

/**
 * Stand-in for the voice assistant engine (speech recognition), which this program does not have:
 * it keeps the scene that the assistant is to end in, and stopping ends nothing, since no assistant
 * ever listens here.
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
}
