/*
 * Entry for any navigation app named by package, using the shared type code "999"; when the app
 * can be launched, its label and icon are read from the package manager and take the place of the
 * resource-based title and icon.
 */
package nav.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

/**
 * 三方导航
 */
public class ThirdPartyNavItem extends Route {

    private Drawable appIcon;
    private String appLabel;

    public ThirdPartyNavItem(@NonNull Context context, String pkgName) {
        super(context, pkgName);

        // For an app that cannot be launched, getIcon and getTitle return null.
        if (installed) {
            loadAppInfo();
        }
    }

    private void loadAppInfo() {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = AssitHookUtil.getPackageInfo(manager, pkgName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            appLabel = manager.getApplicationLabel(applicationInfo).toString();
            appIcon = manager.getApplicationIcon(applicationInfo);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Drawable getIcon() {
        return appIcon;
    }

    @Override
    protected int getIconResId() {
        return 0; // not used
    }

    @Override
    public String getTitle() {
        return appLabel;
    }

    @Override
    protected int getTitleResId() {
        return 0; // not used
    }

    @Override
    public String getTypeCode() {
        return "999";
    }
}
