package com.didi.sdk.fastframe.view.fastlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {

    private static ListItemBase item(final int layoutId) {
        return new ListItemBase() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }
        };
    }

    /** The list reads the view type count once, when the adapter is set; later data may bring new layouts. */
    @Test
    public void refreshWithANewLayoutKeepsTheListWorking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        CommonAdapter<ListItemBase> adapter = new CommonAdapter<ListItemBase>(activity,
                Arrays.asList(item(android.R.layout.simple_list_item_1), item(android.R.layout.simple_list_item_2))) {
            @Override
            public void assemble(ListItemBase item, int pos) {
            }
        };
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        List<ListItemBase> more = Arrays.asList(item(android.R.layout.simple_list_item_1),
                item(android.R.layout.simple_list_item_2), item(android.R.layout.simple_list_item_checked));
        adapter.refreshView(more);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.refreshView(more);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
    }
}
