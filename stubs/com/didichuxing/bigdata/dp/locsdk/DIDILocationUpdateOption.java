/*
 * Stand-in for the location SDK's request options (the location engine is not served).
 */
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {
    /** How often fixes are asked for; each mode carries its interval in milliseconds. */
    public enum IntervalMode {
        ULTRAHIGH_FREQUENCY(500L),
        HIGH_FREQUENCY(1000L),
        NORMAL(3000L),
        LOW_FREQUENCY(9000L),
        BATTERY_SAVE(36000L),
        MORE_BATTERY_SAVE(72000L),
        NEVER(Long.MAX_VALUE);

        private final long millis;

        IntervalMode(long millis) {
            this.millis = millis;
        }

        public long getValue() {
            return millis;
        }
    }

    private IntervalMode interval = IntervalMode.HIGH_FREQUENCY;
    private String moduleKey;
    private boolean once;

    public IntervalMode getInterval() { return interval; }
    public void setInterval(IntervalMode interval) { this.interval = interval; }
    public void setIntervalMode(IntervalMode interval) { setInterval(interval); }
    /** A one-shot request (true) or continuous updates (false, what this stand-in's client gives). */
    public void setOnce(boolean once) { this.once = once; }
    public String getModuleKey() { return moduleKey; }
    public void setModuleKey(String moduleKey) { this.moduleKey = moduleKey; }
}
