/*
 * Base for the two action configs, each with a type string and a suffix kept without a leading
 * dash. The shared SERIALIZER picks a subclass serializer from the type field through
 * serializerFor, so JSON round trips go through the concrete class; an unknown type throws
 * RuntimeException.
 */
package action.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public abstract class ActionConfig {
    /**
     * 后缀
     */
    protected String suffix;
    /**
     * 类型：idc或者pii
     */
    protected String type;

    @NonNull
    public String getType() {
        return type;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Adds a dash unless one is already there. Because setSuffix strips a leading dash, "-cn" and
     * "cn" both read back as "-cn", and a null suffix gives "-null".
     */
    public String getDashedSuffix() {
        if (!TextUtils.isEmpty(suffix) && suffix.startsWith("-")) {
            return suffix;
        }
        return "-" + suffix;
    }

    public void setSuffix(String suffix) {
        if (!TextUtils.isEmpty(suffix) && suffix.startsWith("-")) {
            suffix = suffix.substring(1);
        }
        this.suffix = suffix;
    }

    public static final JsonSerializer<ActionConfig> SERIALIZER = new JsonSerializer<ActionConfig>() {
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public JSONObject serialize(@NonNull final ActionConfig action) {
            // The raw cast is needed because serializerFor returns a wildcard type that cannot
            // take an ActionConfig argument.
            return ((JsonSerializer) serializerFor(action.type)).serialize(action);
        }

        @NonNull
        @Override
        public ActionConfig deserialize(@NonNull final JSONObject json) {
            // optString yields an empty string when "type" is absent, which falls to the default
            // branch and throws.
            return serializerFor(json.optString("type")).deserialize(json);
        }
    };

    static JsonSerializer<? extends ActionConfig> serializerFor(@NonNull final String type) {
        switch (type) {
            case "idc":
                return IdcAction.SERIALIZER2;
            case "pii":
                return PiiAction.SERIALIZER3;
            default:
                throw new RuntimeException("Action type not found - " + type);

        }
    }

    /**
     * 判断数据是否有效：
     * {@link PiiAction#isInvalid()}
     *
     * @return boolean true：无效，false: 有效
     */
    public boolean isInvalid() {
        return (TextUtils.isEmpty(type)
                || (TextUtils.equals(type, "idc") && TextUtils.equals(type, "pii")))
                || TextUtils.isEmpty(suffix);
    }
}
