/*
 * Navigation entry for Huawei Maps with type code "9" and a fixed title.
 */
package nav.apps;

import android.content.Context;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class HuaweiMapsNavItem extends Route {

    public HuaweiMapsNavItem(@NonNull @NotNull Context context) {
        super(context, "com.huawei.maps.app");
    }

    @Override
    protected int getIconResId() {
        // installed is set once by the launch check in Route's constructor, so the icon does not
        // change if the app is installed later.
        return installed ? R.drawable.map_dnav_huawei_selector : R.drawable.map_dnav_huawei_installable;
    }

    @Override
    protected int getTitleResId() {
        return R.string.map_dnav_huawei_title;
    }

    @Override
    public String getTypeCode() {
        return "9";
    }
}
