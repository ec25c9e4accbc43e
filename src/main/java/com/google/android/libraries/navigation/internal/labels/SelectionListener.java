/*
 * Callback contract for placing a drawable at a point target, removing it, testing whether it is
 * held, and resetting.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.render2.Drawable2;

public interface SelectionListener {
    void reset();

    boolean tryPlace(Drawable2 d2, PointTarget anchor);

    void remove(Drawable2 d2);

    boolean contains(Drawable2 d2);
}
