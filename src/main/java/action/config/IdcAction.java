/*
 * Concrete "idc" action with nothing beyond the base type and suffix. Its SERIALIZER2 reads and
 * writes only those two keys and is reached through ActionConfig.serializerFor.
 */
package action.config;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class IdcAction extends ActionConfig {
    public static final JsonSerializer<IdcAction> SERIALIZER2 = new JsonSerializer<IdcAction>() {
        @NonNull
        @Override
        public IdcAction deserialize(@NonNull final JSONObject json) {
            final IdcAction action = new IdcAction(null);
            // Fields are set directly rather than through setSuffix, so a stored suffix keeps any
            // leading dash, and a missing key leaves the field null.
            action.type = json.optString("type", null);
            action.suffix = json.optString("suffix",null);
            return action;
        }

        @NonNull
        @Override
        public JSONObject serialize(@NonNull final IdcAction action) {
            final JSONObject json = new JSONObject();
            try {
                json.putOpt("type", action.type);
                json.putOpt("suffix",action.suffix);
            } catch (JSONException e) {

            }
            return json;
        }
    };

    public IdcAction(final String suffix) {
        type = "idc";
        setSuffix(suffix);
    }
}
