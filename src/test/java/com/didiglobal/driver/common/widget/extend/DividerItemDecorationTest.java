package com.didiglobal.driver.common.widget.extend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list with the divider decoration: each row gets the divider's height below it, drawn there. */
@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {

    @Test
    public void theDividerTakesItsHeightBelowEachRowAndIsDrawnThere() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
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
                return 3;
            }
        });
        GradientDrawable line = new GradientDrawable();
        line.setSize(10, 2);
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setDivider(line);
        list.addItemDecoration(decoration);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(102, list.getChildAt(1).getTop());
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // The second row's divider, in the 2 pixels below it.
        assertEquals(new Rect(0, 202, list.getWidth(), 204), line.getBounds());
    }
}
