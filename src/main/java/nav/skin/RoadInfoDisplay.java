/*
 * Shows the road name, the remaining distance and the next intersection, and adds speed
 * visibility.
 */
package nav.skin;

public interface RoadInfoDisplay extends SpeedSetter {
  void setRoadName(String roadName);
  void setLeftDistance(int distance);
  void setIntersection(int nextRoadSign, int distance);
}
