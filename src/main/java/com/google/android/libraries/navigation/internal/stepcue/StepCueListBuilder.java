/*
 * Builder contract for StepCueList: the token list is set whole or grown with addToken, and the
 * four preposition and delimiter strings are set one by one before build().
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class StepCueListBuilder {
    public abstract StepCueListBuilder setTokens(final ImmutableList<StepCueComponent> p0);
    
    /**
     * Appends through the subclass's list builder; once that builder exists, setTokens fails in
     * StepCueListBuilderImpl.
     */
    public final StepCueListBuilder addToken(final StepCueComponent stepCueComponent) {
        this.tokensBuilder().add(stepCueComponent);
        return this;
    }
    
    public abstract StepCueListBuilder setCueDelimiter(final String p0);
    
    public abstract StepCueList build();
    
    abstract ImmutableList.Builder<StepCueComponent> tokensBuilder();
    
    public abstract StepCueListBuilder setPrepositionDelimiter(final String p0);
    
    public abstract StepCueListBuilder setPrepositionEnd(final String p0);
    
    public abstract StepCueListBuilder setPrepositionStart(final String p0);
}
