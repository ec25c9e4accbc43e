package app.home.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.R;
import com.didiglobal.driver.home.component.bottomsheetbar.BottomSheetBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;

import homeroot.HomeRootComponent;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The bottom sheet's bar as the home page makes it: the app's start (its registered lifecycle
 * listener) hands the application to the context holder that the resource helpers read, so the
 * root's portrait group makes the bar with its resource colours.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetBarComponentTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void theHomeRootMakesTheBarWithItsResourceColours() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);

        BottomSheetBarView bar = find((View) root.createView());

        assertNotNull(bar);
        assertEquals(ContextCompat.getColor(activity, R.color.ui_charts_global_color_tx_primary_FF),
                ((ColorDrawable) bar.getBackground()).getColor());
        root.release();
    }

    private static BottomSheetBarView find(View view) {
        if (view instanceof BottomSheetBarView) {
            return (BottomSheetBarView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BottomSheetBarView bar = find(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
