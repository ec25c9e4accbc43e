/*
 * Declares getters and setters for sound, voice, vibration, volume and auto night mode. It also
 * covers a group of drive values: flag, title, level, name, time, mode, hint, alert, speak, sound
 * and text. putIntString stores a string under an int key.
 */
package settings;

public interface PermissionSettings {
    void setVibrateEnabled(boolean enabled);

    int getVolumeLevel();

    void setVoiceEnabled(boolean enabled);

    boolean isSoundEnabled();

    boolean isMuted();

    boolean isAutoNight();

    void setAutoNight(boolean enabled);

    void setDriveFlag(boolean flag);

    void setDriveTitle(String title);

    boolean isDriveEnabled();

    void setDriveLevel(int level);

    void setDriveName(String name);

    void setDriveTime(long time);

    void setDriveMode(boolean enabled);

    void setDriveHint(boolean enabled);

    boolean isDriveHint();

    void setDriveAlert(boolean enabled);

    boolean isDriveText();

    void setDriveSpeak(boolean enabled);

    /**
     * Both a boolean isDriveLevel and an int getDriveLevel exist; only the int form has a setter.
     */
    boolean isDriveLevel();

    int getDriveLevel();

    boolean isDriveMode();

    String getDriveTitle();

    String getDriveText();

    long getDriveTime();

    boolean isDriveAlert();

    boolean isDriveSpeak();

    void setDriveSound(boolean enabled);

    boolean isDriveSound();

    String getDriveName();

    void putIntString(int key, String value);
}
