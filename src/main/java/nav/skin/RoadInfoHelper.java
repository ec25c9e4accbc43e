/*
 * Static helpers for a RoadInfoDisplay; their bodies are empty, so they never call the display's
 * setters.
 */
package nav.skin;

public final class RoadInfoHelper {

  public static void setIntersectionPos(RoadInfoDisplay view, int distance, int offset) {
  }

  public static void setLeftDistanceValue(RoadInfoDisplay view, int distance) {
  }

  public static void setRoadNameText(RoadInfoDisplay view, String name) {
  }

  public static void setRoadNameHint(RoadInfoDisplay view, String hint) {
  }
}
