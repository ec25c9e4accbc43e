package com.global.didi.elvish;

/**
 * The unit a distance is written in: chosen from the locale and the size (AUTO), metres,
 * kilometres, miles or yards.
 */
public enum DistanceStyle {
    AUTO,
    M,
    KM,
    Mi,
    YARD
}
