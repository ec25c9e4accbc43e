/*
 * Mutable holder for one aoi's display state: an index, a float ratio, a level, a total, and
 * visibility and selection flags. All are read and written through plain accessors, with no range
 * checks and no synchronization.
 */
package com.didi.map.aoi;

import org.jetbrains.annotations.Nullable;

public final class AoiState {
    private int index;

    private float ratio;

    private int level;

    private int total;

    /**
     * visible and selected are boxed Boolean values that start at false but can be set to null, so
     * callers must null-check before unboxing to boolean or a NullPointerException follows.
     */
    @Nullable
    private Boolean visible = false;

    @Nullable
    private Boolean selected = false;

    public final int getIndex() {
        return index;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getTotal() {
        return this.total;
    }

    @Nullable
    public final Boolean getVisible() {
        return this.visible;
    }

    @Nullable
    public final Boolean getSelected() {
        return this.selected;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
    }

    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
    }
}
