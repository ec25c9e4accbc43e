package app.payment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didi.payment.commonsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment popup: closed by a tap outside or the back key, it shows again with the new message
 * and the same extra view.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPopupTest {

    @Test
    public void aPopupClosedByTheWindowShowsTheNewMessageAndItsExtraViewAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView extra = new TextView(activity);
        PaymentPopup popup = new PaymentPopup();
        popup.setContent("Card declined", extra);
        popup.show(activity, activity.getWindow().getDecorView());
        // A tap outside or the back key closes the window itself.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        popup.setContent("Pay in cash", extra);
        popup.show(activity, activity.getWindow().getDecorView());

        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        assertEquals("Pay in cash",
                ((TextView) window.getContentView().findViewById(R.id.pay_tv_content)).getText().toString());
        assertSame(window.getContentView().findViewById(R.id.pay_view_container), extra.getParent());
    }
}
