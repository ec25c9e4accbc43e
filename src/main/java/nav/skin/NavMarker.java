/*
 * Marker type with no members, passed to RoadInfoView.setRoadMarker.
 */
package nav.skin;

public interface NavMarker {
}
