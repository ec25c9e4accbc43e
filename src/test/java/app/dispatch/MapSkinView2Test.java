package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.didi.map.sdk.sharetrack.external.view.NavFloatButton;
import com.didichuxing.map.quarovan.sdk.widget.LightNavCardViewV3;
import mapmodel.MarginInfo;
import navigation.impl.NavInfoEvent;

/**
 * The compact map skin on its layout: its nav card and mode button, the map margins it reports,
 * and the panels of the third nav card.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSkinView2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSkinPlacesItsNavCardAndEachShowOfTheModeButtonFlipsItsMode() {
        FrameLayout root = new FrameLayout(context);
        MapSkinView2 skin = new MapSkinView2();
        skin.attachContainer(root);
        assertNotNull(skin.getContentView());
        assertNotNull(((View) skin.getNavCardView()).getParent());
        assertEquals("nav", skin.getNavData());

        skin.setCardExpanded(true, false);
        assertEquals("all_route", skin.getNavData());
        assertTrue(skin.isStarted());
        NavFloatButton modeButton = (NavFloatButton) skin.getContentView().findViewById(R.id.nav_btn_route_overview);
        assertEquals(context.getString(R.string.tts_route_preview), modeButton.getText());

        skin.setCardExpanded(true, false);
        assertEquals("nav", skin.getNavData());
        assertFalse(skin.isStarted());
        assertEquals(context.getString(R.string.s_nav_follow), modeButton.getText());

        skin.detachContainer(root);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void theMapMarginsAreReportedOnceEachAndHeldWhileAnOrderIsBroadcast() {
        FrameLayout root = new FrameLayout(context);
        MapSkinView2 skin = new MapSkinView2();
        skin.attachContainer(root);
        List<MarginInfo> reported = new ArrayList<>();
        skin.setRouteListener(reported::add);
        assertNull(reported.remove(0));

        skin.bindRouteInfo(new MarginInfo(100, 40, 980, 1800), context);
        skin.onLayout(true, 0, 0, 1080, 1920);
        skin.onLayout(false, 0, 0, 1080, 1920);
        assertEquals(1, reported.size());
        assertEquals(new MarginInfo(100, 40, 100, 120), reported.get(0));

        skin.solteTixStateChange(true, 300);
        assertEquals(new MarginInfo(100, 40, 100, 300), reported.get(1));
        skin.bindRouteInfo(new MarginInfo(0, 60, 0, 0), context);
        skin.onLayout(true, 0, 0, 1080, 1920);
        assertEquals(2, reported.size());
    }

    @Test
    public void theThirdCardShowsTheRoadWhileTheDrawerIsClosedAndWaitsWhenNavigationPauses() {
        LightNavCardViewV3 card = new LightNavCardViewV3(context);
        card.setStage(0);
        NavInfoEvent road = new NavInfoEvent();
        road.setRoadEda(850);
        road.setRoadName("Rua Augusta");
        road.setManeuverDrawable(new ColorDrawable(Color.BLUE));
        card.setCardListener(road);
        assertEquals(View.VISIBLE, card.findViewById(R.id.nav_panel_navi).getVisibility());

        card.onDrawerSlide(1f);
        assertEquals(View.VISIBLE, card.findViewById(R.id.nav_panel_dest).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.nav_panel_navi).getVisibility());
        card.onDrawerSlide(0f);
        assertEquals(View.VISIBLE, card.findViewById(R.id.nav_panel_navi).getVisibility());

        card.setMuteEnabled(false);
        assertEquals(View.VISIBLE, card.findViewById(R.id.nav_panel_waiting).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.nav_panel_navi).getVisibility());
    }
}
