/*
 * Describes a web page to open, as an immutable, serializable value. Builder reads the fields from
 * an Intent's or Bundle's extras. build() then rewrites the URL: it parses the "webview_param"
 * query string and takes its "oid" as the order id. If the host passes UrlWhitelistHelper, build()
 * appends those parameters plus city and country. Unless "webview_extraparam" is false, it also
 * adds session, location, app, locale and theme values read from app-wide singletons.
 */
package com.didiglobal.api.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;

import app.darkmode.DarkModeManager;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;
import app.driver.proxy.UserSession2;
import app.services.ServiceLocator;
import chat.ChatSettings;
import driver.support.ActivityStateChecker;
import pay.EnabledCheck;
import pay.SettingsProxy;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HybridModel implements Serializable {
    /**
     * The URL exactly as read from the bundle, before build rewrites it.
     */
    private final String mPureUrl;
    /**
     * The URL after build's rewrite; if it was empty, it stays as given.
     */
    private final String mUrl;
    private final String mTitle;
    private final String mRightMenu;
    private final String mRightMenuLink;
    /**
     * Transient, so it is not written during serialization; a deserialized model returns null from
     * getTarget.
     */
    private final transient Intent mTarget;
    private final boolean mHasTitleBar;
    private final boolean mHasGoBack;
    private final boolean mShouldRewriteUrl;
    private final String mParams;
    /**
     * Holds the "oid" value from the webview_param query string, or null when that key is absent.
     */
    private final String mOrderId;

    /**
     * Returns a map of the query parameters for the given string
     *
     * @param rawQuery a string to parse
     * @return a Map with the query parameters
     */
    static Map<String, String> parseQuery(String rawQuery) {
        // A null or empty input returns an immutable empty map.
        if (TextUtils.isEmpty(rawQuery)) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new HashMap<String, String>();

        // Example: "oid=12 & x" is trimmed and split into {"oid":"12","x":""}; each key and value
        // is percent-decoded, and a repeated key keeps its last value.
        String[] pairs = rawQuery.trim().split("&");
        // Input made only of separators, such as "&&", splits to an empty array and yields an
        // empty map.
        if (pairs == null || pairs.length <= 0) {
            return Collections.unmodifiableMap(result);
        }
        for (String pair : pairs) {
            pair = pair.trim();
            // Splitting happens at the first '=', so "a=b=c" gives key "a" with value "b=c".
            int pos = pair.indexOf('=');
            if (-1 == pos) {
                result.put(Uri.decode(pair), "");
            } else {
                result.put(Uri.decode(pair.substring(0, pos)), Uri.decode(pair.substring(pos + 1)));
            }
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Copies the builder's current fields, so build must finish the URL rewrite before calling
     * this.
     */
    private HybridModel(Builder builder) {
        mUrl = builder.url;
        mPureUrl = builder.pureUrl;
        mTitle = builder.title;
        mRightMenu = builder.rightMenu;
        mRightMenuLink = builder.rightMenuLink;
        mTarget = builder.target;
        mHasTitleBar = builder.hasTitleBar;
        mHasGoBack = builder.hasGoBack;
        mShouldRewriteUrl = builder.shouldRewriteUrl;
        mParams = builder.params;
        mOrderId = builder.orderId;
    }

    public String getPureUrl() {
        return mPureUrl;
    }

    public String getRightMenu() {
        return mRightMenu;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getRightMenuLink() {
        return mRightMenuLink;
    }

    public Intent getTarget() {
        return mTarget;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean hasGoBack() {
        return mHasGoBack;
    }

    public boolean hasTitleBar() {
        return mHasTitleBar;
    }

    public static class Builder {
        private String url;
        private String pureUrl;
        private String title;
        private String rightMenu;
        private String rightMenuLink;
        private Intent target;
        private boolean hasTitleBar;
        private boolean hasGoBack;
        private boolean shouldRewriteUrl;
        private String params;
        private String orderId;

        public Builder() {
            super();
        }

        public Builder(Intent intent) {
            // The intent must be non-null; if its extras are null, the Bundle constructor leaves
            // every field at its default.
            this(intent.getExtras());
        }

        public Builder(Bundle bundle) {
            // A null bundle leaves all three flags false, while a bundle that merely lacks those
            // keys sets them true.
            if (bundle != null) {
                url = bundle.getString("webview_url");
                // Both URL fields come from the same key; only url is rewritten later.
                pureUrl = bundle.getString("webview_url");
                title = bundle.getString("webview_title");
                rightMenu = bundle.getString("webview_right_menu");
                rightMenuLink = bundle.getString("webview_right_menu_link");
                target = bundle.getParcelable("webview_target");
                hasTitleBar = bundle.getBoolean("webview_has_title_bar", true);
                hasGoBack = bundle.getBoolean("webview_has_go_back", true);
                // This flag decides whether build adds the large block of session and device
                // parameters.
                shouldRewriteUrl = bundle.getBoolean("webview_extraparam", true);
                params = bundle.getString("webview_param");
            }
        }

        public HybridModel build() {
            // Parsed on every build; absent params give an empty map, so nothing is copied.
            Map<String, String> params = parseQuery(this.params);
            if (params.containsKey("oid")) {
                this.orderId = params.get("oid");
            }
            // An empty url skips all rewriting and is stored as given, null or "".
            if (!TextUtils.isEmpty(this.url)) {
                Uri uri = Uri.parse(this.url);
                Uri.Builder uriBuilder = new Uri.Builder().scheme(uri.getScheme())
                        .encodedAuthority(uri.getEncodedAuthority()).encodedPath(uri.getEncodedPath())
                        .encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment());

                // A URL that fails the whitelist keeps only its original parts, with no parameters
                // added; isUrlAllowed also records the rejection.
                if (UrlWhitelistHelper.isUrlAllowed(this.url)) {
                    // Copy parameters parsed from params
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Entries come from a HashMap, so their order is unspecified, and they are
                        // appended even when the URL already has the same name.
                        uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }

                    // Get a list of parameter key which already exists in Uri, and append default
                    // parameters if required
                    Set<String> existedParameters = uri.getQueryParameterNames();

                    // City and country are added for any allowed URL, whatever shouldRewriteUrl
                    // is.
                    if (!existedParameters.contains("h5_cityid")) {
                        uriBuilder.appendQueryParameter("h5_cityid", UserSession.getInstance().getCityId());
                    }
                    if (!existedParameters.contains("h5_country")) {
                        uriBuilder.appendQueryParameter("h5_country", CountryInfo.getInstance().getCountryCode());
                    }

                    // Everything below runs only when shouldRewriteUrl is true, which is the
                    // default when the model comes from a bundle.
                    if (shouldRewriteUrl) {
                        // ticket
                        if (!existedParameters.contains("ticket")) {
                            uriBuilder.appendQueryParameter("ticket", UserSession.getInstance().getTicket());
                        }

                        if (!existedParameters.contains("lat")) {
                            uriBuilder.appendQueryParameter("lat", String
                                    .valueOf(LocationFacade.getInstance().getLatitude()));
                        }
                        if (!existedParameters.contains("lng")) {
                            uriBuilder.appendQueryParameter("lng", String
                                    .valueOf(LocationFacade.getInstance().getLongitude()));
                        }
                        if (!existedParameters.contains("a3")) {
                            uriBuilder.appendQueryParameter("a3", UserSession.getInstance().getA3Token());
                        }
                        if (!existedParameters.contains("randomKey")) {
                            // randomKey
                            uriBuilder.appendQueryParameter("randomKey", ActivityStateChecker.randomString(6));
                        }
                        if (!existedParameters.contains("user_type")) {
                            uriBuilder.appendQueryParameter("user_type", String.valueOf(1));
                        }
                        if (!existedParameters.contains("biz_type")) {
                            uriBuilder
                                    .appendQueryParameter("biz_type", String.valueOf(2));
                        }
                        if (!existedParameters.contains("utc_offset")) {
                            // UTC offset
                            uriBuilder.appendQueryParameter("utc_offset", CountryInfo.getInstance().getUtcOffset());
                        }
                        if (!existedParameters.contains("maptype")) {
                            String maptype = "";
                            CoordinateType coordinateType = LocationFacade.getInstance().getCoordinateType();
                            // GCJ_02 maps to "soso"; any other value, including null, maps to
                            // "wgs84".
                            if (coordinateType == CoordinateType.GCJ_02) {
                                maptype = "soso";
                            } else {// wgs84
                                maptype = "wgs84";
                            }
                            uriBuilder.appendQueryParameter("maptype", maptype);
                        }
                        // app version
                        if (!existedParameters.contains("appversion")) {
                            uriBuilder.appendQueryParameter("appversion",
                                    ActivityStateChecker.getVersionName(DriverApplication.getInstance()));
                        }
                        if (!existedParameters.contains("appversion_code")) {
                            uriBuilder.appendQueryParameter("appversion_code",
                                    String.valueOf(ActivityStateChecker.getVersionCode(DriverApplication.getInstance())));
                        }
                        // app terminal id
                        if (!existedParameters.contains("terminal_id")) {
                            uriBuilder
                                    .appendQueryParameter("terminal_id", AppInfo2.getInstance().getTerminalId());
                        }
                        // user role
                        if (!existedParameters.contains("user_role")) {
                            uriBuilder.appendQueryParameter("user_role", "driver");
                        }

                        if (!existedParameters.contains("appID")) {
                            uriBuilder.appendQueryParameter("appID", AppInfo2.getInstance().getAppId());
                        }
                        if (!existedParameters.contains("lang")) {
                            uriBuilder.appendQueryParameter("lang", LanguageManager.getInstance().getLanguageOrDefault());
                        }

                        if (!existedParameters.contains("location_cityid")) {
                            uriBuilder.appendQueryParameter("location_cityid", UserSession.getInstance().getCityId());
                        }

                        if (!existedParameters.contains("location_country")) {
                            uriBuilder.appendQueryParameter("location_country", CountryInfo.getInstance().getCountryCode());
                        }

                        // business_id
                        if (!existedParameters.contains("product_id")) {
                            // Falls back to "" when no product info is loaded.
                            uriBuilder.appendQueryParameter("product_id", UserSession.getInstance().getProductInfo() != null ? ""+ UserSession.getInstance().getProductInfo().productId : "");
                        }
                        if (!existedParameters.contains("locale")) {
                            uriBuilder.appendQueryParameter("locale", CountryInfo.getInstance().getLocale());
                        }
                        if (!existedParameters.contains("bundle_id")) {
                            uriBuilder.appendQueryParameter("bundle_id", ActivityStateChecker.getPackageName(DriverApplication.getInstance()));
                        }

                        if (!existedParameters.contains("origin_id")) {
                            uriBuilder.appendQueryParameter("origin_id", AppInfo2.getInstance().getOriginId());
                        }

                        if (!existedParameters.contains("cell")) {
                            uriBuilder.appendQueryParameter("cell", UserSession.getInstance().getPhone());
                        }

                        if (!existedParameters.contains("appsflyer_uid")) {
                            uriBuilder.appendQueryParameter("appsflyer_uid", UserSession2.getInstance().getAppsFlyerUid());
                        }

                        if (!existedParameters.contains("theme")) {
                            uriBuilder.appendQueryParameter("theme", DarkModeManager.instance.isDarkActive() ? "dark" : "light");
                        }

                        // These two are appended without checking existing names, so a URL that
                        // already carries them ends with two values each.
                        uriBuilder.appendQueryParameter("is_landscape_enable", ChatSettings.getInstance().isLandscapeEnabled(DriverApplication.getInstance()) ? "1" : "0");
                        uriBuilder.appendQueryParameter("is_new_home_style", !SettingsProxy.getInstance().isSettingsLoaded() ? "0" : "1");

                        //设置一些可能不存在的  store 相关的配置
                        proxy.ProductInfo settings = UserSession.getInstance().getProductInfo();
                        // business_id and car_level are added only when product info exists;
                        // business_id carries the same product id as product_id.
                        if (settings != null) {
                            if (!existedParameters.contains("business_id")) {
                                uriBuilder.appendQueryParameter("business_id", String.valueOf(settings.productId));
                            }
                            if (!existedParameters.contains("car_level")) {
                                uriBuilder.appendQueryParameter("car_level", settings.carLevel);
                            }
                        }

                        // The phone is added only when an EnabledCheck is available and reports
                        // enabled; a null check skips it.
                        EnabledCheck enabledCheck = ServiceLocator.getProvider(EnabledCheck.class).get();
                        if (enabledCheck != null && enabledCheck.isEnabled()) {
                            if (!existedParameters.contains("phone")) {
                                uriBuilder.appendQueryParameter("phone", UserSession.getInstance().getPhone());
                            }
                        }
                    }
                }
                // Rebuild url
                this.url = uriBuilder.build().toString();
            }
            return new HybridModel(this);
        }
    }
}
