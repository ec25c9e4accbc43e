/*
 * Base for navigation app entries: the constructor records the package and whether it can be
 * launched, subclasses supply the icon, the title resources and the type code, and getPriority
 * ranks entries by where their type code sits in the server's allowed list.
 */
package nav.apps;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.config6.RouteManager;
import app.support.TimeFormatter;

public abstract class Route {

    protected Context context;
    protected String pkgName;
    protected boolean installed;

    private final int navIndex = -1;

    public Route(@NonNull Context context, String pkgName) {
        this.context = context;
        this.pkgName = pkgName;
        // Checked once at construction, so later installs or removals are not seen by this object.
        installed = TimeFormatter.isLaunchable(context, pkgName);
    }

    @Override
    public String toString() {
        return "BaseNavItem{" +
                "navType=" + getTypeCode() +
                ", pkgName='" + pkgName + '\'' +
                ", installed=" + installed +
                '}';
    }

    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, getIconResId());
    }

    @DrawableRes
    protected abstract int getIconResId();

    public String getTitle() {
        return context.getString(getTitleResId());
    }

    @StringRes
    protected abstract int getTitleResId();

    public abstract String getTypeCode();

    public String getPackageName() {
        return pkgName;
    }

    public int getInstallState() {
        // 0 means installed and 1 means not installed.
        return installed ? 0 : 1;
    }

    public boolean isInstalled() {
        return installed;
    }

    /**
     * The place of this entry's type code in the server's list of navigation apps (lower comes
     * first); entries the list does not name come last.
     */
    public int getPriority() {
        int index = RouteManager.getInstance().getProvider().getAllowedKeys().indexOf(getTypeCode());
        // For allowed keys ["1", "2", "9"], Waze's "2" gets 1, while a third-party "999" gets
        // Integer.MAX_VALUE and sorts last.
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
