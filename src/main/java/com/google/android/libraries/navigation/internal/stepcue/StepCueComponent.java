/*
 * One cue component, an ordered immutable list of section items, made through builder(), which
 * starts with an empty token list.
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.SectionItem;

public abstract class StepCueComponent {
    public static StepCueComponentBuilder builder() {
        return new StepCueComponentBuilderImpl().setTokens(ImmutableList.of());
    }
    
    public abstract ImmutableList<SectionItem> getTokens();
}
