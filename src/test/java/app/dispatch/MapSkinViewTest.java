package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mapmodel.MarginInfo;

/** The map skin on its layout: the route mode button's flip between navigation and whole route. */
@RunWith(RobolectricTestRunner.class)
public class MapSkinViewTest {

    @Test
    public void eachShowOfTheModeButtonFlipsItBetweenTheWholeRouteAndNavigation() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        MapSkinView skin = new MapSkinView();
        skin.attachContainer(root);
        assertNotNull(skin.getContentView());
        assertEquals("nav", skin.getNavData());

        skin.setCardExpanded(true, false);
        assertEquals("all_route", skin.getNavData());
        assertTrue(skin.isStarted());

        skin.setCardExpanded(true, false);
        assertEquals("nav", skin.getNavData());
        assertFalse(skin.isStarted());

        skin.setCardExpanded(true, false);
        skin.setCardExpanded(false, false);
        assertEquals("all_route", skin.getNavData());
        assertFalse(skin.isStarted());

        skin.detachContainer(root);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void aBroadcastOrderBeforeTheFirstLayoutReportsItsBottomMargin() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        MapSkinView skin = new MapSkinView();
        skin.attachContainer(root);
        List<MarginInfo> reported = new ArrayList<>();
        skin.setRouteListener(reported::add);

        skin.solteTixStateChange(true, 300);
        assertEquals(new MarginInfo(0, 0, 0, 300), reported.get(reported.size() - 1));

        skin.detachContainer(root);
    }
}
