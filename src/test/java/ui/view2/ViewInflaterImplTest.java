package ui.view2;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.didiglobal.driver.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A layout inflated into a parent is handed back itself, as a cached view is, not the parent. */
@RunWith(RobolectricTestRunner.class)
public class ViewInflaterImplTest {

    @Test
    public void inflatingIntoAParentGivesTheNewView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        View view = new ViewInflaterImpl().createView(activity, parent, R.layout.layout_card_ban, true);

        assertSame(parent.getChildAt(0), view);
    }
}
