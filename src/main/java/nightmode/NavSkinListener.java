package nightmode;

import com.didichuxing.nightmode.sdk.NightModeState;

/**
 * Told when the app switches between its day and night colours.
 */
public interface NavSkinListener {

    void onNightModeStateChange(NightModeState state);
}
