/*
 * Static entry point for speech that forwards each call to a lazily created player, which turns
 * text, bytes, raw resources or lists into playback tasks. Until setConfig has stored a config,
 * calls go to a silent fallback player. After that, the first call creates and initializes the
 * real player once and keeps it. Several deprecated methods also return early when the config is
 * disabled, while the others do not check the enabled flag.
 */
package app.tts2;

import androidx.annotation.RawRes;

import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;

import java.util.List;

public final class Tts {

    public static TtsConfig config;
    private static TtsPlayer player;

    private static boolean isConfigured() {
        return config != null && config.isEnabled();
    }

    /**
     * The fallback is returned without being cached, so the stored player is only ever the real
     * one. initialize2 starts the engine once, when that player is created.
     */
    private static TtsPlayer getPlayer() {
        if (config == null) {
            // not configured: use the fallback player
            return SilentPlayer.INSTANCE;
        } else if (player == null) {
            player = new TtsPlayerImpl();
            player.initialize2();
        }
        return player;
    }

    /**
     * Throws unless a config with a context is present, then forces creation of the player so the
     * engine is initialized before the first speak.
     */
    public static void ensureInitialized() {
        if (config == null || config.getContext() == null) {
            throw new RuntimeException("TTS must have config and context");
        }
        getPlayer();
    }

    /**
     * Returns -1 when unconfigured or disabled, or when the player rejects empty or blacklisted
     * text. Otherwise it returns a task id usable with stopByTag. Pending tasks are cancelled
     * before the new one is offered.
     */
    @Deprecated
    public static int speakText(String text, Priority priority, TtsListener listener) {
        if (!isConfigured()) {
            return -1;
        }
        return getPlayer().speakFiltered(text, priority, listener);
    }

    @Deprecated
    public static void speakPush(String text) {
        if (!isConfigured()) {
            return;
        }
        getPlayer().speakFilteredQueued(text, Priority.PUSH_MSG, null);
    }

    @Deprecated
    public static void speakWithPriority(String text, Priority priority) {
        if (!isConfigured()) {
            return;
        }
        getPlayer().speakFilteredQueued(text, priority, null);
    }

    public static void setConfig(TtsConfig config) {
        if (config == null || config.getContext() == null) {
            throw new RuntimeException("TTS must have config and context");
        }
        Tts.config = config;
    }

    /**
     * Does nothing before setConfig. The flag is read only by the methods that call isConfigured.
     */
    public static void setEnabled(boolean enabled) {
        if (Tts.config != null) {
            Tts.config.setEnabled(enabled);
        }
    }

    /**
     * Unlike speakPush, this goes to the player without checking the enabled flag.
     */
    @Deprecated
    public static void speakPushMessage(String text) {
        getPlayer().speakFilteredQueued(text, Priority.PUSH_MSG, null);
    }

    @Deprecated
    public static void speakMessage(String text) {
        getPlayer().speakFiltered(text, Priority.PUSH_MSG, null);
    }

    @Deprecated
    public static int speakTextWithListener(String text, TtsListener ttsListener) {
        return speakText(text, Priority.MANUAL, ttsListener);
    }

    public static int speakBytes(byte[] bytes, TtsListener ttsListener) {
        return getPlayer().speakBytes(bytes, Priority.MANUAL, ttsListener);
    }

    public static void speakRaw(@RawRes int resId) {
        speakRawWithPriority(resId, Priority.MANUAL);
    }

    public static void speakRawWithPriority(@RawRes int resId, Priority priority) {
        speakRawWithListener(resId, priority, null);
    }

    public static void speakRawWithListener(@RawRes int resId, Priority priority, TtsListener ttsListener) {
        getPlayer().speakResourceWithListener(resId, priority, ttsListener);
    }

    @Deprecated
    public static void speakManual(String text) {
        speakTextWithListener(text, null);
    }

    public static int speakTextAsync(String text, Priority priority) {
        return speakTextFiltered(text, priority, null);
    }

    /**
     * Goes through speak, which rejects only empty text. It checks neither the blacklist nor the
     * enabled flag, and it cancels pending tasks first.
     */
    public static int speakTextFiltered(String text, Priority priority, TtsListener listener) {
        return getPlayer().speak(text, priority, listener);
    }

    /**
     * Queues the text behind pending tasks without cancelling them.
     */
    public static void enqueueText(String text, Priority priority) {
        getPlayer().speakQueued(text, priority, null);
    }

    public static void enqueueTextWithListener(String text, Priority priority, TtsListener listener) {
        getPlayer().speakQueued(text, priority, listener);
    }

    public static void speakRawPush(@RawRes int resId) {
        speakResource(resId, Priority.PUSH_MSG);
    }

    public static void speakResource(@RawRes int resId, Priority priority) {
        getPlayer().speakResource(resId, priority);
    }

    public static int speakList(List<PlayData> list, Priority priority, TtsListener ttsListener) {
        return getPlayer().speakList(list, priority, ttsListener);
    }

    public static void release2() {
        getPlayer().release();
    }

    public static void stopByTag(int tag) {
        getPlayer().stop(tag);
    }

    public static void cancelAll() {
        getPlayer().cancelAll();
    }
}
