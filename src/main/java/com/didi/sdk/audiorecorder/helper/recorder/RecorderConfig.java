package com.didi.sdk.audiorecorder.helper.recorder;

/**
 * Settings handed to the audio recorder before it starts.
 */
public class RecorderConfig {
}
