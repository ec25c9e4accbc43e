package com.didiglobal.driver.home.component.incomecard.topsheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The top sheet's smooth scroller: it brings a row to the top of the list, the offset below it. */
@RunWith(RobolectricTestRunner.class)
public class TopXPopupSmoothListScrollerTest {

    @Test
    public void aSmoothScrollStopsTheRowTheOffsetBelowTheTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        TopXPopupSmoothListScrollToPositionWithOffsetLinearSmoothScrollerClosure scroller =
                new TopXPopupSmoothListScrollToPositionWithOffsetLinearSmoothScrollerClosure(activity);
        scroller.setVerticalOffset(30);
        scroller.setTargetPosition(3);
        layout.startSmoothScroll(scroller);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        } while (list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);

        assertEquals(30, layout.findViewByPosition(3).getTop());
    }
}
