package com.didi.map.sdk.googlenavadapter.directions;

import android.app.Activity;

/**
 * The Google navigation adapter's directions page. Only its type is used here: the navigation
 * picker reports whether it was opened over this page. Its content is not part of this program.
 */
public class GoogleDirectionActivity extends Activity {
}
