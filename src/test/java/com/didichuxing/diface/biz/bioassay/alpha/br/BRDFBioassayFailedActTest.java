package com.didichuxing.diface.biz.bioassay.alpha.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.diface.R;
import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.diface.appeal.mexico.PreDocSelectAct;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.appeal.events.AppealLauncher;
import appcontext.AppContextHolder;
import bus.BusProvider;
import event.DiFaceResultEvent;

/**
 * The failed face check's screen, started as its start() starts it: the appeal it offers for a
 * face session, and the result it reports on the way out, its inner codes folded into public ones.
 */
@RunWith(RobolectricTestRunner.class)
public class BRDFBioassayFailedActTest {

    public static class Listener {
        final List<DiFaceResultEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DiFaceResultEvent e) {
            events.add(e);
        }
    }

    private final Listener listener = new Listener();
    private ActivityController<BRDFBioassayFailedAct> controller;

    @Before
    public void setUp() {
        // as the application's start sets it; a result's default text is read through it
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BusProvider.register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.unregister(listener);
        controller.destroy();
    }

    private BRDFBioassayFailedAct start(int code, String faceSessionId) {
        if (controller != null) {
            controller.destroy();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppealParam param = new AppealParam();
        param.token = "tk";
        param.faceSessionId = faceSessionId;
        param.country = "BR";
        BRDFBioassayFailedAct.start(host, code, 100004, "face not clear", 1, param);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started.resolveActivityInfo(host.getPackageManager(), 0));
        controller = Robolectric.buildActivity(BRDFBioassayFailedAct.class, started).setup();
        return controller.get();
    }

    @Test
    public void theAppealStartsWithTheFailureAndAnAppealSuccessClosesTheScreen() {
        BRDFBioassayFailedAct screen = start(100004, "face-1");
        assertEquals("face not clear",
                ((TextView) screen.findViewById(R.id.diface_bioassay_failed_message)).getText().toString());
        View appeal = screen.findViewById(R.id.diface_bioassay_failed_btn_appeal);
        assertEquals(View.VISIBLE, appeal.getVisibility());
        appeal.performClick();

        assertEquals(PreDocSelectAct.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(100004, AppealLauncher.failedCode);
        assertEquals("face not clear", AppealLauncher.failedMsg);
        AppealLauncher.init();
        assertTrue(screen.isFinishing());
        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void leavingReportsTheFoldedCode() {
        BRDFBioassayFailedAct screen = start(100002, "");
        assertEquals(View.GONE, screen.findViewById(R.id.diface_bioassay_failed_btn_appeal).getVisibility());
        screen.findViewById(R.id.diface_bioassay_failed_btn_primary).performClick();
        assertEquals(104, listener.events.get(0).result.getCode());
        assertEquals("100004", listener.events.get(0).result.data.get("innerCode"));
        assertTrue(screen.isFinishing());

        BRDFBioassayFailedAct other = start(100003, "");
        other.onBackPressed();
        assertEquals(106, listener.events.get(1).result.getCode());
        assertEquals(1, listener.events.get(1).result.data.get("innerType"));
        assertTrue(other.isFinishing());
    }
}
