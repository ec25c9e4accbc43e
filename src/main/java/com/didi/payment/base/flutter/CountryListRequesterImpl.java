package com.didi.payment.base.flutter;

import com.didi.drouter.annotation.Service;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.country.CountryManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.DataCallback;
import host.api.CountryListRequester;

/**
 * The countries that Flutter's country picker lists: the sign-in's countries, each with its id and
 * the "code" and "area" that the picker hands back (see CountryCodeServiceImpl).
 */
@Service(alias = "walletFlutter", function = CountryListRequester.class)
public class CountryListRequesterImpl implements CountryListRequester {
    @Override
    public void requestCountryList(@NotNull DataCallback<List<Map<String, Object>>> callback) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CountryListResponse.CountryRule rule : CountryManager.getInstance().getCountries()) {
            Map<String, Object> country = new HashMap<>();
            country.put("country_id", rule.country_id);
            country.put("code", rule.calling_code);
            country.put("area", rule.area);
            list.add(country);
        }
        callback.onResult(list);
    }
}
