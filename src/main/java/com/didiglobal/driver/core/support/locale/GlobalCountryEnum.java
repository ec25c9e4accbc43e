/*
 * Holds fixed country data (id, ISO code, calling code); GlobalLocaleManager in the same package
 * reads its only constant.
 */
package com.didiglobal.driver.core.support.locale;

/**
 * desc: 全球化国家信息
 */

enum GlobalCountryEnum {

    /**
     * The single constant, used whenever the region check reports Brazil.
     */
    BRASIL(76, "BR", "+55");

    private int countryId;
    private String countryCode;
    private String callingCode;


    GlobalCountryEnum(int countryId, String countryCode, String callingCode) {
        this.countryId = countryId;
        this.countryCode = countryCode;
        this.callingCode = callingCode;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }
}
