package ttslog;

/**
 * Where the text-to-speech engine sends its log lines and exceptions.
 */
public interface Logger2 {

    void onLog(String tag, String message);

    void onException(String tag, Throwable throwable);
}
