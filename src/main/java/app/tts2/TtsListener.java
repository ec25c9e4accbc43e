/*
 * Callbacks for the start and end of playback, each given a task id.
 */
package app.tts2;

public interface TtsListener {

    void onStart(int taskId);

    void onEnd(int taskId);

}
