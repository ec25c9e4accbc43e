package com.didi.gsui.orderflow.rating.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rating details page (manifest activity, opened by the rating list for a rated order): its
 * fragment asks dHasCommented for the order's rating and shows its title, stars, tags and comment.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingDetailsActivityTest {

    @Test
    public void theOrdersRatingIsShown() throws Exception {
        try (RatingServer server = new RatingServer().answer("/iapetos/service/dHasCommented",
                "{\"errno\":0,\"data\":{\"title\":\"Your rating\",\"score\":4,\"isCommented\":1,"
                        + "\"tags\":[\"Polite\",\"Clean car\"],\"content\":\"Thanks\"}}")) {
            RatingData data = new RatingData();
            data.orderId = "oid-9";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingDetailsActivity.class)
                    .putExtra("evaluateData", data);
            RatingDetailsActivity activity = Robolectric.buildActivity(RatingDetailsActivity.class, intent).setup().get();
            View result = activity.findViewById(R.id.rating_result);
            RatingServer.await(() -> result.getVisibility() == View.VISIBLE);

            assertTrue(server.request("/iapetos/service/dHasCommented").contains("oid-9"));
            assertEquals(View.GONE, activity.findViewById(R.id.rating_progress).getVisibility());
            assertEquals("Your rating", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            RatingBar stars = activity.findViewById(R.id.rating_star);
            assertEquals(4f, stars.getRating(), 0f);
            assertTrue(stars.isIndicator());
            ViewGroup tags = activity.findViewById(R.id.rating_tags);
            assertEquals(2, tags.getChildCount());
            assertEquals("Clean car", ((TextView) tags.getChildAt(1).findViewById(R.id.rating_tag_text)).getText().toString());
            assertEquals("Thanks", ((TextView) activity.findViewById(R.id.rating_content_text)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.rating_tip).getVisibility());
        }
    }
}
