// Stand-in for the sign-in SDK's (com.didi.unifylogin) country list page: the countries that
// CountryManager knows, by calling code; the one tapped becomes the sign-in's country.
package com.didi.unifylogin.country;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<CountryListResponse.CountryRule> countries = CountryManager.getInstance().getCountries();
        List<String> codes = new ArrayList<>();
        for (CountryListResponse.CountryRule rule : countries) {
            codes.add(rule.area + rule.calling_code);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, codes));
        list.setOnItemClickListener((parent, view, position, id) -> {
            CountryManager.getInstance().setCurrentCountry(countries.get(position));
            finish();
        });
        setContentView(list);
    }
}
