/*
 * Copies a native route tag's key, value and position into Java fields at construction. The
 * position becomes a new LatLng built from its latitude and longitude.
 */
package app.navi.adapter;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.api.route.IRouteTag;
import com.fenrano.navigation.jni.swig.NaviRouteTag;

public class SimpleRouteTag implements IRouteTag {

    private String key;
    private String value;
    private LatLng position;

    public SimpleRouteTag(NaviRouteTag naviRouteTag) {
        this.key = naviRouteTag.getKey();
        this.value = naviRouteTag.getValue();
        this.position = new LatLng(naviRouteTag.getPosition().getLat(), naviRouteTag.getPosition().getLng());
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Puts the key and the value in single quotes and prints the position through LatLng's own
     * toString.
     */
    @Override
    public String toString() {
        return "SimpleRouteTag{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", position=" + position +
                '}';
    }
}
