package safetyalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.didiglobal.safetyToolkit.model.BubbleButtonState;
import com.didiglobal.safetyToolkit.model.DBubbleButtonData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.holder.SafetyModelHolder;

/**
 * The safety bubble's recommend text: shown three times, then published once more without it;
 * once the driver shares, it is not recommended again and the button moves to "shared".
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyToolKitDataStoreTest {

    public static class Listener {
        final List<BubbleButtonState> posted = new ArrayList<>();

        @Subscribe
        public void onBubble(SafetyModelHolder holder) {
            posted.add(holder.model);
        }
    }

    private static DBubbleButtonData shownBubble() {
        DBubbleButtonData data = new DBubbleButtonData();
        data.display = 1;
        data.button = new DBubbleButtonData.ButtonBean();
        data.button.status = 1;
        return data;
    }

    private static void clear(Listener listener) {
        EventBus.getDefault().unregister(listener);
        SafetyToolKitDataStore.setBubbleData(null);
        SafetyToolKitDataStore.refreshBubble();
    }

    @Test
    public void recommendsThreeTimesThenUpdatesOnce() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            SafetyToolKitDataStore.setBubbleData(shownBubble());
            for (int i = 0; i < 5; i++) {
                SafetyToolKitDataStore.refreshBubble();
            }
            assertEquals(4, listener.posted.size());
            assertFalse(SafetyToolKitDataStore.shouldShowBubble());
        } finally {
            clear(listener);
        }
    }

    @Test
    public void sharingEndsTheRecommendation() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            DBubbleButtonData data = shownBubble();
            SafetyToolKitDataStore.setBubbleData(data);
            SafetyToolKitDataStore.refreshBubble();
            SafetyToolKitDataStore.updateBubbleType(1);

            assertEquals(2, listener.posted.size());
            assertEquals(2, listener.posted.get(1).getButtonStatus());
            data.button.status = 1;
            assertFalse(SafetyToolKitDataStore.shouldShowBubble());
        } finally {
            clear(listener);
        }
    }

    @Test
    public void sharingWithoutAButtonBlockMarksItShared() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            DBubbleButtonData data = shownBubble();
            data.button = null;
            SafetyToolKitDataStore.setBubbleData(data);
            SafetyToolKitDataStore.updateBubbleType(1);

            assertEquals(2, listener.posted.get(listener.posted.size() - 1).getButtonStatus());
        } finally {
            clear(listener);
        }
    }
}
