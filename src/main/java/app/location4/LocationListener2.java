/*
 * Callback fed by a LocationTracker with new fixes, status changes given as a code and message,
 * and uploaded track points.
 */
package app.location4;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public interface LocationListener2 {
    void onLocationChanged(DIDILocation location);

    void onStatusChanged(int status, String message);

    void onTrackUploaded(TrackLocationInfo info);
}
