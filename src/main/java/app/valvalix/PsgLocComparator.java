/*
 * Chooses fixes by source, with googleflp or hmsflp first: those always pass. gps fixes pass only
 * while the last flp fix is older than flpValidMs. nlp fixes pass only when neither gps nor flp is
 * within nlpGateMs. Any other source passes directly. Each fix is stored per source before its
 * gate is checked.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

import app.locationconfig.ComparatorConfig;
import app.locationfilter.LocationFilter;

public class PsgLocComparator extends BaseComparator {
    private DIDILocation lastGps = null;
    private DIDILocation lastFlp = null;
    private DIDILocation lastNlp = null;

    private boolean isNoRecentFix() {
        boolean gpsFresh = LocationAgeUtil.isRecent(lastGps, ComparatorConfig.getInstance().getNlpGateMs());
        boolean flpFresh = LocationAgeUtil.isRecent(lastFlp, ComparatorConfig.getInstance().getNlpGateMs());
        return !gpsFresh && !flpFresh;
    }

    @Override
    public void onLocation(DIDILocation location) {
        // A null fix is logged and dropped before any source lookup.
        if (location == null) {
            DLog.d("PsgLocComparator--> trigger: null");
            return;
        }
        if (ETraceSource.googleflp.toString().equals(location.getSource()) || ETraceSource.hmsflp.toString().equals(location.getSource())) {
            lastFlp = location;
            dispatchLocation(location);
        } else if (ETraceSource.gps.toString().equals(location.getSource())) {
            // Stored even when held back, so the nlp gate still sees recent gps fixes.
            lastGps = location;
            if (isFlpStale()) {
                dispatchLocation(location);
            }
        } else if (ETraceSource.nlp.toString().equals(location.getSource())) {
            lastNlp = location;
            if (isNoRecentFix()) {
                dispatchLocation(location);
            }
        } else {
            dispatchLocation(location);
        }
    }

    /**
     * Example with flpValidMs 5000: an flp fix 6000 ms old lets gps through. Before any flp fix
     * has arrived, every gps fix passes, since null counts as not recent.
     */
    private boolean isFlpStale() {
        return !LocationAgeUtil.isRecent(lastFlp, ComparatorConfig.getInstance().getFlpValidMs());
    }

    @Override
    public void setListener(LocationListener locationListener) {
        this.listener = locationListener;
    }

    @Override
    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    @Override
    public void setLocationFilter(LocationFilter filter) {
        this.locationFilter = filter;
    }

    @Override
    public String getTag() {
        return "PsgLocComparator";
    }
}
