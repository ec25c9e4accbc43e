package com.didi.map.sug.business.data;

import android.app.Activity;

/**
 * A pick on the address search page: the place and the search page it was picked on.
 */
public class SugResult {
    public final Activity activity;
    public final POI poi;

    public SugResult(Activity activity, POI poi) {
        this.activity = activity;
        this.poi = poi;
    }
}
