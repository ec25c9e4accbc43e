// Stand-in for the sign-in SDK's (com.didi.unifylogin) country list: the countries the sign-in
// offers, each with its id, calling code and area.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class CountryListResponse extends BaseResponse {
    public List<CountryRule> countries;

    public static class CountryRule {
        public int country_id;
        public String calling_code;
        public String area;
    }
}
