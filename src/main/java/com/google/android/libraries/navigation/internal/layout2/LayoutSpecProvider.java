/*
 * Builds the view tree for CardView2: createLayout returns a frame layout with fixed width, height
 * and clip-children values, holding one child layout driven by a fresh PlaceCardSpec and the
 * shared ProtoMessage.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.card.CardView2;
import com.google.android.libraries.navigation.internal.components.ChipComponent;

public final class LayoutSpecProvider extends LayoutBuilder<CardView2> {
    @Override
    protected final ChipComponent<CardView2> createLayout() {
        Boolean bool = Boolean.FALSE;
        // Width and height both bind -2, and CLIP_CHILDREN binds FALSE through bool; each
        // createLayout call makes a new PlaceCardSpec.
        return ViewBinders.frameLayout(ViewProperties.bindValue(ViewAttribute.LAYOUT_WIDTH, -2), ViewProperties.bindValue(ViewAttribute.LAYOUT_HEIGHT, -2), ViewProperties.bindValue(ViewAttribute.CLIP_CHILDREN, bool), ViewBinders.childLayout(new PlaceCardSpec(), ProtoMessage.INSTANCE));
    }
}
