package com.didi.beatles.im.views.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat page's bottom bars: a business's bar is made by its class name, and the bar for picked
 * messages sits under the list and hands Cancel and Report to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class IMBaseBottomBarTest {

    @Test
    public void thePickingBarIsMadeByNameAndHandsItsButtonsToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(IMBaseBottomBar.createByName(activity, "no.such.Bar"));
        assertNull(IMBaseBottomBar.createByName(activity, "java.lang.String"));

        IMBaseBottomBar bar = IMBaseBottomBar.createByName(activity, IMMultiChoiceBottomBar.class.getName());
        LinearLayout container = new LinearLayout(activity);
        bar.attachTo(container);
        assertSame(container, bar.getParent());
        assertEquals(View.GONE, bar.getVisibility());
        bar.show();

        StringBuilder said = new StringBuilder();
        ((IMMultiChoiceBottomBar) bar).setChoiceCallback(new IMMultiChoiceBottomBar.ChoiceCallback() {
            @Override public void onConfirm() { said.append("confirm "); }
            @Override public void onCancel() { said.append("cancel"); }
        });
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        row.getChildAt(1).performClick();
        row.getChildAt(0).performClick();
        assertEquals("confirm cancel", said.toString());

        bar.remove();
        assertEquals(0, container.getChildCount());
    }
}
