package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didiglobal.driver.gsui.fleet.model.NFleetInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rows of the fleet page's partner list. */
@RunWith(RobolectricTestRunner.class)
public class FleetInfoAdapterTest {

    private static NFleetInfoResponse.Info info(String title, String content, String phoneIconUrl) {
        NFleetInfoResponse.Info info = new NFleetInfoResponse.Info();
        info.mTitle = title;
        info.mContent = content;
        info.mPhoneIconUrl = phoneIconUrl;
        return info;
    }

    @Test
    public void aRowReusedForAnItemWithoutPhoneNoLongerOffersTheCall() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<NFleetInfoResponse.Info> items = new ArrayList<>();
        items.add(info("Phone", "+55 11 4000 1234", "https://img.example/phone.png"));
        items.add(info("Since", "2024", null));
        FleetInfoAdapter adapter = new FleetInfoAdapter(activity, items);
        FrameLayout parent = new FrameLayout(activity);

        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_phone).getVisibility());
        assertTrue(row.findViewById(R.id.tv_content).hasOnClickListeners());

        View reused = adapter.getView(1, row, parent);
        assertSame(row, reused);
        TextView content = reused.findViewById(R.id.tv_content);
        assertEquals("2024", content.getText().toString());
        assertEquals(View.GONE, reused.findViewById(R.id.img_phone).getVisibility());
        assertFalse(content.hasOnClickListeners());
        assertEquals(0xFF212121, content.getCurrentTextColor());
    }
}
