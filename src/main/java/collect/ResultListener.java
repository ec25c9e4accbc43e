package collect;

import java.io.File;
import java.util.List;

/**
 * The collector's results: a captured image, the recording's start, its files once every request
 * is recorded, and its failures.
 */
public interface ResultListener {
    void onResult(byte[] data);

    void onRecordFinish(List<File> files, byte[] data);

    void onFailure(Exception ex);

    void onRecordStart();

    void onThrowable(Throwable t);
}
