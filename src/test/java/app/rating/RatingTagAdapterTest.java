package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.gsui.orderflow.rating.entity.TagInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rating page's tag list: a title before each non-empty tag list, a row per tag, and, once
 * selection is on, a click on a tag selects it and a second click drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTagAdapterTest {

    private static TagInfo tag(long id, String text) {
        TagInfo tag = new TagInfo();
        tag.tagId = id;
        tag.text = text;
        return tag;
    }

    @Test
    public void rowsFollowTheTagListsAndAClickTogglesATag() {
        Context context = RuntimeEnvironment.getApplication();
        RatingTagAdapter adapter = new RatingTagAdapter(
                Arrays.asList(tag(1, "Polite"), tag(2, "On time")), Collections.singletonList(tag(3, "Clean")), context);
        assertEquals(5, adapter.getCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(3));

        adapter.enableSelection();
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(2, null, parent);
        TextView cell = row.findViewById(R.id.cs_item_radio_button);
        assertEquals("On time", cell.getText().toString());
        assertEquals(View.GONE, ((View) row.findViewById(R.id.cs_item_radio_button_right).getParent()).getVisibility());

        cell.performClick();
        assertEquals(Collections.singletonList(2L), adapter.getSelectedTagIds());
        adapter.getView(2, row, parent);
        assertEquals(context.getResources().getColor(R.color.cs_tag_text_highlight), cell.getCurrentTextColor());

        cell.performClick();
        assertTrue(adapter.getSelectedTagIds().isEmpty());
    }

    @Test
    public void aRowOnceEmptyShowsTheTagItIsReusedFor() {
        Context context = RuntimeEnvironment.getApplication();
        RatingTagAdapter adapter = new RatingTagAdapter(
                Arrays.asList(tag(1, ""), tag(2, "On time")), null, context);
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(1, null, parent);
        View cell = (View) row.findViewById(R.id.cs_item_radio_button).getParent();
        assertEquals(View.GONE, cell.getVisibility());

        adapter.getView(2, row, parent);
        assertEquals(View.VISIBLE, cell.getVisibility());
    }
}
