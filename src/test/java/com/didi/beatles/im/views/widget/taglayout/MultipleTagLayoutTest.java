package com.didi.beatles.im.views.widget.taglayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taglayout.TagLayoutAdapter;

/** Tags squeezed into the rest of a row keep the layout within the width it was given. */
@RunWith(RobolectricTestRunner.class)
public class MultipleTagLayoutTest {

    @Test
    public void aSqueezedTagKeepsTheLayoutWithinItsExactWidth() {
        MultipleTagLayout layout = new MultipleTagLayout(RuntimeEnvironment.getApplication());
        layout.setAdapter(new TagLayoutAdapter() {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public View createTagView(ViewGroup parent) {
                View tag = new View(parent.getContext());
                tag.setLayoutParams(new ViewGroup.MarginLayoutParams(60, 20));
                return tag;
            }

            @Override
            public void bindTagView(View itemView, int position) {
            }

            @Override
            public void updateTagState(View itemView, boolean isChecked) {
            }

            @Override
            public int getTagWidth(View childView) {
                return 10;
            }
        });

        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        assertEquals(100, layout.getMeasuredWidth());
    }
}
