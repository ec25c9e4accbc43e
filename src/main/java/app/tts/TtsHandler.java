/*
 * Native operations that the Flutter TTS channels call: speak text, with or without a priority and
 * manual flag, or play a radio file by name, with or without a type.
 */
package app.tts;

public interface TtsHandler {
    void playWithPriority(String ttsText,
                          long priority,
                          boolean manual);
    void play(String ttsText);
    void playRadio(String radioFileName,
                   long priority);
    void playRadioWithFileName(String radioFileName,
                               String radioFileType,
                               long priority);
}
