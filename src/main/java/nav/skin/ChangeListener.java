/*
 * Receives a mode value when a skin reports a change.
 */
package nav.skin;

public interface ChangeListener {
  void notifyChange(int mode);
}
