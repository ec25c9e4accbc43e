/*
 * Holds setSpeedFlag, whose empty body never touches the setter.
 */
package nav.skin;

public final class SpeedHelper {

  public static void setSpeedFlag(SpeedSetter setter, boolean flag) {
  }
}
