/*
 * Holds audio capture settings for the SDK. Builder() returns an instance with fixed defaults, and
 * chained setters change single values and return the same object. Two setters accept only a range
 * and leave the current value in place otherwise.
 */
package com.didichuxing.mlcp.drtc.sdk;

/// 音频配置
public class DrtcAudioConfiguration {
    private int audioMode;
    private int audioSample;
    private int audioFormat;
    private boolean useHWAcousticEchoCanceler;
    private boolean useHWNoiseSuppressor;
    private int audioSource;
    private boolean useStereoInput;

    /**
     * Defaults: mode 3, sample 16000, format 2, source 0, with hardware echo cancel, noise
     * suppression and stereo input on.
     */
    private DrtcAudioConfiguration() {
        audioMode = 3;
        audioSample = 16000;
        audioFormat = 2;
        useHWAcousticEchoCanceler = true;
        useHWNoiseSuppressor = true;
        audioSource = 0;
        useStereoInput = true;
    }

    /**
     * Each call returns a new instance with the defaults; there is no separate build step.
     */
    public static DrtcAudioConfiguration Builder() {
        return new DrtcAudioConfiguration();
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getAudioMode() {
        return audioMode;
    }

    public int getAudioSample() {
        return audioSample;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public boolean getUseHWAcousticEchoCanceler() {
        return useHWAcousticEchoCanceler;
    }

    public boolean getUseHWNoiseSuppressor() {
        return useHWNoiseSuppressor;
    }

    public boolean getUseStereoInput() {
        return useStereoInput;
    }

    public DrtcAudioConfiguration setAudioMode(int mode) {
        // Only values below 4 are kept, so setAudioMode(5) leaves the mode at 3, while negative
        // values are stored.
        if (mode < 4) audioMode = mode;
        return this;
    }

    public DrtcAudioConfiguration setAudioSample(int sample) {
        // Only rates below 16000 are kept: setAudioSample(8000) stores 8000, but
        // setAudioSample(48000) leaves the rate unchanged, so the 16000 default cannot be raised.
        if (sample < 16000)
            audioSample = sample;
        return this;
    }

    /**
     * The source value is stored without a range check.
     */
    public DrtcAudioConfiguration setAudioSource(int source) {
        audioSource = source;
        return this;
    }

    public DrtcAudioConfiguration  setHWNoiseSuppressor(boolean enabled) {
        useHWNoiseSuppressor = enabled;
        return this;
    }

    public DrtcAudioConfiguration setUseHWAcousticEchoCanceler(boolean enabled) {
        useHWAcousticEchoCanceler = enabled;
        return this;
    }

    public DrtcAudioConfiguration setUseStereoInput(boolean enabled) {
        useStereoInput = enabled;
        return this;
    }
}
