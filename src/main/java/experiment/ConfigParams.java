package experiment;

import java.util.Collections;
import java.util.Map;

/**
 * Named parameters of one experiment. Each getter converts the stored value to the type of the
 * default and returns the default when the name is missing or the value does not convert.
 */
public class ConfigParams {

    private final Map<String, Object> values;

    public ConfigParams(Map<String, Object> values) {
        this.values = values == null ? Collections.<String, Object>emptyMap() : values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String name, T defaultValue) {
        Object value = values.get(name);
        if (value == null || defaultValue == null) {
            return value == null ? defaultValue : (T) value;
        }
        if (defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(String.valueOf(value));
            }
            if (defaultValue instanceof Number) {
                Number n = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(n.intValue());
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(n.longValue());
                } else if (defaultValue instanceof Float) {
                    return (T) Float.valueOf(n.floatValue());
                } else if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(n.doubleValue());
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return defaultValue;
    }

    /** Same as getParam. */
    public <T> T get(String name, T defaultValue) {
        return getParam(name, defaultValue);
    }

    /** Same as getParam. */
    public <T> T getValue(String name, T defaultValue) {
        return getParam(name, defaultValue);
    }

    /** Same as getInt. */
    public int getIntParam(String name, int defaultValue) {
        return getInt(name, defaultValue);
    }

    public String getString(String name, String defaultValue) {
        return getParam(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return getParam(name, defaultValue);
    }

    public double getDouble(String name, double defaultValue) {
        return getParam(name, defaultValue);
    }
}
