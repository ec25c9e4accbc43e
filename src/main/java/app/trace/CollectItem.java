/*
 * Copies a LogRecord's timestamp, thread id, main-thread flag, type and name, but leaves its data
 * map null.
 */
package app.trace;

public class CollectItem extends LogRecord {
    public CollectItem(LogRecord record) {
        startTs = record.startTs;
        tid = record.tid;
        mainThread = record.mainThread;
        type = record.type;
        name = record.name;
    }
}
