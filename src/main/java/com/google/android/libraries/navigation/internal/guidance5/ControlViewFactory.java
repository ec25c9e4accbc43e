/*
 * Singleton context field reader whose bind builds the view through CompassButtonLayout.createView
 * from the view model. The Context argument is not passed on, and a ChipItem that is not a
 * MapControlsViewModel fails the cast.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;

public final class ControlViewFactory implements ContextFieldReaderBase {

    public static final ControlViewFactory INSTANCE = new ControlViewFactory();

    private ControlViewFactory() {
    }

    @Override
    public Object bind(ChipItem control, Context context) {
        return CompassButtonLayout.createView((MapControlsViewModel) control);
    }
}
