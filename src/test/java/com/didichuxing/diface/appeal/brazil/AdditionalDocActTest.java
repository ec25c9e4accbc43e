package com.didichuxing.diface.appeal.brazil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appeal.events.ResultCode2;
import app.appeal2.TextHolder;
import appcontext.AppContextHolder;
import bus.BusProvider;

/** The additional document screen: the hint styling, the chosen code it posts, and closing on the result. */
@RunWith(RobolectricTestRunner.class)
public class AdditionalDocActTest {

    public static class Listener {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void on(TextHolder e) {
            codes.add(e.text);
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BusProvider.register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.unregister(listener);
    }

    @Test
    public void postsCheckedCodeAndClosesOnResult() {
        Context app = RuntimeEnvironment.getApplication();
        assertNotNull(new Intent(app, AdditionalDocAct.class).resolveActivityInfo(app.getPackageManager(), 0));
        Activity act = Robolectric.buildActivity(AdditionalDocAct.class).setup().get();

        RadioButton second = act.findViewById(R.id.rb_2);
        Spanned label = (Spanned) second.getText();
        String text = label.toString();
        ForegroundColorSpan[] hint = label.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, hint.length);
        assertEquals(text.indexOf('\n') + 1, label.getSpanStart(hint[0]));

        act.findViewById(R.id.btn_confirm).performClick();
        second.setChecked(true);
        act.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of("1", "2"), listener.codes);

        assertFalse(act.isFinishing());
        BusProvider.post(new ResultCode2(0));
        assertTrue(act.isFinishing());
    }
}
