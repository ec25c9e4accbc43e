/*
 * A named group with an icon, listing payment methods by integer identifier.
 */
package com.didi.unifiedPay.sdk.model;

import java.io.Serializable;
import java.util.List;

public class PayMethodGroup implements Serializable {
    public String name;
    public String icon;
    public List<Integer> payment_methods;
}
