/*
 * Immutable StepCueComponent holding a token list; equality and hashing depend on the tokens
 * alone, and equals accepts any StepCueComponent through its getter.
 */
package com.google.android.libraries.navigation.internal.stepcue;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.SectionItem;

final class StepCueComponentImpl extends StepCueComponent {
    private final ImmutableList<SectionItem> tokens;
    
    StepCueComponentImpl(final ImmutableList<SectionItem> tokens) {
        this.tokens = tokens;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StepCueComponent) {
            final StepCueComponent component = (StepCueComponent)o;
            return this.tokens.equals(component.getTokens());
        }
        return false;
    }
    
    @Override
    public final ImmutableList<SectionItem> getTokens() {
        return this.tokens;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, so this equals the multiply-then-XOR step used by the other value
        // classes; an empty-hash list of 0 gives 1000003.
        return this.tokens.hashCode() ^ 0xF4243;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StepCueComponent{tokens=");
        sb.append(this.tokens);
        sb.append("}");
        return sb.toString();
    }
}
