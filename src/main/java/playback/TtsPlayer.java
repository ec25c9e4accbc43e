/*
 * Speaks text through Android TextToSpeech, queuing requests and reporting each request's
 * completion or failure to its own StatusListener. The constructor starts the engine
 * asynchronously, onInit stores the result, and play refuses work until that result is SUCCESS.
 * Each play registers an UtteranceCallback in callbacks under a fresh numeric utterance id. The
 * shared dispatcher removes that entry when the engine reports done, error or stop, and forwards
 * done and error to it. release shuts the engine down and resets status, so later play calls are
 * rejected again.
 */
package playback;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tts2.Tts;
import logging.Log2;
import status.callback.StatusListener;

public final class TtsPlayer implements Player, TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private Locale locale;

    private Context context;
    private volatile int status = -101; // initialization status, -101 until the engine reports back
    /**
     * Only play writes it, on every accepted call, so it holds the most recently queued index, not
     * necessarily the one being spoken.
     */
    private int pendingIndex = -1; // index of the utterance being played
    /**
     * A concurrent map because the dispatcher can be called on a different thread from the one
     * calling play.
     */
    private final Map<String, UtteranceCallback> callbacks = new ConcurrentHashMap<>();
    /**
     * Only incremented inside synchronized(tts), so ids are distinct within one TtsPlayer; the
     * first id is "1".
     */
    private int utteranceCount; // makes each utterance id unique
    /**
     * Finds each utterance's callback by id. Removing the entry before forwarding means each
     * utterance is reported at most once. onStop drops the entry silently, so a stopped utterance
     * reports nothing to its listener.
     */
    private final UtteranceProgressListener dispatcher = new UtteranceProgressListener() {
        @Override public void onStart(final String utteranceId) { }

        @Override public void onDone(final String utteranceId) {
            final UtteranceCallback c = callbacks.remove(utteranceId);
            if (c != null) c.onDone(utteranceId);
        }

        @Override public void onError(final String utteranceId) {
            final UtteranceCallback c = callbacks.remove(utteranceId);
            if (c != null) c.onError(utteranceId);
        }

        @Override public void onError(final String utteranceId, final int errorCode) {
            final UtteranceCallback c = callbacks.remove(utteranceId);
            if (c != null) c.onError(utteranceId, errorCode);
        }

        @Override public void onStop(final String utteranceId, final boolean interrupted) {
            callbacks.remove(utteranceId);
        }
    };

    /**
     * Holds one request's listener and index; done maps to onProgressChanged, both error variants
     * map to onErrorCode, and a null listener is skipped.
     */
    private static final class UtteranceCallback extends UtteranceProgressListener {
        private StatusListener callback;
        private final int index;

        public UtteranceCallback(StatusListener callback, int index) {
            this.callback = callback;
            this.index = index;
        }

        @Override public void onStart(final String utteranceId) { }

        @Override public void onDone(final String utteranceId) {
            Log2.getInstance().debug("TTSPlayer OnCompleteListener onDone");
            if (callback != null){
                callback.onProgressChanged(index);
            }
        }

        @Override public void onError(final String utteranceId) {
            Log2.getInstance().debug("TTSPlayer OnCompleteListener onError " + utteranceId);
            if (callback != null){
                callback.onErrorCode(index);
            }
        }

        @Override public void onError(final String utteranceId, final int errorCode) {
            Log2.getInstance().debug("TTSPlayer OnCompleteListener onError " + utteranceId + " " + errorCode);
            if (callback != null){
                callback.onErrorCode(index);
            }
        }
    }

    /**
     * The engine binds asynchronously, so play fails with onErrorCode until onInit has run with
     * SUCCESS.
     */
    public TtsPlayer() {
        this.context = Tts.config.getContext();
        this.tts = new TextToSpeech(context, this);
    }

    /**
     * Nothing to do here, because the constructor already starts the engine.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onInit(final int status) {
        // status is volatile so a play call on another thread sees the stored result.
        this.status = status;
        if (this.status == TextToSpeech.SUCCESS && tts != null) {
            Log2.getInstance().debug("TTS initialize success");
        } else {
            Log2.getInstance().debug("TTS initialize error");
        }
    }

    @Override
    public boolean play(String text, StatusListener callback, final int index) {
        // Rejects calls before successful init, empty text, or a negative index; the error carries
        // the rejected index.
        if (status != TextToSpeech.SUCCESS || TextUtils.isEmpty(text) || index < 0){
            Log2.getInstance().debug("TTSPlayer play onError return");
            if (callback != null) callback.onErrorCode(index);
            return false;
        }
        // Re-reads the configured locale before each utterance, so a language change applies from
        // the next play.
        applyLanguage();
        this.pendingIndex = index;
        // Registering the callback and speak share one lock so each utterance is queued with its own
        // callback.
        synchronized (tts) {
            final String utteranceId = String.valueOf(++utteranceCount);
            callbacks.put(utteranceId, new UtteranceCallback(callback, index));
            // The dispatcher is set before speak so events for this utterance id reach it.
            tts.setOnUtteranceProgressListener(dispatcher);
            // QUEUE_ADD appends behind current speech; each utterance gets its own id.
            final int result = tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
            final boolean spoken = result == TextToSpeech.SUCCESS;
            // A rejected speak produces no events, so the entry is removed here rather than left
            // in the map; the listener is not called and the caller just gets false.
            if (!spoken) callbacks.remove(utteranceId);
            // onSpoken is an empty hook.
            onSpoken(text, spoken);
            return spoken;
        }
    }

    @Override
    public void stop(final int index) {
        // This reads as (index > 0 && index == pendingIndex) || index < 0. Any negative index
        // stops, a positive index stops only if it matches the last queued one, and 0 never stops.
        // After play(..., 3), stop(3) and stop(-1) stop, while stop(2) and stop(0) do nothing.
        // tts.stop discards the whole queue, not just that utterance.
        if (index > 0 && index == pendingIndex || index < 0) {
            synchronized (tts) {
                tts.stop();
            }
        }
    }

    @Override
    public void release() {
        // status is -101 both before onInit and after an earlier release, so in either state
        // nothing is shut down; the engine object is kept.
        if (status != -101 && tts != null) {
            tts.shutdown();
            status = -101;
        }
    }

    private void applyLanguage() {
        try {
            final Locale newLocale = context.getResources().getConfiguration().locale;
            // Configuration.locale may be null, in which case the JVM default locale is used.
            final Locale locale = newLocale == null ? Locale.getDefault() : newLocale;
            // Compares by reference, so an equal but distinct Locale still calls setLanguage
            // again. The result is only logged, and an unsupported language does not stop play
            // from speaking.
            if (this.locale == null || this.locale != locale) {
                this.locale = locale;
                final int result = tts.setLanguage(locale);
                switch (result) {
                    case TextToSpeech.LANG_AVAILABLE:
                        Log2.getInstance().debug("TTS set language: Language available");
                        break;
                    case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                        Log2.getInstance().debug("TTS set language: Language country available");
                        break;
                    case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
                        Log2.getInstance().debug("TTS set language: Language country var available");
                        break;
                    case TextToSpeech.LANG_NOT_SUPPORTED:
                        Log2.getInstance().debug("TTS set language: Language not supported");
                        break;
                    case TextToSpeech.LANG_MISSING_DATA:
                        Log2.getInstance().debug("TTS set language: Language missing data");
                        break;
                    default:
                        Log2.getInstance().debug("TTS set language: Unknown error");
                }
            }
        } catch (Exception e) {
            // Any failure is logged and play continues with whatever language the engine already
            // has.
            e.printStackTrace();
            Log2.getInstance().error(e);
        }
    }

    private void onSpoken(final String text, final boolean spoken) {
    }
}
