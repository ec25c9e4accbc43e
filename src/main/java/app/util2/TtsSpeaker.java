package app.util2;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The collection guide's spoken hints, through the device's text-to-speech engine in the
 * collection's language. One speaker serves the app until it is shut down; a text asked for
 * before the engine is ready is spoken once it is, the latest one only.
 */
public final class TtsSpeaker {

    private static TtsSpeaker instance;

    private final TextToSpeech engine;
    private Locale locale;
    private boolean ready;
    private boolean muted;
    private String pending;

    private TtsSpeaker(Context context, Locale locale) {
        this.locale = locale;
        this.engine = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineReady(status == TextToSpeech.SUCCESS);
            }
        });
    }

    public static synchronized TtsSpeaker getInstance(Context context, Locale locale) {
        if (instance == null) {
            instance = new TtsSpeaker(context, locale);
        } else {
            instance.setLocale(locale);
        }
        return instance;
    }

    private synchronized void onEngineReady(boolean success) {
        ready = success;
        if (!success) {
            pending = null;
            return;
        }
        engine.setLanguage(locale);
        if (pending != null) {
            String text = pending;
            pending = null;
            speak(text);
        }
    }

    private synchronized void setLocale(Locale locale) {
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;
        if (ready) {
            engine.setLanguage(locale);
        }
    }

    /** Speaks the text in place of any text under way; nothing while muted. */
    public synchronized void speak(String text) {
        if (muted || TextUtils.isEmpty(text)) {
            return;
        }
        if (!ready) {
            pending = text;
            return;
        }
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "onesdk_hint");
    }

    /** Muting stops the text under way. */
    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
        if (muted) {
            pending = null;
            if (ready) {
                engine.stop();
            }
        }
    }

    /** Releases the engine; the next getInstance starts a new speaker. */
    public void shutdown() {
        synchronized (TtsSpeaker.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (this) {
            pending = null;
            ready = false;
            engine.shutdown();
        }
    }
}
