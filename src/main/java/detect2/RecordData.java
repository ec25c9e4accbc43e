/*
 * Holds one recording's file and data bytes, and derives the log and video paths from that single
 * file by its suffix.
 */
package detect2;

import java.io.File;

public class RecordData {

    private File file;

    private byte[] data;

    public RecordData(File file, byte[] data) {
        this.file = file;
        this.data = data;
    }

    /**
     * "/a/rec" becomes "/a/rec.log" and "/a/rec.log" stays unchanged, but "/a/rec.mp4" becomes
     * "/a/rec.mp4.log"; getVideoFile follows the same rule for ".mp4".
     */
    public File getLogFile() {
        if (file.getAbsolutePath().endsWith(".log")) {
            return new File(file.getAbsoluteFile().toString());
        } else {
            return new File(file.getAbsoluteFile() + ".log");
        }
    }

    public File getVideoFile() {
        if (file.getAbsolutePath().endsWith(".mp4")) {
            return new File(file.getAbsoluteFile().toString());
        } else {
            return new File(file.getAbsoluteFile() + ".mp4");
        }
    }

    public byte[] getData() {
        return data;
    }

}
