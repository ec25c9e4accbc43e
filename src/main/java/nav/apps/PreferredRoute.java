/*
 * Entry for the device's default navigation, always treated as installed, whose type code a caller
 * can override; otherwise the code depends on the map and navigation switches.
 */
package nav.apps;

import android.content.Context;

import com.didi.sdk.util.StringUtils2;

import app.map2.MapAppRouter;
import map.nav.NavModelChecker;

/**
 * 使用默认导航应用
 */
public class PreferredRoute extends Route {

    private String customTypeCode = null;
    private String customTitle = null;
    /** The type code to fall back to when the one set cannot be served; null for none. */
    private String fallbackTypeCode = null;

    public PreferredRoute(Context context) {
        super(context, "local_google");
        // Overrides the launch check run by the parent constructor, so this entry always counts as
        // installed.
        installed = true;
    }

    @Override
    public String getTypeCode() {
        // A non-empty custom code wins; otherwise "6" when isDMapDNav holds, then "16" when nav
        // replacement is enabled and "0" in all other cases.
        if (StringUtils2.isNotEmpty(customTypeCode)) return customTypeCode;

        if (NavModelChecker.isDMapDNav()) {
            return "6";
        }

        return MapAppRouter.isNavReplaceEnabled() ? "16" : "0";
    }

    @Override
    protected int getIconResId() {
        return R.drawable.map_dnav_preferred_selector;
    }

    @Override
    protected int getTitleResId() {
        return R.string.map_dnav_default_title;
    }

    @Override
    public String getPackageName() {
        return super.getPackageName();
    }

    /**
     * customTitle is only stored and returned here; getTitle still returns the resource title.
     */
    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTypeCode(String customTypeCode) {
        this.customTypeCode = customTypeCode;
    }

    public void setFallbackId(String fallbackTypeCode) {
        this.fallbackTypeCode = fallbackTypeCode;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }
}
