package service;

import com.didi.sdk.audiorecorder.helper.recorder.RecorderConfig;

/**
 * The host's trip recording service, found through the service registry: it gives the recorder
 * its settings and is told whether a trip is being recorded.
 */
public interface TripService {

    String getId();

    RecorderConfig getRecordConfig();

    void setRecording(boolean recording);
}
