package parsing;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads a list setting: a JSON array of strings. An empty or malformed setting gives no list.
 */
public final class ListParser {

    private ListParser() {
    }

    public static List<String> parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
