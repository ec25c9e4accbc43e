/*
 * Mutable state shared by StatsHandler steps: the request's custom data, the recorded events with
 * their times, and the listener that handlers call to report results, start and end.
 */
package app.stats;

import app.flow2.FlowData;
import app.flow2.FunctionInfo;
import app.flow2.NodeInfo;
import app.flow2.NodeRecord;

import java.util.List;
import java.util.Map;

public class PlaybackState {

    public FlowData config;
    public long timestamp;
    public NodeInfo playerInfo;
    public Map<String, Object> extras;

    public FunctionInfo request;
    public List<NodeRecord> events;
    public List<NodeRecord> pendingEvents;

    public Listener listener;

    public interface Listener {

        void onReport(Map<String, Object> reportData, boolean success);

        void onStart();

        void onEnd();

    }

}
