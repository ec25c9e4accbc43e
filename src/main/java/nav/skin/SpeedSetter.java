package nav.skin;

/**
 * Shared by RoadInfoDisplay and SpeedLimitView.
 */
public interface SpeedSetter {
  void setSpeedVisible(boolean visible);
}
