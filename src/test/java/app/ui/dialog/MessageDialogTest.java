package app.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.didiglobal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showingAgainWithTheSameViewShowsItOnceAndTheNewCancelButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog dialog = new MessageDialog(activity);
        View note = new View(activity);
        dialog.show("Trip", "Start now?", "Start", null, note, null);
        dialog.show("Trip", "Start now?", "Start", "Later", note, null);

        LinearLayout container = dialog.findViewById(R.id.customview_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_button).getVisibility());
    }
}
