package com.didichuxing.diface.biz.bioassay.alpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.didichuxing.diface.biz.bioassay.alpha.br.BRDFBioassayFailedAct;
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
import app.util7.DiFaceNavigator;
import appcontext.AppContextHolder;
import bus.BusProvider;
import event.DiFaceResultEvent;

/**
 * The failed face check's default screen, opened as its startWithParam opens it, through
 * DiFaceNavigator (which picks the Brazil screen for the brand "BR"): the appeal it offers for a
 * face session and the result it reports on the way out.
 */
@RunWith(RobolectricTestRunner.class)
public class DFBioassayFailedActTest {

    public static class Listener {
        final List<DiFaceResultEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DiFaceResultEvent e) {
            events.add(e);
        }
    }

    private final Listener listener = new Listener();
    private ActivityController<DFBioassayFailedAct> controller;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BusProvider.register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.unregister(listener);
        DiFaceNavigator.setBrand(null);
        if (controller != null) {
            controller.destroy();
        }
    }

    private Intent open(int code, int sourceType, String faceSessionId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppealParam param = new AppealParam();
        param.token = "tk";
        param.faceSessionId = faceSessionId;
        param.country = "MX";
        DFBioassayFailedAct.startWithParam(host, code, 100004, "face not clear", sourceType, param);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started.resolveActivityInfo(host.getPackageManager(), 0));
        return started;
    }

    private DFBioassayFailedAct start(int code, int sourceType, String faceSessionId) {
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(DFBioassayFailedAct.class, open(code, sourceType, faceSessionId)).setup();
        return controller.get();
    }

    @Test
    public void theNavigatorOpensTheBrandsScreen() {
        assertEquals(DFBioassayFailedAct.class.getName(), open(100004, 1, "").getComponent().getClassName());
        DiFaceNavigator.setBrand("br");
        assertEquals(BRDFBioassayFailedAct.class.getName(), open(100004, 1, "").getComponent().getClassName());
    }

    @Test
    public void theAppealStartsWithTheFailureAndAnAppealSuccessClosesTheScreen() {
        DFBioassayFailedAct screen = start(100004, 1, "face-1");
        assertEquals("face not clear",
                ((TextView) screen.findViewById(R.id.df_bioassay_failed_msg)).getText().toString());
        View appeal = screen.findViewById(R.id.df_bioassay_failed_appeal);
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
    public void leavingReportsTheFoldedCodeAndTheSourceTypeOfOneOrTwo() {
        DFBioassayFailedAct screen = start(100002, 2, "");
        assertEquals(View.GONE, screen.findViewById(R.id.df_bioassay_failed_appeal).getVisibility());
        screen.findViewById(R.id.df_bioassay_failed_primary).performClick();
        assertEquals(104, listener.events.get(0).result.getCode());
        assertEquals("100004", listener.events.get(0).result.data.get("innerCode"));
        assertEquals(2, listener.events.get(0).result.data.get("innerType"));
        assertTrue(screen.isFinishing());

        DFBioassayFailedAct other = start(100001, 3, "");
        other.onBackPressed();
        assertEquals(103, listener.events.get(1).result.getCode());
        assertFalse(listener.events.get(1).result.data.containsKey("innerType"));
        assertTrue(other.isFinishing());
    }
}
