package com.didichuxing.diface.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.appeal.events.Marker;
import app.appeal.events.ResultCode2;
import bus.BusProvider;

/** The appeal result screen, started as its launcher starts it: its buttons by status, and the result it posts. */
@RunWith(RobolectricTestRunner.class)
public class AppealResultActTest {

    public static class Listener {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(ResultCode2 e) {
            events.add(e);
        }

        @Subscribe
        public void on(Marker e) {
            events.add(e);
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        BusProvider.register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.unregister(listener);
    }

    private AppealResultAct launch(int status) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppealResultAct.launch(caller, status, "Checked by a person");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started.resolveActivityInfo(caller.getPackageManager(), 0));
        ActivityController<AppealResultAct> controller = Robolectric.buildActivity(AppealResultAct.class, started);
        return controller.setup().get();
    }

    @Test
    public void refusedAppealOffersAnotherTryAndReportsItsStatusOnClose() {
        AppealResultAct act = launch(3);
        assertEquals(act.getString(0x7f110aa3), ((TextView) act.findViewById(0x7f091292)).getText().toString());
        assertEquals("Checked by a person", ((TextView) act.findViewById(0x7f091288)).getText().toString());
        Button secondary = act.findViewById(0x7f0913a2);
        assertEquals(View.VISIBLE, secondary.getVisibility());

        act.findViewById(0x7f090d25).performClick();
        assertTrue(listener.events.get(0) instanceof Marker);
        assertFalse(act.isFinishing());

        secondary.performClick();
        assertEquals(3, ((ResultCode2) listener.events.get(1)).code);
        assertTrue(act.isFinishing());
    }

    @Test
    public void backFromASubmittedAppealReportsItsStatus() {
        AppealResultAct act = launch(2);
        assertEquals(View.GONE, act.findViewById(0x7f0913a2).getVisibility());
        assertEquals(act.getString(0x7f110ad1), ((Button) act.findViewById(0x7f090d25)).getText().toString());

        act.findViewById(com.didichuxing.diface.act.R.id.df_back).performClick();
        assertEquals(2, ((ResultCode2) listener.events.get(0)).code);
        assertTrue(act.isFinishing());
    }
}
