/*
 * Wraps one nullable PanelState that is set in the constructor and afterward only read through
 * getValue.
 */
package app.holder2;

import app.model5.PanelState;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder {
    @Nullable
    private PanelState value;

    public ValueHolder(@Nullable PanelState value) {
        this.value = value;
    }

    @Nullable
    public final PanelState getValue() {
        return this.value;
    }
}
