/*
 * Serializable holder for a string-to-string map, letting a HashMap of extra parameters travel
 * through a Bundle as one value.
 */
package com.didiglobal.driver.main.container;

import java.io.Serializable;
import java.util.HashMap;

public class BundleMapData implements Cloneable, Serializable {

    private HashMap<String, String> extraParams;

    public HashMap<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }
}
