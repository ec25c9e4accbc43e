package com.didi.payment.utilities.base;

/**
 * Base of the bill payment pages: the consume pages' base (locale, status bar, loading on an
 * anchor view) under this module's name, so that its service counts these pages as its own, and
 * the extra that carries the resource id of the entry that opened a page.
 */
public class CsBaseActivity extends com.didi.consume.base.CsBaseActivity {

    /** Read back by {@link com.didi.payment.utilities.CsBoletoCommonBiz#initSkuResourceId}. */
    public static final String PARAM_SKU_RES_ID = "sku_resource_id";
}
