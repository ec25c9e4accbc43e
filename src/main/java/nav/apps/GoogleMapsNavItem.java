/*
 * Navigation entry for Google Maps with type code "1", shown with a different icon depending on
 * whether the app can be launched.
 */
package nav.apps;

import android.content.Context;

public class GoogleMapsNavItem extends Route {


    public GoogleMapsNavItem(Context context) {
        super(context, "com.google.android.apps.maps");
    }

    @Override
    protected int getIconResId() {
        return installed ? R.drawable.map_dnav_google_selector : R.drawable.map_dnav_google_installable;
    }

    @Override
    protected int getTitleResId() {
        return R.string.map_dnav_google_title;
    }

    @Override
    public String getTypeCode() {
        return "1";
    }
}
