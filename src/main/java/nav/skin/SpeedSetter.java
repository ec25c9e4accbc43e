/*
 * Optional speed visibility toggle; the default implementation ignores the call.
 */
package nav.skin;

public interface SpeedSetter {
  default void setSpeedVisible(boolean visible) {
  }
}
