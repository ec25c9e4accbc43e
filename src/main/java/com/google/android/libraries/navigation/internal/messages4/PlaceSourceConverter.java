/*
 * Converts a boxed Integer to a SearchResultLabel.PlaceSource through its forNumber lookup;
 * SearchResultLabel keeps one instance as PLACE_SOURCE_CONVERTER.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.bc_2;

// Unknown numbers map to the first place source.
final class PlaceSourceConverter implements bc_2 {
    PlaceSourceConverter() {
    }

    private static SearchResultLabel.PlaceSource toPlaceSource(Integer number) {
        // Unboxing a null Integer throws NullPointerException; 0 or 20 make forNumber return null,
        // so GEO_PORTRAIT (value 1) comes back.
        SearchResultLabel.PlaceSource placeSource = SearchResultLabel.PlaceSource.forNumber(number.intValue());
        return placeSource == null ? SearchResultLabel.PlaceSource.GEO_PORTRAIT : placeSource;
    }

    @Override
    public final Object a(Object obj) {
        return toPlaceSource((Integer) obj);
    }
}
