package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData;
import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo;
import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.didi.gsui.orderflow.rating.view.RatingActivity;
import com.didi.gsui.orderflow.rating.view.RatingDetailsActivity;
import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The trip-end pages' rating list module: attached to a page's container it lists the trip's
 * orders under the page's header; a tapped unrated order opens the rating page, a rated one its
 * details, and a rating handed back marks its row rated.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingModuleTest {

    private static OrderInfo order(String id, boolean commented, int score) {
        OrderInfo order = new OrderInfo();
        order.orderId = id;
        order.phone = "138" + id;
        order.isCommented = commented;
        order.score = score;
        return order;
    }

    private static View row(ListView list, int position) {
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        return rows.getView(position, null, list);
    }

    @Test
    public void theTripsOrdersAreListedAndOpenTheirRating() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        MultiRatingData data = new MultiRatingData();
        data.ratingType = "18";
        data.mOrders = Arrays.asList(order("a", false, 0), order("b", true, 4));
        boolean[] told = new boolean[1];
        TextView header = new TextView(activity);

        RatingModule module = RatingModuleFactory.create();
        module.setCallback(() -> told[0] = true);
        module.attach(activity.getSupportFragmentManager(), container.getId(), data);
        module.setHeaderView(header);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(told[0]);
        ListView list = (ListView) module.getContentView();
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("138a", ((TextView) row(list, 0).findViewById(R.id.phone_number)).getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        row(list, 1).findViewById(R.id.root_view).performClick();
        assertEquals(RatingDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        row(list, 0).findViewById(R.id.root_view).performClick();
        Intent rate = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RatingActivity.class.getName(), rate.getComponent().getClassName());
        RatingData sent = (RatingData) rate.getSerializableExtra("evaluateData");
        assertEquals("a", sent.orderId);
        assertEquals("18", sent.ratingType);
        assertEquals(0, rate.getIntExtra("orderNum", -1));

        RatingInfo rated = new RatingInfo();
        rated.score = 5;
        rated.isCommented = 1;
        shadow.receiveResult(rate, 100, new Intent().putExtra("evaluateData", rated).putExtra("orderNum", 0));
        RatingBar stars = row(list, 0).findViewById(R.id.rating_bar);
        assertEquals(View.VISIBLE, stars.getVisibility());
        assertEquals(5f, stars.getRating(), 0f);
    }
}
