package com.didichuxing.map.quarovan.sdk.business.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.screen.ScreenHelper;

/**
 * The map skin's root splits into the left and right panes on a big screen, and is one container
 * in portrait, as the screen engine reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapSkinContainerTest {

    @Test
    @Config(qualifiers = "land")
    public void landscapeScreenSplitsIntoTwoPanes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapSkinContainer container = new MapSkinContainer(activity);

        ScreenHelper.attach(activity, container);

        assertNull(container.getMainContainer());
        assertNotNull(container.getLeftContainer());
        LinearLayout.LayoutParams left = (LinearLayout.LayoutParams) container.getLeftContainer().getLayoutParams();
        LinearLayout.LayoutParams right = (LinearLayout.LayoutParams) container.getRightContainer().getLayoutParams();
        assertEquals(0.6f, left.weight, 0.001f);
        assertEquals(0.4f, right.weight, 0.001f);
        ScreenHelper.detach(container);
    }

    @Test
    public void portraitScreenKeepsOneContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapSkinContainer container = new MapSkinContainer(activity);

        ScreenHelper.attach(activity, container);

        assertNotNull(container.getMainContainer());
        assertNull(container.getLeftContainer());
        ScreenHelper.detach(container);
    }
}
