package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home map's reward card: shown for a bound reward, closed by its close button. */
@RunWith(RobolectricTestRunner.class)
public class RewardCardTest {

    private static final String REWARD = "{\"recomId\":\"r1\",\"position\":\"-46.63,-23.55\",\"dispatchStatus\":2,"
            + "\"name\":\"Paulista\",\"hotArea\":[{\"fenceId\":\"f1\"}],"
            + "\"card\":{\"color\":\"#FFF4E5\",\"left_content\":{\"text\":\"Earn 5 more\",\"color\":\"#333333\",\"size\":28}}}";

    @Test
    public void boundRewardShowsTheCardAndItsCloseHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> visibility = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                visibility.add(intent.getBooleanExtra(broadcast.RewardBroadcast.extraKey(), false));
            }
        }, new IntentFilter(broadcast.RewardBroadcast.action()));
        RewardDispatchInfo info = new Gson().fromJson(REWARD, RewardDispatchInfo.class);
        info.parsePosition();

        RewardCard card = new RewardCard(activity, new CommonMap(new MapView(activity), MapVendor.DIDI));
        card.bind(info);
        card.show();

        assertTrue(card.isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("Earn 5 more", ((TextView) content.findViewById(R.id.tv_reward_dispatch_card_left_content)).getText().toString());

        content.findViewById(R.id.iv_reward_dispatch_card_close).performClick();
        assertFalse(card.isShowing());
        // The local broadcasts reach the home page through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), visibility);
    }
}
