/*
 * Copies one native marker section into a Java value object. The constructor reads the start and
 * end indices and both endpoints once, building a new LatLng for each endpoint from its latitude
 * and longitude. The getters then return those stored values without calling the native object
 * again.
 */
package app.navi.adapter;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.api.route.IMarkerSection;
import com.fenrano.navigation.jni.swig.MarkerSection;

class SimpleMarkerSection implements IMarkerSection {
    private final int startIndex;
    private final int endIndex;
    private final LatLng start;
    private final LatLng end;


    /**
     * Reads every value eagerly, so later changes to the native section do not show through this
     * object.
     */
    public SimpleMarkerSection(MarkerSection nativeSection) {
        this.startIndex = nativeSection.getStartNum();
        this.endIndex = nativeSection.getEndNum();
        this.start = new LatLng(nativeSection.getStartPoint().getLat(), nativeSection.getStartPoint().getLng());
        this.end = new LatLng(nativeSection.getEndPoint().getLat(), nativeSection.getEndPoint().getLng());
    }

    @Override
    public LatLng getEnd() {
        return end;
    }

    @Override
    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public LatLng getStart() {
        return start;
    }

    @Override
    public int getStartIndex() {
        return startIndex;
    }
}
