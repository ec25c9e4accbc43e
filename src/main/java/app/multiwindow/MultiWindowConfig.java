/*
 * Holds the multi-window group number, which is read once when the class is loaded and cached for
 * all later calls. It starts at 1 and is replaced by the toggle's "group" parameter only when the
 * toggle result exists and is allowed.
 */
package app.multiwindow;

import com.didi.common.map.util.DLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class MultiWindowConfig {
    private static int multiWindowGroup;

    static {
        multiWindowGroup = 1;
        ExperimentResult result = ExperimentManager.getToggle("map_global_multi_window_toggle");
        if (result != null && result.isAllowed()) {
            ConfigParams params = result.getParams();
            if (params != null) {
                // The parameter also defaults to 1, so an allowed toggle with no "group" entry
                // keeps the group at 1.
                multiWindowGroup = params.getParam("group", 1).intValue();
            }
            DLog.d("MultiWindowApollo", "map_global_multi_window_toggle is allowed, group = " + multiWindowGroup);
        }
    }

    public static int getMultiWindowGroup() {
        return multiWindowGroup;
    }
}
