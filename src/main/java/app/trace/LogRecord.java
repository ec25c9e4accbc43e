/*
 * Trace entry that Gson writes under short JSON keys. The three-argument constructor stamps each
 * entry with MonotonicClock.elapsedMicros(), the calling thread's id and a main-thread flag.
 */
package app.trace;

import android.os.Looper;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import app.util6.MonotonicClock;

public class LogRecord {

    @SerializedName("s")
    public long startTs;

    @SerializedName("tid")
    public int tid;

    @SerializedName("mt")
    public int mainThread;

    @SerializedName("t")
    public int type;

    @SerializedName("n")
    public String name;

    @SerializedName("data")
    public Map<String, Object> data;

    /**
     * Leaves every field at its default. CollectItem relies on it implicitly and then copies the
     * fields itself.
     */
    public LogRecord() {
    }

    public LogRecord(int type, String name, Map<String, Object> data) {
        this.startTs = MonotonicClock.elapsedMicros();
        this.tid = android.os.Process.myTid();
        // The flag is 1 when the calling thread's looper is the main looper, else 0. A thread with
        // no looper gets 0, because myLooper() returns null there.
        this.mainThread = Looper.myLooper() == Looper.getMainLooper() ? 1 : 0;
        this.type = type;
        this.name = name;
        this.data = data;
    }
}
