/*
 * Road label view with text, hint, visibility and a marker.
 */
package nav.skin;

public interface RoadInfoView {
  void setRoadText(String text);
  void setRoadVisible(boolean visible);
  void setRoadHint(String hint);
  void setRoadMarker(NavMarker marker);
}
