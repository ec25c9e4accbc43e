/*
 * Reads the music stream's maximum and current volume from the system AudioManager and derives a
 * whole-number percentage. It returns -1 whenever the manager is absent or a call fails.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeHelper {
    private AudioManager audioManager;

    /**
     * A null context leaves audioManager null, so every getter returns -1.
     */
    public VolumeHelper(Context context) {
        if (context == null) {
            return;
        }
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getMaxVolume() {
        int volume = -1;
        try {
            volume = audioManager == null ? -1 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volume;
    }

    public int getCurrentVolume() {
        int volume = -1;
        try {
            volume = audioManager == null ?-1:audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volume;
    }

    public int getVolumePercent() {
        int percent = -1;
        try {
            int max = getMaxVolume();
            int current = getCurrentVolume();
            if (max < 0 || current < 0) {
                return -1;
            }
            // Integer division truncates: current 7 of max 15 gives 46, and a max of 0 throws, is
            // caught and leaves -1.
            percent = current * 100 / max;
        } catch (Exception ignored) {
        }
        return percent;
    }
}
