package com.didiglobal.driver.main.container;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.android.FlutterView;

/** A Flutter container moved out of its parent and back shows its engine again and can leave again. */
@RunWith(RobolectricTestRunner.class)
public class DFlutterViewContainerTest {

    @Test
    public void reattachedContainerHasItsEngineAndDetachesAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        DFlutterViewContainer container = new DFlutterViewContainer(activity, new Bundle());

        parent.addView(container);
        parent.removeView(container);
        parent.addView(container);

        assertTrue(((FlutterView) container.getChildAt(0)).isAttachedToFlutterEngine());
        parent.removeView(container);
    }
}
