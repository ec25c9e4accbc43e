package com.didiglobal.api.voiceAssistant;

import java.util.Map;

/**
 * The voice assistant that lets a driver take a broadcast order by voice: the members its callers use.
 */
public interface IVoiceAssistantComponent {

    /** Why the assistant's listening ends. */
    enum VoiceAssistantScene {
        SCENE_COUNT_DOWN_TO_END,
        SCENE_OTHER_TO_END,
        SCENE_RECOGNIZE_SUCCESS_TO_END
    }

    /** The scene in which the next {@link #stop()} ends the assistant. */
    void setScene(VoiceAssistantScene scene);

    void stop();

    /** Whether the assistant can listen on this device. */
    boolean isEnable();

    /** Prepares listening for an order ({@code params}); {@code onAccept} runs when the driver takes it by voice. */
    void init(Map<String, Object> params, Object options, Runnable onAccept);

    void start();
}
