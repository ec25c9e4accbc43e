package hwlog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The navigation's binary log: each record (type, GPS time, length, bytes) is appended to
 * binary.log in the log folder (nothing is written before a folder is set).
 */
public final class BinaryLogger {

    private static volatile String userId = "";
    private static volatile File logDir;

    private BinaryLogger() {
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void setLogDir(String dir) {
        logDir = dir == null ? null : new File(dir);
    }

    public static synchronized void write(byte[] data, byte type, long gpsTimeStamp) {
        File dir = logDir;
        if (dir == null || data == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, "binary.log"), true))) {
            out.writeByte(type);
            out.writeLong(gpsTimeStamp);
            out.writeUTF(userId);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException ignored) {
            // A log that cannot be written is dropped.
        }
    }
}
