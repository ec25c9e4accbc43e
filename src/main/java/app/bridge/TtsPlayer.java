/*
 * Records each TTS play request as a tracking event carrying the text and type 1, plays no audio
 * here, and always reports true.
 */
package app.bridge;

import registry.AutoRegistered;
import app.tts.TtsPlayHook;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import java.util.HashMap;
import java.util.Map;

@AutoRegistered
public class TtsPlayer implements TtsPlayHook {
    private void trackTtsPlay(String text, int type) {
        final Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", text);
        hashMap.put("type", type);
        // Sends the map under a fixed event name through the analytics adapter.
        OmegaSDKAdapter.trackEvent("ibt_driver_tts_play_bt", hashMap);
    }

    @Override
    public boolean playTts(String text) {
        trackTtsPlay(text, 1);
        return true;
    }
}
