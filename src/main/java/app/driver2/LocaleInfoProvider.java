/*
 * Reports locale data for the driver: the dialing and country codes come from the global locale
 * manager, and the UTC offset comes from the located city.
 */
package app.driver2;

import android.text.TextUtils;

import app.driver.proxy.LocaleApi;

import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import com.didiglobal.driver.core.support.util.CityIdUtil;

import driver.support.TimeUtils;

import registry.AutoRegistered;

@AutoRegistered
public final class LocaleInfoProvider implements LocaleApi {

    @Override
    public String getUtcOffset() {
        String utcOffset = CityIdUtil.getInstance().getLocationUtcOffset();
        // A null or empty city offset falls back to the default offset from the time utilities.
        if (TextUtils.isEmpty(utcOffset)) {
            utcOffset = TimeUtils.getDefaultUtcOffset();
        }
        return utcOffset;
    }

    @Override
    public String getDialingCode() {
        return GlobalLocaleManager.getCallingCode();
    }

    @Override
    public String getCountryCode() {
        return GlobalLocaleManager.getCountryCode();
    }

    public String getLocale() {
        return GlobalLocaleManager.getInstance().getLocale();
    }
}
