/*
 * Read-only state a skin reports: navigation running, muted and day mode.
 */
package nav.skin;

public interface NavSkinFlags {
  boolean isNaviStarted();
  boolean isMuted();
  boolean isDayMode();
}
