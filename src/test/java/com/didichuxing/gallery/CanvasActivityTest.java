package com.didichuxing.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image editor screen shows its title and hands the picture back when done, or cancels. */
@RunWith(RobolectricTestRunner.class)
public class CanvasActivityTest {

    private CanvasActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanvasActivity.class)
                .setData(Uri.parse("file:///tmp/picture.jpg")).putExtra("image_editor_title", "Edit photo");
        return Robolectric.buildActivity(CanvasActivity.class, intent).setup().get();
    }

    @Test
    public void doneHandsThePictureBackAndBackCancels() {
        CanvasActivity done = open();
        assertEquals("Edit photo", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        done.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertEquals(Uri.parse("file:///tmp/picture.jpg"), shadowOf(done).getResultIntent().getData());

        CanvasActivity back = open();
        back.findViewById(R.id.btn_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }
}
