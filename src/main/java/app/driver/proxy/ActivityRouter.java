package app.driver.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.util.WebUtils;

import app.router.RouterFacade;

/**
 * Answers questions about this app's activities.
 */
public final class ActivityRouter {

    private static final ActivityRouter INSTANCE = new ActivityRouter();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    /**
     * The intent that the launcher starts this app with, or null when it has no launcher entry.
     */
    public Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * An activity that is finishing or destroyed no longer shows, so it never counts as the top;
     * nor does the start page, which only forwards a launch and asks for the page running under it.
     */
    public boolean isHiddenActivity(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed() || activity instanceof StartActivity;
    }

    /** The activity the driver sees, or null when none of the app's screens is open. */
    public Activity getTopActivity() {
        return BaseRawActivity.getTopActivity();
    }

    /** The name the route handlers ask by; the same activity as getTopActivity. */
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * Opens a link that a server or a page hands over: a web address in the app's web page, any
     * other link through the route table. An empty link opens nothing.
     */
    public void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebUtils.openWebView(context, url, false);
        } else {
            RouterFacade.build(url).start(context);
        }
    }

    /**
     * Opens the trip detail page (the route /orderflow/travelDetail) over the top screen, with
     * the order id and the scene; nothing opens without a screen.
     */
    public void navigateToDetail(String orderId, String scene) {
        Activity top = getTopActivity();
        if (top == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("params_oid", orderId);
        extras.putString("scene", scene);
        RouterFacade.getRouter("/orderflow/travelDetail").putExtras(extras).start(top);
    }

    /**
     * The intent for the app's main page (the activity that answers the package's MAIN action),
     * brought back on top of the pages above it.
     */
    public Intent buildMainPageIntent(Context context) {
        String pkgName = context.getPackageName();
        return new Intent(pkgName + ".intent.action.MAIN")
                .setPackage(pkgName)
                .addCategory(pkgName + ".intent.category.LAUNCHER")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * The main page's intent with the activity that answers it (the page the launcher forwards
     * to); without one it names no activity.
     */
    public Intent resolveIntent(Context context) {
        Intent intent = buildMainPageIntent(context);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info != null && info.activityInfo != null) {
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return intent;
    }
}
