package app.economy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.model.EconomyInfoModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import activity.ActivityManager2;
import app.concurrent.BackgroundExecutor;
import app.push2.MessageHandler;
import app.services.ServiceLocator;
import app.tracking.TrackerProxy;

/**
 * The economy order push (key 230), as the registry hands it to the push parser: with the app in
 * front on the home scene, a "{title}" in the content becomes the banner's title, the banner goes
 * to the in-app announcer and the red dot is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyOrderImplTest {

    @Test
    public void inTheForegroundTheBannerIsAnnouncedWithItsTitleTakenFromTheContent() throws Exception {
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 230) {
                handler = each;
            }
        }
        assertNotNull(handler);
        // No trip picker runs (earlier tests may have started the tracker, and the start's background
        // work starts it too: releaseBackgroundResources), so that work ends first.
        ThreadPoolExecutor background = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "executor");
        for (int i = 0; i < 400 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()); i++) {
            Thread.sleep(25);
        }
        TrackerProxy.getInstance().stop();
        // The stack attaches to one application a process; an earlier test may have attached it to theirs.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(DriverApplication.getInstance().isForeground());

        Context context = RuntimeEnvironment.getApplication();
        final List<String> announced = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                announced.add(intent.getStringExtra("msg_economy_order"));
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("msg_action_announce"));
        handler.handle("{\"content\":\"{Bonus} now\",\"isShowBanner\":\"1\",\"isShowRedPoint\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, announced.size());
        EconomyInfoModel model = new Gson().fromJson(announced.get(0), EconomyInfoModel.class);
        assertEquals("Bonus", model.title);
        assertEquals(" now", model.content);
        assertTrue(ImConfigPreferences.getInstance().getBoolean("right_view_red_dot", false));
    }
}
