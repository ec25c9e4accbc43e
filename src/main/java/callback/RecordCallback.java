package callback;

/**
 * A collection page's video recording: its start, and its files once it is done.
 */
public interface RecordCallback {

    void onStartRecord();

    void onRecordFinish(RecordListener.RecordResult2 result);
}
