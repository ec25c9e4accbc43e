package com.didi.safety.god.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.event.RestartDetectionEvent;
import com.didi.safety.god.event.RestartFromBeginningEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.drawable.Lifecycle2;
import eventbus.EventBus2;

/** The capture screens' cards: each shows its texts, and its button removes it and tells the flow. */
@RunWith(RobolectricTestRunner.class)
public class CaptureCardsTest {

    public static class Host extends FragmentActivity implements Lifecycle2 {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onRequestsShown() {
            calls.add("shown");
        }

        @Override
        public void onRequestsDismissed() {
            calls.add("dismissed");
        }
    }

    public static class Subscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(RestartDetectionEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(RestartFromBeginningEvent e) {
            events.add(e);
        }
    }

    private final Subscriber subscriber = new Subscriber();
    private final List<Object> events = subscriber.events;
    private FragmentActivity host;

    @Before
    public void setUp() {
        EventBus2.register(subscriber);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus2.unregister(subscriber);
    }

    private View show(Fragment card) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return card.requireView();
    }

    private void click(Fragment card, View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(card.isAdded());
    }

    @Test
    public void detectionErrorRestartsDetectionOrTheWholeFlowForAlbumPictures() {
        for (boolean album : new boolean[]{false, true}) {
            DetectionErrorFragment card = new DetectionErrorFragment();
            Bundle args = new Bundle();
            args.putString("msg", "Face not found");
            args.putString("iknowText", "Retry");
            args.putBoolean("localAlbum", album);
            card.setArguments(args);
            View view = show(card);
            assertEquals("Face not found", ((TextView) view.findViewById(R.id.err_msg)).getText().toString());

            click(card, view.findViewById(R.id.iknow_tag));
        }
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof RestartDetectionEvent);
        assertTrue(events.get(1) instanceof RestartFromBeginningEvent);
    }

    @Test
    public void uploadFailedRestartsDetection() {
        UploadFailedFragment card = UploadFailedFragment.newInstance().setMessage("Upload failed").setButtonText("Again");
        View view = show(card);
        TextView button = view.findViewById(R.id.iknow_tag);
        assertEquals("Again", button.getText().toString());

        click(card, button);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof RestartDetectionEvent);
    }

    @Test
    public void badFrameRunsItsListenerWhenClosed() {
        DetectBadFrameFragment card = DetectBadFrameFragment.newInstance("Too dark", "OK");
        boolean[] known = {false};
        card.setOnKnowListener(() -> known[0] = true);
        View view = show(card);

        click(card, view.findViewById(R.id.iknow_tag));
        assertTrue(known[0]);
    }

    @Test
    public void captureRequestsShowTheRequirementsAndTellTheHost() {
        Host lifecycleHost = Robolectric.buildActivity(Host.class).setup().get();
        host = lifecycleHost;
        CaptureRequestsFragment card = CaptureRequestsFragment.newInstance("", "Hold still", "<b>Good light</b>",
                com.didiglobal.driver.R.drawable.round_4_fa224e);
        View view = show(card);
        assertEquals("Hold still", ((TextView) view.findViewById(R.id.sg_dialog_title)).getText().toString());
        assertEquals("Good light", ((TextView) view.findViewById(R.id.sg_dialog_req_text)).getText().toString());

        assertEquals(List.of("shown"), lifecycleHost.calls);

        click(card, view.findViewById(R.id.got_it_btn));
        assertEquals(List.of("shown", "dismissed"), lifecycleHost.calls);
    }

    @Test
    public void zoomInShowsTheGivenPicture() {
        ZoomInImageFragment card = ZoomInImageFragment.newInstance("/no/such/file.jpg");
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        card.setBitmap(picture);
        View view = show(card);
        ImageView image = view.findViewById(R.id.imgView);
        assertEquals(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());

        click(card, view.findViewById(R.id.got_it_btn));
    }

    @Test
    public void normalDialogHidesTheConfirmButtonWithoutTextAndPassesClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NormalDialog dialog = new NormalDialog();
        dialog.setTexts("Title", "Body", "Cancel", null);
        List<Integer> clicked = new ArrayList<>();
        dialog.setClickListener(v -> clicked.add(v.getId()));
        dialog.show(activity, "normal");
        activity.getFragmentManager().executePendingTransactions();

        View view = dialog.getView();
        assertEquals(View.GONE, view.findViewById(R.id.sg_dialog_confirm).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.sg_dialog_button_divider).getVisibility());
        view.findViewById(R.id.sg_dialog_cancel).performClick();
        assertEquals(R.id.sg_dialog_cancel, (int) clicked.get(0));
    }
}
