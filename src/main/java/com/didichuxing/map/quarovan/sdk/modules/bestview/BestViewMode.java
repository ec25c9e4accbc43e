/*
 * Plain two-constant enum, OVERVIEW and BESTVIEW, with no fields or methods.
 */
package com.didichuxing.map.quarovan.sdk.modules.bestview;

public enum BestViewMode {
    OVERVIEW,
    BESTVIEW
}
