/*
 * Serializable carrier for a router string and its parameter map. Both fields are public and can
 * be reassigned.
 */
package com.didiglobal.sdk.hummer;

import java.io.Serializable;
import java.util.Map;

/**
 * 混合栈Bundle参数传递类
 */
public class GHmNavPage implements Serializable {

    public String router;
    public Map<String, Object> params;

    public GHmNavPage(String router, Map<String, Object> params) {
        this.router = router;
        this.params = params;
    }
}
