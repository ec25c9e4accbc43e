/*
 * Turns utterances into audio files through a TtsClient and reports each outcome to a listener.
 * create starts client initialization, and until onInitialized receives status 0 and installs the
 * progress listener, enqueue holds only the newest request. speak registers a file under the
 * utterance's hash code, which doubles as the synthesis id. Progress callbacks then reach
 * finishUtterance, which marks the file ready and reports success, or removeUtterance, which drops
 * it and reports failure. setLocale tears the client down and initializes a new one.
 */
package com.google.android.libraries.navigation.internal.ux;

import android.speech.tts.UtteranceProgressListener;

import com.google.android.libraries.navigation.internal.aak.Pair2;
import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.eh.TtsParams;
import com.google.android.libraries.navigation.internal.to.ClientFactory;
import com.google.android.libraries.navigation.internal.to.TtsClient;
import com.google.android.libraries.navigation.internal.to.VoiceSelector;
import com.google.android.libraries.navigation.internal.uj.AudioConfig;
import com.google.android.libraries.navigation.internal.uy.SpeechRequest;
import com.google.android.libraries.navigation.internal.uy.TtsInterface;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class TtsEngine implements TtsInterface {
    private static final Logger2 LOG = Logger2.create("com/google/android/libraries/navigation/internal/ux/b");
    private final AudioConfig audioConfig;
    private SpeechRequest currentRequest;
    private final FileManager fileManager;
    private final TtsPlatform platform;
    private boolean ready;
    private TtsClient ttsClient;
    private final TtsInterface.TtsListener listener;
    private final TtsParams ttsParams;
    /**
     * Maps each key (the utterance hash code as a string) to its output file and a flag saying
     * whether synthesis finished and the file validated.
     */
    private final Map<String, Pair2<File, Boolean>> fileByKey = new HashMap();
    /**
     * Maps each key to its utterance, so removing an entry shows whether a failure still needs
     * reporting.
     */
    private final Map<String, Utterance> requestByKey = new HashMap();
    private final ClientFactory clientFactory;
    private final VoiceSelector voiceSelector;

    private TtsEngine(TtsPlatform ttsPlatform, TtsInterface.TtsListener ttsListener, ClientFactory clientFactory, FileManager fileManager, AudioConfig audioConfig, TtsParams ttsParams, VoiceSelector voiceSelector) {
        this.platform = ttsPlatform;
        this.listener = ttsListener;
        this.fileManager = fileManager;
        this.clientFactory = clientFactory;
        this.audioConfig = audioConfig;
        this.ttsParams = ttsParams;
        this.voiceSelector = voiceSelector;
    }

    static TtsEngine create(TtsPlatform ttsPlatform, TtsInterface.TtsListener ttsListener, ClientFactory clientFactory, FileManager fileManager, AudioConfig audioConfig, TtsParams ttsParams, VoiceSelector voiceSelector) {
        TtsEngine ttsEngine = new TtsEngine(ttsPlatform, ttsListener, clientFactory, fileManager, audioConfig, ttsParams, voiceSelector);
        ttsEngine.initClient(audioConfig);
        return ttsEngine;
    }

    /**
     * Reports failure only while an utterance is still registered, so repeated error or stop
     * callbacks for one key notify at most once.
     */
    final void removeUtterance(String str) {
        Utterance utterance;
        synchronized (this) {
            this.fileByKey.remove(str);
            utterance = this.requestByKey.remove(str);
        }
        TtsInterface.TtsListener ttsListener = this.listener;
        if (ttsListener == null || utterance == null) {
            return;
        }
        ttsListener.onResult(utterance, false);
    }

    @Override // com.google.android.libraries.navigation.internal.uy.TtsInterface
    public final synchronized File getCachedFile(Utterance utterance) {
        // Equal utterances share a hash code and therefore share one cached file.
        String key = String.valueOf(utterance.hashCode());
        if (this.fileByKey.containsKey(key) && this.fileByKey.get(key) != null && this.fileByKey.get(key).second.booleanValue()) {
            return this.fileByKey.get(key).first;
        }
        return null;
    }

    @Override // com.google.android.libraries.navigation.internal.uy.TtsInterface
    public final void shutdown() {
        SpeechRequest speechRequest;
        synchronized (this) {
            SpeechRequest speechRequest2 = this.currentRequest;
            if (speechRequest2 == null) {
                speechRequest2 = null;
            }
            this.currentRequest = null;
            speechRequest = speechRequest2;
        }
        // The listener and client calls run outside the lock, and the maps are cleared afterwards.
        if (speechRequest != null) {
            notifyError(speechRequest.utterance);
        }
        TtsClient ttsClient = this.ttsClient;
        if (ttsClient != null) {
            ttsClient.shutdown();
        }
        synchronized (this) {
            this.fileByKey.clear();
            this.requestByKey.clear();
        }
    }

    private final void notifyError(Utterance utterance) {
        TtsInterface.TtsListener ttsListener = this.listener;
        if (ttsListener != null) {
            ttsListener.onResult(utterance, false);
        }
    }

    private final void speak(SpeechRequest speechRequest) {
        File file = this.fileManager.createFile();
        Utterance utterance = speechRequest.utterance;
        final String text = utterance.text();
        String key = String.valueOf(utterance.hashCode());
        final String str = key;
        boolean alreadyQueued = false;
        synchronized (this) {
            // A key that is already present means this utterance is being or has been synthesized.
            // It goes straight to finishUtterance, which reports success if the existing file
            // validates and otherwise drops the entry.
            if (this.fileByKey.get(key) != null) {
                alreadyQueued = true;
            } else {
                this.fileByKey.put(str, Pair2.of(file, false));
                this.requestByKey.put(str, utterance);
            }
        }
        if (alreadyQueued) {
            finishUtterance(str);
            return;
        }
        // Each failing check drops the entry and reports failure: the platform is unavailable, the
        // client rejects a configured voice, or synthesizeToFile returns -1. Otherwise the outcome
        // arrives later through UtteranceListener under the same key.
        if (!this.platform.isAvailable()) {
            removeUtterance(str);
        } else if (this.voiceSelector.hasVoice() && !this.ttsClient.setVoice(this.voiceSelector.getVoice())) {
            this.voiceSelector.getVoice();
            removeUtterance(str);
        } else if (this.ttsClient.synthesizeToFile(text, this.ttsParams.getParams(), str, file.getAbsolutePath()) == -1) {
            removeUtterance(str);
        }
    }

    final void finishUtterance(String str) {
        File file;
        Utterance utterance;
        synchronized (this) {
            // State is read under the lock, but the file is validated outside it.
            file = (this.fileByKey.containsKey(str) && this.fileByKey.get(str) != null) ? this.fileByKey.get(str).first : null;
            utterance = this.requestByKey.get(str);
        }
        if (file != null && this.platform.isValidOutput(file) && utterance != null) {
            synchronized (this) {
                // Marks the file ready so that getCachedFile returns it, and records the text with
                // the audio config.
                this.fileByKey.put(str, Pair2.of(file, true));
                this.audioConfig.recordUtterance(utterance.text());
            }
            TtsInterface.TtsListener ttsListener = this.listener;
            if (ttsListener != null) {
                ttsListener.onResult(utterance, true);
                return;
            }
            return;
        }
        removeUtterance(str);
    }

    final void onInitialized(int status) {
        // Only status 0 proceeds. Any other status leaves the engine not ready, so requests keep
        // being held.
        if (status == 0) {
            synchronized (this) {
                if (this.ttsClient == null) {
                    TtsClient client = this.clientFactory.createClient();
                    this.ttsClient = client;
                    // If no client is created or the listener cannot be installed, the method
                    // returns before setting ready, so the held request stays pending.
                    if ((client != null ? client.setProgressListener(new UtteranceListener()) : -1) != 0) {
                        return;
                    }
                }
            }
            SpeechRequest speechRequest = null;
            synchronized (this) {
                // Takes the held request under the lock and speaks it after the lock is released.
                this.ready = true;
                if (this.currentRequest != null) {
                    speechRequest = this.currentRequest;
                    this.currentRequest = null;
                }
            }
            if (speechRequest != null) {
                speak(speechRequest);
            }
        }
    }

    private final void initClient(AudioConfig audioConfig) {
        this.clientFactory.initialize(new InitListenerAdapter(this), audioConfig);
    }

    @Override // com.google.android.libraries.navigation.internal.uy.TtsInterface
    public final void enqueue(SpeechRequest speechRequest) {
        SpeechRequest speechRequest2;
        boolean wasReady;
        synchronized (this) {
            SpeechRequest speechRequest3 = null;
            // Once the engine is ready, requests go straight to speak, outside the lock.
            if (this.ready) {
                speechRequest2 = null;
                wasReady = true;
            } else {
                // Until the engine is ready only the latest request is kept; the replaced one is reported as failed.
                SpeechRequest speechRequest4 = this.currentRequest;
                if (speechRequest4 != null) {
                    speechRequest3 = speechRequest4;
                }
                this.currentRequest = speechRequest;
                speechRequest2 = speechRequest3;
                wasReady = false;
            }
        }
        // The failure of the replaced request is reported outside the lock.
        if (speechRequest2 != null) {
            notifyError(speechRequest2.utterance);
        }
        if (wasReady) {
            speak(speechRequest);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.uy.TtsInterface
    public final void setLocale(Locale locale) {
        // Clearing ready first makes enqueue hold new requests while the client is rebuilt.
        // shutdown then fails any held request and clears the maps.
        synchronized (this) {
            this.ready = false;
        }
        shutdown();
        synchronized (this) {
            // A null client lets onInitialized create a new one for the new locale.
            this.ttsClient = null;
        }
        this.clientFactory.initialize(locale, new LocaleInitAdapter(this));
    }

    @Override // com.google.android.libraries.navigation.internal.uy.TtsInterface
    public final void setSilent(boolean silent) {
    }

    /**
     * Routes progress callbacks by utterance id: done goes to finishUtterance, error and stop go
     * to removeUtterance, and start is ignored.
     */
    private final class UtteranceListener extends UtteranceProgressListener {
        public final void onDone(String str) {
            TtsEngine.this.finishUtterance(str);
        }

        public final void onError(String str) {
            TtsEngine.this.removeUtterance(str);
        }

        public final void onStart(String str) {
        }

        public final void onStop(String str, boolean interrupted) {
            TtsEngine.this.removeUtterance(str);
        }

        UtteranceListener() {
        }
    }
}
