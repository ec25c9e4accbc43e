/*
 * Gson model of two recording announcement texts: a general one and one used when heading to the
 * destination.
 */
package bubble.model;

import com.google.gson.annotations.SerializedName;

public class TtsConfig {

    /** 录音播报 */
    @SerializedName("recording_tts")
    public String recordingTts;

    /** 前往目的地时的录音播报 */
    @SerializedName("to_dest_recording_tts")
    public String toDestRecordingTts;

}
