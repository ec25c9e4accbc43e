/*
 * Notification settings that the notice channel reads and writes for Dart callers.
 */
package notice.uni;

public interface NoticeUniNative {
    void setIMTtsEnabled(boolean enabled);

    boolean getShakeEnabled();

    boolean getNavVoiceEnabled();

    void setNavVoiceEnabled(boolean enabled, boolean isReported);

    void setShakeEnabled(boolean enabled);
}
