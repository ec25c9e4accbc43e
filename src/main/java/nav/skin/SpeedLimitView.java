/*
 * Shows a speed limit, the current speed and a nearby limit.
 */
package nav.skin;

public interface SpeedLimitView extends SpeedSetter {
  void setLimitSpeed(int limitSpeed);
  void setCurrentSpeed(int currentSpeed);
  void setNearLimitSpeed(int nearLimitSpeed);
}
