package com.didi.sdk.audiorecorder.model;

/**
 * One finished recording, as handed to the upload listeners.
 */
public class RecordResult {
}
