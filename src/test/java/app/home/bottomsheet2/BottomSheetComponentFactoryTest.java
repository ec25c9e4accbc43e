package app.home.bottomsheet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetComponentView;
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse;
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentAdapter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.stub.BottomSheetState;
import homeroot.HomeRootComponent;
import org.junit.Rule;
import homeroot.OpenPages;

/**
 * The home page's bottom sheet as the home root builds it from the registry: in portrait it hosts
 * the sheet, whose presenter hears the sheet state posted on the bus and shows its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetComponentFactoryTest {
    @Rule
    public final OpenPages pages = new OpenPages();

    @Test
    public void theHomeRootHostsTheSheetAndAPostedSheetShowsItsCards() {
        FragmentActivity activity = pages.open();
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        HomeRootComponent root = new HomeRootComponent();
        root.init(activity, activity.getLifecycle(), false);
        BottomSheetComponentView sheet = find((View) root.createView(), BottomSheetComponentView.class);
        assertNotNull(sheet);

        BottomSheetResponse.SheetData data = new Gson().fromJson("{\"list\":[{\"type\":\"todo\","
                + "\"data\":{\"title\":\"Today\",\"todo_list\":[{\"text\":\"Upload your licence\"}]}}]}",
                BottomSheetResponse.SheetData.class);
        EventBus.getDefault().post(new BottomSheetState(false, false, null, data, null));

        assertEquals(1, sheet.getComponentAdapter().getItemCount());
        assertEquals(SubComponentAdapter.ViewType.TODO, sheet.getComponentAdapter().getItemViewType(0));
        root.release();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
