package com.didichuxing.gallery.base;

import android.app.Activity;

/**
 * Base of the gallery's camera and editor screens: a plain activity (the screens set their own
 * content and results).
 */
public class BaseGalleryActivity extends Activity {
}
