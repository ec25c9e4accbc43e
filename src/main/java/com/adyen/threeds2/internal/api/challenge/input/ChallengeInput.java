package com.adyen.threeds2.internal.api.challenge.input;

import androidx.annotation.CallSuper;

import com.adyen.threeds2.internal.api.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class to represent inputs during a 3DS2 challenge, serialized
 * to Json as a single name and value pair.
 *
 * @param <V> generic type representing the actual input type in
 *           each specialized type.
 */
public abstract class ChallengeInput<V> implements JsonSerializable {

    private String name;
    private V value;

    public ChallengeInput(final String name,
                          final V value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Each implementation needs to define its own logic
     * to validate its value, so we can prevent it from
     * serializing to Json in case it's invalid.
     */
    abstract boolean validate(final V value);

    @Override
    public JSONObject serialize() throws JSONException {
        final JSONObject result = new JSONObject();
        if (validate(getValue())) {
            result.put(getName(), getValue());
        }
        return result;
    }

    protected V getValue() {
        return value;
    }

    protected String getName() {
        return name;
    }

    @CallSuper
    public void clear() {
        name = null;
        value = null;
    }

}
