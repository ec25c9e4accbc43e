// Stand-in for the sign-in SDK's (com.didi.unifylogin) country choice: the country list it knows
// (a plain built-in list of the countries the app serves) and the country chosen for the sign-in;
// with none chosen, the app's own country (CountryInfo), else the first of the list.
package com.didi.unifylogin.country;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.driver.proxy.CountryInfo;

public class CountryManager {

    private static final CountryManager INSTANCE = new CountryManager();

    private final List<CountryListResponse.CountryRule> countries = new ArrayList<>();
    /** Each listed country by its two-letter code, the code the app names its country by. */
    private final Map<String, CountryListResponse.CountryRule> byCode = new LinkedHashMap<>();
    private volatile CountryListResponse.CountryRule currentCountry;

    private CountryManager() {
        // Ids are the ISO 3166 numbers (the app's own Brazil is 76); calling_code the digits, area
        // the "+" they are written after.
        add("BR", 76, "55");
        add("MX", 484, "52");
        add("CO", 170, "57");
        add("CL", 152, "56");
        add("PE", 604, "51");
        add("AR", 32, "54");
        add("CR", 188, "506");
        add("PA", 591, "507");
        add("DO", 214, "1");
        add("EC", 218, "593");
        add("AU", 36, "61");
    }

    private void add(String code, int countryId, String callingCode) {
        CountryListResponse.CountryRule rule = new CountryListResponse.CountryRule();
        rule.country_id = countryId;
        rule.calling_code = callingCode;
        rule.area = "+";
        countries.add(rule);
        byCode.put(code, rule);
    }

    /** The country list is kept in memory here: there is nothing to load ahead. */
    public static void preload() {
    }

    public static CountryManager getInstance() {
        return INSTANCE;
    }

    /** The country with the given id, or null when the list has none. */
    public CountryListResponse.CountryRule findCountry(int countryId) {
        synchronized (countries) {
            for (CountryListResponse.CountryRule rule : countries) {
                if (rule.country_id == countryId) {
                    return rule;
                }
            }
        }
        return null;
    }

    /** The listed countries, in the list's order. */
    public List<CountryListResponse.CountryRule> getCountries() {
        synchronized (countries) {
            return new ArrayList<>(countries);
        }
    }

    /** The chosen country; with none chosen, the app's country when listed, else the default. */
    public CountryListResponse.CountryRule getCurrentCountry() {
        CountryListResponse.CountryRule chosen = currentCountry;
        if (chosen != null) {
            return chosen;
        }
        String appCountry = CountryInfo.getInstance().getCountryCode();
        CountryListResponse.CountryRule rule = appCountry == null ? null : byCode.get(appCountry.toUpperCase(java.util.Locale.ROOT));
        return rule != null ? rule : getDefaultCountry();
    }

    /** The country the sign-in starts from when none is chosen: the first of its list, or null. */
    public CountryListResponse.CountryRule getDefaultCountry() {
        synchronized (countries) {
            return countries.isEmpty() ? null : countries.get(0);
        }
    }

    public void setCurrentCountry(CountryListResponse.CountryRule country) {
        currentCountry = country;
    }
}
