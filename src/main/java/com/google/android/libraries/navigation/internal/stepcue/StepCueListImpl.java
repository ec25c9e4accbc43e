/*
 * Immutable StepCueList whose five fields are non-null when built by StepCueListBuilderImpl, so
 * equals, hashCode and toString use them without null checks. equals accepts any StepCueList and
 * compares every field through its getters.
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class StepCueListImpl extends StepCueList {
    private final String cueDelimiter;
    private final String prepositionDelimiter;
    private final String prepositionEnd;
    private final String prepositionStart;
    private final ImmutableList<StepCueComponent> tokens;
    
    StepCueListImpl(final ImmutableList<StepCueComponent> tokens, final String prepositionStart, final String prepositionEnd, final String prepositionDelimiter, final String cueDelimiter) {
        this.tokens = tokens;
        this.prepositionStart = prepositionStart;
        this.prepositionEnd = prepositionEnd;
        this.prepositionDelimiter = prepositionDelimiter;
        this.cueDelimiter = cueDelimiter;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StepCueList) {
            final StepCueList list = (StepCueList)o;
            return this.tokens.equals(list.getTokens()) && this.prepositionStart.equals(list.getPrepositionStart()) && this.prepositionEnd.equals(list.getPrepositionEnd()) && this.prepositionDelimiter.equals(list.getPrepositionDelimiter()) && this.cueDelimiter.equals(list.getCueDelimiter());
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in order: the token hash XOR 1000003 (0xF4243), then for each string a
        // multiply by 1000003 and an XOR with its hash. Equal lists therefore hash alike, and
        // swapping two string values changes the hash.
        return ((((this.tokens.hashCode() ^ 0xF4243) * 1000003 ^ this.prepositionStart.hashCode()) * 1000003 ^ this.prepositionEnd.hashCode()) * 1000003 ^ this.prepositionDelimiter.hashCode()) * 1000003 ^ this.cueDelimiter.hashCode();
    }
    
    @Override
    public final ImmutableList<StepCueComponent> getTokens() {
        return this.tokens;
    }
    
    @Override
    public final String getCueDelimiter() {
        return this.cueDelimiter;
    }
    
    @Override
    public final String getPrepositionDelimiter() {
        return this.prepositionDelimiter;
    }
    
    @Override
    public final String getPrepositionEnd() {
        return this.prepositionEnd;
    }
    
    @Override
    public final String getPrepositionStart() {
        return this.prepositionStart;
    }
    
    @Override
    public final String toString() {
        // The token text is computed once so its length can help size the buffer.
        final String string = this.tokens.toString();
        final String prepositionStart = this.prepositionStart;
        final String prepositionEnd = this.prepositionEnd;
        final String prepositionDelimiter = this.prepositionDelimiter;
        final String cueDelimiter = this.cueDelimiter;
        // The fixed allowance covers the field labels, so the buffer holds the whole result
        // without growing.
        final StringBuilder sb = new StringBuilder(string.length() + 141 + prepositionStart.length() + prepositionEnd.length() + prepositionDelimiter.length() + cueDelimiter.length());
        sb.append("StepCueList{stepCueComponents=");
        sb.append(string);
        sb.append(", prepositionStart=");
        sb.append(prepositionStart);
        sb.append(", prepositionEnd=");
        sb.append(prepositionEnd);
        sb.append(", prepositionDelimiter=");
        sb.append(prepositionDelimiter);
        sb.append(", cueDelimiter=");
        sb.append(cueDelimiter);
        sb.append("}");
        return sb.toString();
    }
}
