package com.didiglobal.driver.home.component.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse;
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentAdapter;
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentViewHolder;
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.EmptyContentView;
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.todo.TodoListView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.home.banner.RollbackFlags;
import app.stub.BottomSheetState;
import appcontext.AppContextHolder;

/**
 * The home page's bottom sheet: the sheet data that reaches its presenter becomes the cards of its
 * list, and a sheet with no cards shows the empty state. (The list is read through its adapter:
 * the sheet's behaviour can't lay out here, the AARs' resources not being in the packaged table.)
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetPresenterTest {

    @Test
    public void sheetDataShowsItsCardsAndAnEmptySheetTheEmptyState() {
        // The sheet sizes itself through the app context, which the app's start-up hands over.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetPresenter presenter = new BottomSheetPresenter(activity);
        BottomSheetComponentView view = new BottomSheetComponentView(activity);
        // As HomeComponent binds them.
        view.setTag(com.didiglobal.driver.home.R.id.tag_presenter_bound_with_view, presenter);
        presenter.setView(view);

        BottomSheetResponse.SheetData data = new Gson().fromJson("{\"focus_type\":\"todo\",\"list\":[{\"type\":\"todo\","
                + "\"data\":{\"title\":\"Today\",\"todo_list\":[{\"text\":\"Upload your licence\"}]}}]}",
                BottomSheetResponse.SheetData.class);
        presenter.onReceiveBottomSheetRefreshAction(new BottomSheetState(false, false, null, data, null));

        SubComponentAdapter adapter = view.getComponentAdapter();
        assertEquals(1, adapter.getItemCount());
        SubComponentViewHolder holder = adapter.createViewHolder(view.getXPopupV2().getMainList(),
                adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        TodoListView card = (TodoListView) holder.itemView;
        assertEquals("Today", ((TextView) card.getChildAt(0)).getText().toString());
        assertEquals("Upload your licence", ((TextView) card.getChildAt(1)).getText().toString());

        BottomSheetResponse.SheetData empty = new Gson().fromJson("{\"list\":[]}", BottomSheetResponse.SheetData.class);
        presenter.onReceiveBottomSheetRefreshAction(new BottomSheetState(false, false, null, empty, null));
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.createViewHolder(view.getXPopupV2().getMainList(), adapter.getItemViewType(0)).itemView
                instanceof EmptyContentView);
    }

    public static class SheetStates {
        final List<BottomSheetState> received = new ArrayList<>();

        @Subscribe
        public void onState(BottomSheetState state) {
            received.add(state);
        }
    }

    @Test
    public void aRefreshAskedForOffTheHomePageAndOutsideABroadcastStillReachesTheSheet() {
        // The home page is not resumed, and no broadcast order is up.
        RollbackFlags.helper.setDispatchPaused(false);
        BaseApplication.clearViewModel();
        SheetStates sheet = new SheetStates();
        EventBus.getDefault().register(sheet);
        try {
            RollbackFlags.helper.postEvent(true, true, "reward_dispatch_push", null);
        } finally {
            EventBus.getDefault().unregister(sheet);
        }

        assertEquals(1, sheet.received.size());
        BottomSheetState state = sheet.received.get(0);
        assertTrue(state.getEnabled());
        assertTrue(state.getVisible());
        assertEquals("reward_dispatch_push", state.getSubtitle());
    }
}
