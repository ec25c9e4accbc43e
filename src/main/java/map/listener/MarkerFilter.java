/*
 * Predicate over markers: accept returns true for each marker that passes.
 */
package map.listener;

import com.didi.common.map.model.Marker;

public interface MarkerFilter {
    boolean accept(Marker marker);
}
