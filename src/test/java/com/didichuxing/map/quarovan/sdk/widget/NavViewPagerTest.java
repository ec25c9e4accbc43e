package com.didichuxing.map.quarovan.sdk.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The navigation pager shows the pages its adapter is given; only setCurrentItem turns them. */
@RunWith(RobolectricTestRunner.class)
public class NavViewPagerTest {

    @Test
    public void thePagerShowsTheAdaptersPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        NavViewPager pager = new NavViewPager(activity);

        pager.setAdapter(new NavViewPager.NavPagerAdapter(Arrays.<View>asList(first, second)));
        pager.setCurrentItem(1);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
