/*
 * Holds a component's tokens either as a finished list (setTokens) or as a growing list builder
 * (addToken), and builds a StepCueComponentImpl from whichever one is in use.
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.SectionItem;

import java.util.Objects;

final class StepCueComponentBuilderImpl extends StepCueComponentBuilder {
    private ImmutableList.Builder<SectionItem> tokensBuilder;
    private ImmutableList<SectionItem> tokens;
    
    public final StepCueComponentBuilder setTokens(ImmutableList<SectionItem> tokens) {
        Objects.requireNonNull(tokens, "Null tokens");
        // Once the list builder exists it holds the tokens, so setTokens then fails rather than
        // let two sources disagree.
        if (this.tokensBuilder != null) {
            throw new IllegalStateException("Cannot set tokens after calling tokensBuilder()");
        }
        this.tokens = tokens;
        return this;
    }
    
    @Override
    final ImmutableList.Builder<SectionItem> tokensBuilder2() {
        if (this.tokensBuilder == null) {
            if (this.tokens == null) {
                this.tokensBuilder = ImmutableList.builder();
            } else {
                // Moves the tokens already set into the new builder and clears the list, so from
                // then on the builder is the single source.
                this.tokensBuilder = ImmutableList.builder();
                this.tokensBuilder.addAll(this.tokens);
                this.tokens = null;
            }
        }
        return this.tokensBuilder;
    }
    
    @Override
    public final StepCueComponent build() {
        // An active builder wins; otherwise the set list is used, or an empty list when neither
        // was given.
        if (this.tokensBuilder != null) {
            this.tokens = this.tokensBuilder.build();
        } else if (this.tokens == null) {
            this.tokens = ImmutableList.of();
        }
        return new StepCueComponentImpl(this.tokens);
    }
}
