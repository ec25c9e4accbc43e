package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didichuxing.driver.model.GsonProvider;
import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextWrapper;

import appcontext.AppContextHolder;
import reward.PopupConfig;

/** The income card's earnings dashboard: the answer's figures, a figure's link and the edit button. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardCardViewTest {

    @Test
    public void theDashboardShowsItsFiguresAndOpensTheirPages() {
        IncomeCardResponse.IncomeCardListData data = GsonProvider.getGson().fromJson(
                "{\"list\":[{\"type\":\"dash_board\",\"data\":{\"title\":\"Today\",\"value\":\"$ 12.50\","
                        + "\"url\":\"unidriver://dashboard/edit\",\"items\":["
                        + "{\"id\":3,\"name\":\"Trips\",\"value\":\"4\",\"link\":\"unidriver://dashboard/edit\"},"
                        + "{\"id\":5,\"name\":\"Online hours\",\"value\":\"2.5 h\"}]}}]}",
                IncomeCardResponse.IncomeCardListData.class);
        // The start's SDK set-up holds the application for the shared colour helper.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DashBoardCardView card = new DashBoardCardView(home);
        card.bindContent(new PopupConfig(), data);
        home.setContentView(card);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Today", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("$ 12.50", ((TextView) card.findViewById(R.id.value)).getText().toString());
        RecyclerView grid = card.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getChildCount());

        // A figure with a link opens it; one without is not clickable.
        grid.getChildAt(0).performClick();
        assertOpened(shadowOf(home), EditDashBoardActivity.class);
        assertFalse(grid.getChildAt(1).hasOnClickListeners());

        card.findViewById(R.id.edit).performClick();
        assertOpened(shadowOf(RuntimeEnvironment.getApplication()), EditDashBoardActivity.class);
    }

    private static void assertOpened(ShadowContextWrapper from, Class<? extends Activity> page) {
        assertEquals(page.getName(), from.getNextStartedActivity().getComponent().getClassName());
        assertNull(from.getNextStartedActivity());
    }
}
