/*
 * Converts one ActionConfig subtype to and from an org.json JSONObject.
 */
package action.config;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface JsonSerializer<T extends ActionConfig> {
    @NonNull
    JSONObject serialize(@NonNull final T action);

    @NonNull
    T deserialize(@NonNull final JSONObject json);
}
