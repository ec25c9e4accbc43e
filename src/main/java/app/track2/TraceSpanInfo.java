package app.track2;

/**
 * One entry of the trace list that the monitor's config sends: a trace name and the span names
 * under it that {@link TraceConfig#traceWhitelist} keeps for that trace.
 */
public class TraceSpanInfo {
    public String traceName;
    public String[] spanName;
}
