package app.tts2;

/**
 * The int argument identifies the utterance being reported.
 */
public interface TtsListener {

    void onStart(int i);

    void onEnd(int i);

}
