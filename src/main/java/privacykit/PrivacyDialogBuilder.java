package privacykit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracking record of one disclosure: when and where it was shown, for which permission, and
 * what the user chose (result 1 agree, 2 disagree) and when.
 */
public class PrivacyDialogBuilder {

    private final JSONObject data = new JSONObject();

    public PrivacyDialogBuilder setTimestamp(long seconds) {
        return put("timestamp", seconds);
    }

    public PrivacyDialogBuilder setScene(int scene) {
        return put("scene", scene);
    }

    public PrivacyDialogBuilder setAppId(String appId) {
        return put("app_id", appId);
    }

    public PrivacyDialogBuilder setDesc(String desc) {
        return put("desc", desc);
    }

    public PrivacyDialogBuilder setPermissionState(int state) {
        return put("permission_state", state);
    }

    public PrivacyDialogBuilder setTypeId(String typeId) {
        return put("type_id", typeId);
    }

    public PrivacyDialogBuilder setClickTime(long seconds) {
        return put("click_time", seconds);
    }

    public PrivacyDialogBuilder setResult(int result) {
        return put("result", result);
    }

    public String toJson() {
        return data.toString();
    }

    public static PrivacyDialogBuilder fromJson(String json) {
        PrivacyDialogBuilder builder = new PrivacyDialogBuilder();
        try {
            JSONObject saved = new JSONObject(json);
            for (java.util.Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.data.put(key, saved.get(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return builder;
    }

    private PrivacyDialogBuilder put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
            // Keys are fixed and values are never NaN, so put does not fail.
        }
        return this;
    }
}
