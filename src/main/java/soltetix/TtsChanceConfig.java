/*
 * Keeps a count of voice-assistant tts chances and the current order id in the preference store it
 * extends. It resets the count to 3 when voice settings are cleared, or when the account is
 * cleared during an account switch. It also answers whether the device can vibrate and whether the
 * voice assistant is enabled.
 */
package soltetix;

import android.content.Context;
import android.os.Vibrator;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.jetbrains.annotations.NotNull;

public final class TtsChanceConfig extends ImConfigPreferences {

    @NotNull
    public static final TtsChanceConfig instance = new TtsChanceConfig();

    private TtsChanceConfig() {
        super();
    }


    /**
     * Whether the device can vibrate with an order prompt.
     */
    public static boolean isVibrateEnabled() {
        // Reads the system vibrator service; the result is false when the service is missing or
        // the device has no vibrator hardware.
        Vibrator vibrator = (Vibrator) DriverApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }

    /** Whether the voice assistant, whose tips these chances count, can listen here. */
    public final boolean isEnabled() {
        return com.didiglobal.api.voiceAssistant.VoiceAssistantComponentProxy.getInstance().isEnable();
    }

    /**
     * Writes with saveInt to the same key that getTtsChance reads.
     */
    private final void setTtsChance(int chance) {
        this.saveInt("notice_voice_assistant_tts_chance", chance);
    }

    public final int getTtsChance() {
        // Returns 3 while no value has been stored.
        return this.getInt("notice_voice_assistant_tts_chance", 3);
    }

    public final void decrementTtsChance() {
        // Reads and writes in two steps with no lower bound, so repeated calls go 3, 2, 1, 0, -1.
        this.putInt("notice_voice_assistant_tts_chance", this.getTtsChance() - 1);
    }

    /** Keeps the id of the order just won. */
    public final void setCurrentOrderId(String orderId) {
        this.putString("notice_voice_assistant_current_order_id", orderId);
    }

    @Override  // com.didiglobal.driver.core.support.config.ImConfigPreferences
    public void clearVoiceSettings() {
        this.setTtsChance(3);
    }

    @Override  // com.didiglobal.driver.core.support.config.ImConfigPreferences
    public void clearAccount(boolean isSwitchAccount) {
        // The count is reset only on an account switch; a plain account clear leaves it unchanged.
        if(isSwitchAccount) {
            this.clearVoiceSettings();
        }
    }
}
