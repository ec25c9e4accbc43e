package trackreport;

import android.util.Log;
import android.util.Pair;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.PerformanceItem;

import java.util.List;
import java.util.Map;

import trackconfig.ReporterConfig;

/**
 * Stand-in for the cross-platform performance tracking SDK's reporter (the SDK uploads to its
 * collection server, which is not rebuilt here): each report is written to the log instead.
 */
public class PerformanceReporter {
    private static final String TAG = "PerformanceReporter";
    private final ReporterConfig config;

    public PerformanceReporter(ReporterConfig config) {
        this.config = config;
    }

    public void reportInfo() {
        Log.i(TAG, "info " + config);
    }

    public void reportWarning() {
        Log.w(TAG, "warning " + config);
    }

    public void reportEngineIndicator(EngineItem.CommonIndicator indicator, boolean success,
                                      Map<String, Object> extra, long timeCost) {
        Log.i(TAG, "engine " + indicator + " success=" + success + " cost=" + timeCost + " " + config);
    }

    public void reportPerformance(PerformanceItem item) {
        Log.i(TAG, "perf " + item.a + "/" + item.b + "=" + item.c + item.d + " " + config);
    }

    public void reportIndicators(List<Pair<PerformanceItem.CommonIndicator, Number>> indicators) {
        for (Pair<PerformanceItem.CommonIndicator, Number> p : indicators) {
            Log.i(TAG, "perf " + p.first + "=" + p.second + " " + config);
        }
    }

    public void reportError(String message, String type, String stack, Map<String, Object> extra) {
        Log.e(TAG, "error " + type + ": " + message + " " + config + "\n" + stack);
    }
}
