package contexts;

import android.content.Context;

/**
 * The app's shared key-value store ("app_contexts" preferences); saving a value also opens the
 * store, so the first save at start leaves it ready for later readers.
 */
public final class AppContexts {

    private static final AppContexts INSTANCE = new AppContexts();

    private AppContexts() {
    }

    public static AppContexts getInstance() {
        return INSTANCE;
    }

    public void save(Context context, String key, String value) {
        context.getSharedPreferences("app_contexts", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
