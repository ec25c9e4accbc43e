package com.didi.payment.base.flutter;

/**
 * The country that Flutter's country picker (the route /wallet_country_selection) chose, handed to
 * the native page on EventBus: its calling code and area.
 */
public class CountryCodeFromFlutter {
    public String code;
    public String area;
}
