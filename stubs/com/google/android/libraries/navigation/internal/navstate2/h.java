// Stand-in for the navigation SDK's client parameters (navstate2.h, not published), which the SDK's
// server sends: the image settings that the bundled sources read. Without that server they keep
// their defaults: all off.
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.messages6.be_2;

public class h {
    private final be_2 imageQuality = new be_2();
    private final ImageHost imageHost = new ImageHost();
    private final BitmapSettings bitmapSettings = new BitmapSettings();

    /** Image quality parameters. */
    public be_2 z() {
        return imageQuality;
    }

    /** Custom host for image URLs. */
    public ImageHost u() {
        return imageHost;
    }

    /** Bitmap settings. */
    public BitmapSettings E() {
        return bitmapSettings;
    }

    /** Whether image URLs go to another host, and which. */
    public static final class ImageHost {
        public boolean c;
        public String d = "";
    }

    /** Whether images may be decoded to hardware bitmaps. */
    public static final class BitmapSettings {
        public boolean f;
    }
}
