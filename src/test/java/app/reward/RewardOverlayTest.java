package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.map.sdk.homepage.HomePageController;
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import ui.DispatchDrawerManager;

/**
 * The home map's reward overlays, drawn by the dispatch drawers after each dispatch list: a reward
 * gets its bubble marker and fence, and an ended dispatch takes them off the map; the in-order
 * reward list that the controller takes is drawn by the reward dispatch overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardOverlayTest {

    private static final String REWARD = "{\"recomId\":\"r1\",\"position\":\"-46.63,-23.55\",\"dispatchStatus\":2,\"isHideCard\":1,"
            + "\"bubble\":{\"color\":\"#FF6400\",\"title\":{\"text\":\"R$ 5\"}},"
            + "\"hotArea\":[{\"fenceId\":\"f1\",\"fenceCenter\":{\"lng\":-46.63,\"lat\":-23.55},\"fenceColor\":\"#FF6400\","
            + "\"mapItem\":[[{\"lng\":-46.64,\"lat\":-23.56},{\"lng\":-46.62,\"lat\":-23.56},{\"lng\":-46.63,\"lat\":-23.54}]]}]}";

    @After
    public void tearDown() {
        HomePageController.destroy();
    }

    @Test
    public void aRewardIsDrawnAndAnEndedDispatchIsCleared() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        DispatchDrawerManager drawer = new DispatchDrawerManager(app, map);
        DispatchInfoModel.DispatchInfo entry = new DispatchInfoModel.DispatchInfo();
        entry.msgId = "m1";
        entry.data = REWARD;

        drawer.handleDispatchData(Collections.singletonList(entry), 1, null);
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());

        drawer.handleDispatchData(null, -1, Collections.singletonList("r1"));
        assertTrue(map.getMarkers().isEmpty());
        assertTrue(map.getPolygons().isEmpty());
    }

    @Test
    public void aChangedInOrderRewardListIsDrawnUntilTheControllerIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        // A controller that an earlier test's home page left would keep its own map.
        HomePageController.destroy();
        HomePageController controller = HomePageController.getInstance(app, map);
        DispatchInfoModel.DispatchInfo entry = new DispatchInfoModel.DispatchInfo();
        entry.msgId = "m1";
        entry.data = REWARD;
        DispatchInfoModel.DispatchInfoData data = new DispatchInfoModel.DispatchInfoData();
        data.isChanged = true;
        data.dispatchInfoList = Collections.singletonList(entry);

        controller.onRewardDispatch(data);
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());

        HomePageController.destroy();
        assertTrue(map.getMarkers().isEmpty());
        assertTrue(map.getPolygons().isEmpty());
    }

    @Test
    public void aRewardWithoutAFenceIdLeavesTheNextOneDrawn() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        DispatchDrawerManager drawer = new DispatchDrawerManager(app, map);
        DispatchInfoModel.DispatchInfo broken = new DispatchInfoModel.DispatchInfo();
        broken.msgId = "m0";
        broken.data = REWARD.replace("\"r1\"", "\"r0\"").replace("\"fenceId\":\"f1\",", "");
        DispatchInfoModel.DispatchInfo entry = new DispatchInfoModel.DispatchInfo();
        entry.msgId = "m1";
        entry.data = REWARD;

        drawer.handleDispatchData(Arrays.asList(broken, entry), 1, null);
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());
    }
}
