package recorder;

/** What records the face check's video: RecordHelper starts it and picks up its file. */
public interface VideoRecorder {
    void startRecording();

    boolean isRecording();

    /** The recording's file, or null while nothing was recorded. */
    String getVideoPath();
}
