package com.didi.map.sug.business.data;

import app.search.ProductConfig;

/**
 * The product id and access key sent with every sug request. By default the app's product and no
 * key; the experiment global_driver_sug_acckey_toggle gives a product's key (AcckeyProvider).
 */
public class AcckeyInfo {
    public String productId = ProductConfig.getProductId();
    public String accKey = "";
}
