// Stand-in for the sign-in SDK's (com.didi.unifylogin) country choice: the country list it knows
// and the country chosen for the sign-in.
package com.didi.unifylogin.country;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.ArrayList;
import java.util.List;

public class CountryManager {

    private static final CountryManager INSTANCE = new CountryManager();

    private final List<CountryListResponse.CountryRule> countries = new ArrayList<>();
    private volatile CountryListResponse.CountryRule currentCountry;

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

    public CountryListResponse.CountryRule getCurrentCountry() {
        return currentCountry;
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
