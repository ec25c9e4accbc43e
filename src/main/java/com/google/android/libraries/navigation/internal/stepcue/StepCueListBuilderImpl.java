/*
 * Collects the tokens and four strings of a step cue list and builds a StepCueListImpl. Tokens
 * follow the same two-mode scheme as the component builder: a list set whole, or a list builder
 * seeded from it once addToken is used. The strings have no defaults, so build() fails unless all
 * four were set, and each setter rejects null.
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.Objects;

final class StepCueListBuilderImpl extends StepCueListBuilder {
    /**
     * The four strings stay null until set; build() treats null as missing.
     */
    private String cueDelimiter;
    private String prepositionDelimiter;
    private String prepositionEnd;
    private String prepositionStart;
    /**
     * Non-null once tokensBuilder has been called; from then on it holds every token and tokens is
     * null.
     */
    private ImmutableList.Builder<StepCueComponent> stepCueComponentsBuilder;
    private ImmutableList<StepCueComponent> tokens;
    
    @Override
    public final StepCueListBuilder setCueDelimiter(final String cueDelimiter) {
        // Rejecting null keeps null in the field meaning only that the value was never set.
        Objects.requireNonNull(cueDelimiter, "Null cueDelimiter");
        this.cueDelimiter = cueDelimiter;
        return this;
    }
    
    @Override
    public final StepCueListBuilder setPrepositionDelimiter(final String prepositionDelimiter) {
        Objects.requireNonNull(prepositionDelimiter, "Null prepositionDelimiter");
        this.prepositionDelimiter = prepositionDelimiter;
        return this;
    }
    
    @Override
    public final StepCueListBuilder setPrepositionEnd(final String prepositionEnd) {
        Objects.requireNonNull(prepositionEnd, "Null prepositionEnd");
        this.prepositionEnd = prepositionEnd;
        return this;
    }
    
    @Override
    public final StepCueListBuilder setPrepositionStart(final String prepositionStart) {
        Objects.requireNonNull(prepositionStart, "Null prepositionStart");
        this.prepositionStart = prepositionStart;
        return this;
    }
    
    @Override
    public final StepCueListBuilder setTokens(final ImmutableList<StepCueComponent> tokens) {
        Objects.requireNonNull(tokens, "Null stepCueComponents");
        // A whole list is refused once the list builder exists, since that builder already holds
        // appended tokens.
        if (this.stepCueComponentsBuilder != null) {
            throw new IllegalStateException("Cannot set stepCueComponents after calling stepCueComponentsBuilder()");
        }
        this.tokens = tokens;
        return this;
    }
    
    @Override
    final ImmutableList.Builder<StepCueComponent> tokensBuilder() {
        if (this.stepCueComponentsBuilder == null) {
            if (this.tokens == null) {
                this.stepCueComponentsBuilder = ImmutableList.builder();
            } else {
                this.stepCueComponentsBuilder = ImmutableList.builder();
                // Seeds the builder with the earlier list and clears it, keeping one source of
                // tokens.
                this.stepCueComponentsBuilder.addAll(this.tokens);
                this.tokens = null;
            }
        }
        return this.stepCueComponentsBuilder;
    }
    
    @Override
    public final StepCueList build() {
        // An empty token list is allowed; only the four strings are required.
        if (this.stepCueComponentsBuilder != null) {
            this.tokens = this.stepCueComponentsBuilder.build();
        } else if (this.tokens == null) {
            this.tokens = ImmutableList.of();
        }
        // Each string is read into a local and checked in turn; the list is built only when all
        // four are present.
        final String prepositionStart = this.prepositionStart;
        if (prepositionStart != null) {
            final String prepositionEnd = this.prepositionEnd;
            if (prepositionEnd != null) {
                final String prepositionDelimiter = this.prepositionDelimiter;
                if (prepositionDelimiter != null) {
                    final String cueDelimiter = this.cueDelimiter;
                    if (cueDelimiter != null) {
                        return new StepCueListImpl(this.tokens, prepositionStart, prepositionEnd, prepositionDelimiter, cueDelimiter);
                    }
                }
            }
        }
        // Names every missing string in a fixed order; with only cueDelimiter set, for example,
        // the message ends with prepositionStart prepositionEnd prepositionDelimiter.
        final StringBuilder sb = new StringBuilder();
        if (this.prepositionStart == null) {
            sb.append(" prepositionStart");
        }
        if (this.prepositionEnd == null) {
            sb.append(" prepositionEnd");
        }
        if (this.prepositionDelimiter == null) {
            sb.append(" prepositionDelimiter");
        }
        if (this.cueDelimiter == null) {
            sb.append(" cueDelimiter");
        }
        throw new IllegalStateException("Missing required properties:" + sb.toString());
    }
}
