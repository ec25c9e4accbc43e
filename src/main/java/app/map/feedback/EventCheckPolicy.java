/*
 * Maps an event type code to an interval value. The table is seeded with built-in defaults, and a
 * remote experiment may override it when the class loads. Types 2, 100, 200 and 600 default to
 * 200, and types 400 and 402 default to 3000; any other type falls back to defaultInterval.
 */
package app.map.feedback;

import android.util.SparseIntArray;

import com.example.compapollovisitor.ApolloVisitHelper;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class EventCheckPolicy {
    private static final SparseIntArray intervals = new SparseIntArray();
    private static int defaultInterval = 200;

    static {
        String name;
        ExperimentResult experimentResult;
        String tag = EventCheckPolicy.class.getSimpleName();

        // Defaults are written first so the table is filled even when the experiment is missing or
        // not allowed; the put calls below then overwrite the same keys.
        initDefaults();

        name = "golbal_driver_map_eventCheck_policy";
        experimentResult = ExperimentManager.getExperiment(name);
        ApolloVisitHelper.getInstance().addApolloKey(name);
        if (experimentResult != null && experimentResult.isAllowed()) {
            MapLog.debug(tag, " " + name + " allowed");
            if (experimentResult.getParams() != null) {
                defaultInterval = experimentResult.getParams().getParam("type_default", 200).intValue();
                intervals.put(2, experimentResult.getParams().getParam("type_2", 200).intValue());
                intervals.put(100, experimentResult.getParams().getParam("type_100", 200).intValue());
                intervals.put(200, experimentResult.getParams().getParam("type_200", 200).intValue());
                intervals.put(600, experimentResult.getParams().getParam("type_600", 200).intValue());
                intervals.put(400, experimentResult.getParams().getParam("type_400", 3000).intValue());
                intervals.put(402, experimentResult.getParams().getParam("type_402", 3000).intValue());
            } else {
                MapLog.debug(tag, " " + name + " experiment is null");
            }
        } else {
            MapLog.debug(tag, " " + name + " not allow");
        }
    }

    private static void initDefaults() {
        // Keys are not in ascending order here (600 comes before 400), which SparseIntArray.append
        // handles by falling back to a normal sorted insert.
        intervals.append(2, 200);
        intervals.append(100, 200);
        intervals.append(200, 200);
        intervals.append(600, 200);
        intervals.append(400, 3000);
        intervals.append(402, 3000);
    }

    public static int getInterval(int type) {
        // Example: with no experiment, getInterval(400) gives 3000, while getInterval(7) gives
        // defaultInterval, which is 200 unless type_default overrides it.
        return intervals.get(type, defaultInterval);
    }
}
