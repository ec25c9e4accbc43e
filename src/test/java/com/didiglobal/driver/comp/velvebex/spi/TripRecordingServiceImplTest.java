package com.didiglobal.driver.comp.velvebex.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.velvebex.business.triprecording.TripRecordingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.proxy2.TripServiceProxy;

/**
 * The trip recording service as the serving pages and the order's end reach it, through the
 * registry's TripService (TripServiceProxy): startRecording records under that order,
 * and stopAndUpload stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRecordingServiceImplTest {

    @After
    public void tearDown() {
        TripRecordingManager.Companion.getInstance().stop();
    }

    @Test
    public void startRecordingRecordsTheOrderAndStopAndUploadStopsIt() {
        TripServiceProxy trip = TripServiceProxy.getInstance();

        trip.startRecording("o42");
        assertTrue(trip.isRecording());
        assertEquals("o42", trip.getCurrentTripId());

        trip.stopAndUpload();
        assertFalse(trip.isRecording());
    }
}
