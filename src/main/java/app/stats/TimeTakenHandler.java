/*
 * Reports the time between the two most recent events under "time_taken"; fewer than two events
 * report nothing.
 */
package app.stats;

import app.flow2.NodeRecord;

import java.util.HashMap;
import java.util.Map;

public class TimeTakenHandler implements StatsHandler {

    @Override
    public void handle(PlaybackState state) {
        int size = state.events.size();
        if (size >= 2) {
            NodeRecord since = state.events.get(size - 1);
            NodeRecord till = state.events.get(size - 2);

            Map<String, Object> data = new HashMap<>(1);
            // Newest minus previous: event times of 500 then 1200 give 700.
            long t = since.when - till.when;
            data.put("time_taken", t);
            state.listener.onReport(data, true);
        }
    }

}
