package app.triprecord;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The recording page asks whether trip audio may be recorded: with no free storage it may not.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRecordingBridgeTest {

    @Test
    public void aFullDiskLeavesNoRoomToRecord() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 0, 0);

        assertEquals(Boolean.FALSE, new TripRecordingBridge().getPermissionState().isGrantedMemory);
    }
}
