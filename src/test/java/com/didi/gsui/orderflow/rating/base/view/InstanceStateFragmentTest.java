package com.didi.gsui.orderflow.rating.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.annotation.FieldMarker;

/** The rating screens keep their marked fields, and only those, across recreation. */
@RunWith(RobolectricTestRunner.class)
public class InstanceStateFragmentTest {

    public static class Screen extends InstanceStateFragment {
        @FieldMarker
        int score;
        @FieldMarker
        ArrayList<String> tags;
        String unmarked;
    }

    @Test
    public void markedFieldsComeBackAfterRecreation() {
        Screen before = new Screen();
        before.score = 4;
        before.tags = new ArrayList<>();
        before.tags.add("clean car");
        before.unmarked = "not kept";
        Bundle state = new Bundle();
        before.onSaveInstanceState(state);

        Screen after = new Screen();
        after.restore(state);

        assertEquals(4, after.score);
        assertEquals(before.tags, after.tags);
        assertNull(after.unmarked);
    }
}
