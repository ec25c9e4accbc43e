package app.group;

/**
 * The monitor config's group settings: the report intervals in the foreground and in the
 * background, the most core and network events a group holds, and whether events are also sent
 * one by one (1).
 */
public class TrackerConfig {
    public long foregroundInterval;
    public long backgroundInterval;
    public int coreMaxSize;
    public int netMaxSize;
    public int isDoubleRun;
}
