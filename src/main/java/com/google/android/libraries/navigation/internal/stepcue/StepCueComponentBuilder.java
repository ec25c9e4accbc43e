/*
 * Builder contract for StepCueComponent: addToken appends one item at a time through the list
 * builder that subclasses expose, and build() produces the component.
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.SectionItem;

public abstract class StepCueComponentBuilder {
    /**
     * Appends after any tokens already set, because the subclass seeds its list builder with them.
     */
    public final StepCueComponentBuilder addToken(final SectionItem sectionItem) {
        this.tokensBuilder2().add(sectionItem);
        return this;
    }
    
    public abstract StepCueComponent build();
    
    abstract ImmutableList.Builder<SectionItem> tokensBuilder2();
}
