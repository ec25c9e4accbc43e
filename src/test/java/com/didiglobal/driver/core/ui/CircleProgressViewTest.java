package com.didiglobal.driver.core.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressViewTest {

    @Test
    public void fewerStepsAfterFullProgressStillDraw() {
        CircleProgressView view = new CircleProgressView(RuntimeEnvironment.getApplication());
        view.setAllProgress(5);
        view.setCurrentProgress(5);
        view.setAllProgress(3);
        view.layout(0, 0, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
