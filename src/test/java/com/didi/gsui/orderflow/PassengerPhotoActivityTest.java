package com.didi.gsui.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The passenger's photo page says so when no photo was passed, ignores the back key and closes on
 * a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerPhotoActivityTest {

    @Test
    public void noPhotoShowsTheNoticeAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerPhotoActivity.class);
        // Created and started only: resuming a driver page reads the visit flags from MMKV, whose
        // native store this host lacks.
        PassengerPhotoActivity activity = Robolectric.buildActivity(PassengerPhotoActivity.class, intent).create().start().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.passenger_information_tv).getVisibility());
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        activity.findViewById(R.id.iv_photo_by_anim_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
