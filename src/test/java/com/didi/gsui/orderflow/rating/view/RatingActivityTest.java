package com.didi.gsui.orderflow.rating.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The rating page (manifest activity, opened by the rating list and details pages with the order's
 * rating data and the tapped score): its setup comes from dGetCommentTag, the score's tags are
 * offered, and a submit goes to dComment and hands the answer back with result code 100.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {

    private static final String CONFIG = "{\"errno\":0,\"data\":{\"defaultContent\":\"Say more\",\"scores\":["
            + "{\"score\":5,\"goodTags\":[{\"tagId\":11,\"text\":\"Polite\"}],\"badTags\":[]},"
            + "{\"score\":2,\"goodTags\":[],\"badTags\":[{\"tagId\":21,\"text\":\"Late\"}]}]}}";

    private static ActivityController<RatingActivity> open(int score) {
        RatingData data = new RatingData();
        data.orderId = "oid-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("evaluateData", data)
                .putExtra("evaluateScore", score)
                .putExtra("orderNum", 3);
        return Robolectric.buildActivity(RatingActivity.class, intent).setup();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aScoredRatingIsSubmittedAndHandedBack() throws Exception {
        try (RatingServer server = new RatingServer()
                .answer("/iapetos/service/dGetCommentTag", CONFIG)
                .answer("/iapetos/service/dComment", "{\"errno\":0,\"data\":{\"score\":5,\"isCommented\":1}}")) {
            RatingActivity activity = open(5).get();
            TextView submit = activity.findViewById(R.id.rating_submit);
            // Submit is enabled by the score at once; the setup answer brings the hint and the tags.
            RatingServer.await(() -> findText(activity.findViewById(R.id.rating_list_view), "Polite") != null);
            assertTrue(server.request("/iapetos/service/dGetCommentTag").contains("oid-1"));
            assertEquals("Say more", ((TextView) activity.findViewById(R.id.rating_comment)).getHint().toString());
            assertNotNull(findText(activity.findViewById(R.id.rating_list_view), "Polite"));

            submit.performClick();
            RatingServer.await(activity::isFinishing);

            String sent = server.request("/iapetos/service/dComment");
            assertTrue(sent, sent.contains("score=5") && sent.contains("orderId=oid-1"));
            assertEquals(100, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals(5, ((RatingInfo) result.getSerializableExtra("evaluateData")).score);
            assertEquals(3, result.getIntExtra("orderNum", 0));
        }
    }

    @Test
    public void aLowScoreIsSubmittedOnlyWithATag() throws Exception {
        try (RatingServer server = new RatingServer().answer("/iapetos/service/dGetCommentTag", CONFIG)) {
            RatingActivity activity = open(2).get();
            RatingServer.await(() -> findText(activity.findViewById(R.id.rating_list_view), "Late") != null);
            TextView submit = activity.findViewById(R.id.rating_submit);
            assertFalse(submit.isEnabled());
            assertEquals(activity.getString(R.string.rating_choose_tag), submit.getText().toString());

            findText(activity.findViewById(R.id.rating_list_view), "Late").performClick();
            assertTrue(submit.isEnabled());
        }
    }

    @Test
    public void aRefusedSetupShowsTheMessageAndTheEmptyPage() throws Exception {
        try (RatingServer server = new RatingServer()
                .answer("/iapetos/service/dGetCommentTag", "{\"errno\":1001,\"errmsg\":\"Order not found\"}")) {
            RatingActivity activity = open(5).get();
            RatingServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Order not found", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_base_empty_container).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.layout_base_content_container).getVisibility());
        }
    }
}
