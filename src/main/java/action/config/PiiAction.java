/*
 * "pii" action that adds a list of URL substrings and a timeout to the base config. isInvalid
 * requires a non-empty list and a timeout within 0 to 10, and matchesUri uses it as a guard before
 * testing whether a URL contains any listed substring. SERIALIZER3 writes "uris" and "timeout" on
 * top of the base two keys.
 */
package action.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;

public class PiiAction extends ActionConfig{
    int timeout = 0;
    List<String> uris;

    public static final JsonSerializer<PiiAction> SERIALIZER3 = new JsonSerializer<PiiAction>() {
        @NonNull
        @Override
        public PiiAction deserialize(@NonNull final JSONObject json) {
            final PiiAction action = new PiiAction();
            action.type = json.optString("type", null);
            action.suffix = json.optString("suffix",null);
            // A missing "uris" key hands null to JsonUtils.toStringList, and a missing "timeout"
            // becomes 0.
            action.uris = JsonUtils.toStringList(json.optJSONArray("uris"));
            action.timeout = json.optInt("timeout",0);
            return action;
        }

        @NonNull
        @Override
        public JSONObject serialize(@NonNull final PiiAction action) {
            final JSONObject json = new JSONObject();
            try {
                json.putOpt("type", action.type);
                json.putOpt("suffix",action.suffix);
                json.putOpt("uris",new JSONArray(action.uris));
                json.putOpt("timeout",action.timeout);
            } catch (JSONException e) {

            }
            return json;
        }
    };

    public PiiAction(){
        type = "pii";
        timeout = 0;
    }

    /**
     * 判断数据是否有效：
     * @return boolean true：无效，false：有效
     */
    @Override
    public boolean isInvalid(){
        // Valid only with a timeout from 0 to 10 inclusive and a non-empty uris list; a null uris
        // list counts as invalid.
        return super.isInvalid() || uris == null || uris.isEmpty()
                || timeout > 10 || timeout < 0;
    }

    public boolean matchesUri(final String url){
        if (isInvalid() || TextUtils.isEmpty(url)) return false;
        for (String u : uris) {
            if (url.contains(u)) return true;
        }
        return false;
    }

    public int getTimeout() {
        return timeout;
    }

    public List<String> getUris() {
        return uris;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }
}
