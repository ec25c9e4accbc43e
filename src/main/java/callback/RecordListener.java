package callback;

import java.io.File;
import java.util.List;

/**
 * A recording's start, its files once done, or its failure, on the main thread.
 */
public interface RecordListener {
    void onRecordStart();

    void onRecordSuccess(RecordResult2 result);

    void onRecordError(Exception e);

    class RecordResult2 {
        public List<File> files;
        public byte[] data;
    }
}
