/*
 * Gives typed read access over a raw Map that may be null. Every getter falls back to the caller's
 * default (or null) when the map or key is missing, the value is null, or the value can't be
 * converted.
 */
package com.didi.payment.base.utils;

import java.util.Map;

public class MapParamWrapper {

    private Map mParam;

    public MapParamWrapper(Map param) {
        mParam = param;
    }

    public double getDouble(String key, double def) {
        Object obj = getObject(key);
        if (obj == null) {
            return def;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        } else if (obj instanceof String) {
            try {
                return Double.parseDouble(((String) obj));
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public long getLong(String key, long def) {
        Object obj = getObject(key);
        if (obj == null) {
            return def;
        }
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        } else if (obj instanceof String) {
            try {
                // Strings are parsed as double and then truncated, so "12.9" gives 12.
                return (long) Double.parseDouble((String) obj);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public Map getMap(String key){
        Object obj = getObject(key);
        if(!(obj instanceof Map)){
            return null;
        }
        return (Map) obj;
    }
    public String getString(String key, String def){
        Object obj = getObject(key);
        if(obj==null){
            return def;
        }
        // Any non-null value is turned into text with toString, e.g. Integer 5 gives "5".
        return obj.toString();
    }

    public boolean contains(String key) {
        // A key mapped to null counts as absent.
        return mParam != null && mParam.get(key) != null;
    }

    public int getInt(String key, int def) {
        // The long is narrowed to int, so values outside the int range wrap.
        return (int) getLong(key, def);
    }

    public Object getObject(String key) {
        return mParam == null ? null : mParam.get(key);
    }

    public Map getParam() {
        return mParam;
    }

    public void setParam(Map param) {
        mParam = param;
    }
}
