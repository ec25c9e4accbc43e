package com.didi.payment.base.flutter;

import com.didi.drouter.annotation.Service;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import hostcall.CountryCodeService;

/**
 * Hands the country picked in Flutter (its "code" and "area") to the native pages on EventBus, as
 * a CountryCodeFromFlutter.
 */
@Service(alias = "countryCode", function = CountryCodeService.class)
public class CountryCodeServiceImpl implements CountryCodeService {
    @Override
    public void call(Map<String, Object> params, Object callback) {
        CountryCodeFromFlutter value = new CountryCodeFromFlutter();
        value.code = text(params.get("code"));
        value.area = text(params.get("area"));
        EventBus.getDefault().post(value);
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
