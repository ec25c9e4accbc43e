package com.didichuxing.driver.ui;

import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The round image takes any drawable, also a shape that has no size of its own. */
@RunWith(RobolectricTestRunner.class)
public class CircleImageViewTest {

    @Test
    public void takesAShapeWithoutASizeOfItsOwn() {
        CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.RED);

        view.setImageDrawable(shape);

        assertSame(shape, view.getDrawable());
    }
}
