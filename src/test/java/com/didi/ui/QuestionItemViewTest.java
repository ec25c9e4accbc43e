package com.didi.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A question of the cancel result's FAQ list: a tap opens its answer, the next closes it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionItemViewTest {

    @Test
    public void tappingTheQuestionOpensAndClosesItsAnswer() {
        QuestionItemView item = new QuestionItemView(RuntimeEnvironment.getApplication());
        item.setTitle("Why was the order cancelled?");
        item.setDesc("The passenger cancelled it.");
        TextView answer = findText(item, "The passenger cancelled it.");
        assertEquals(View.GONE, answer.getVisibility());

        item.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        item.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
