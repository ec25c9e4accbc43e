/*
 * Implements Storage over one named SharedPreferences file opened in private mode, on a given
 * Context or the application instance. A single Editor, made at construction, is shared by every
 * write. The get methods read the store directly. put and remove stage on the shared editor and
 * apply at once. The set methods only stage and return this for chaining until apply(callback)
 * writes them. Because the editor is shared, any immediate write also persists values staged
 * earlier by set calls. Objects are stored as Base64 text of Java serialization, and change
 * listeners are kept in a list for the store's lifetime.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.io.IoUtils;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import app.core.log.DriverLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesStorage extends PrefsManager {

    private final Context context;
    private final SharedPreferences preferences;
    private final String storeName;
    /**
     * Created in each constructor and reused by every put, set and remove, which is what lets set
     * calls pile up until an apply.
     */
    private Editor editor;
    /**
     * Holds the wrapping lambdas because SharedPreferences keeps registered listeners only weakly;
     * without this list they could be collected and stop firing.
     */
    private final java.util.List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new java.util.ArrayList<>();

    protected SharedPreferencesStorage(String name, Context context) {
        this.storeName = name;
        this.context = context;
        this.preferences = ContextHookHelper.getSharedPreferences(context, name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    protected SharedPreferencesStorage(String name) {
        this.storeName = name;
        this.context = DriverApplication.getInstance();
        this.preferences = ContextHookHelper.getSharedPreferences(context, name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * apply only queues the disk write, so the callback's true means the edit was handed off, not
     * that it reached disk.
     */
    private void applyEditor(Editor editor, ApplyCallback callback) {
        editor.apply();
        DriverLogger.getInstance().debugMessage("spsdk apply");
        if (callback != null) {
            callback.onApplied(true);
        }
    }

    private void applyQuietly(Editor editor) {
        applyEditor(editor, null);
    }

    /**
     * The store keeps the listener strongly, for as long as the store lives.
     */
    @Override
    public void registerListener(prefs.Preferences.Listener listener) {
        // Adapts the listener so it receives only the changed key and drops the SharedPreferences
        // argument.
        SharedPreferences.OnSharedPreferenceChangeListener changeListener = (prefs, key) -> listener.onChanged(key);
        listeners.add(changeListener);
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public void clear() {
        DriverLogger.getInstance().infoDefault("SharedPreferencesStorage clear() mName=" + storeName);
        // Uses a fresh editor, so changes staged on the shared editor by set calls are neither
        // cleared nor applied here.
        Editor editor = preferences.edit().clear();
        applyQuietly(editor);
    }

    @Override
    public void apply(ApplyCallback callback) {
        // Reports false without writing anything when no editor exists.
        if (editor == null) {
            if (callback != null) {
                callback.onApplied(false);
            }
            return;
        }

        // Any exception from applying is swallowed, so a failure there can leave the callback
        // uncalled.
        try {
            applyEditor(editor, callback);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public Object getObject(String key, Object defValue) {
        ObjectInputStream objectInputStream = null;
        try {
            // Returns defValue for a missing or empty entry and for any decode or deserialization
            // error, which is printed.
            String object = getString(key, null);
            if (TextUtils.isEmpty(object)) {
                return defValue;
            }
            byte[] base64Bytes = Base64.decode(object, Base64.DEFAULT);
            if (base64Bytes == null) {
                return defValue;
            }
            objectInputStream = new ObjectInputStream(new ByteArrayInputStream(base64Bytes));
            return objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(objectInputStream);
        }
        return defValue;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // Applies at once through the shared editor, so anything staged by earlier set calls is
        // written as well; the other put methods behave the same way.
        Editor editor = this.editor.putBoolean(key, value);
        applyQuietly(editor);
    }

    @Override
    public void putInt(String key, int value) {
        Editor editor = this.editor.putInt(key, value);
        applyQuietly(editor);
    }

    @Override
    public void putLong(String key, long value) {
        Editor editor = this.editor.putLong(key, value);
        applyQuietly(editor);

    }

    @Override
    public void putString(String key, String value) {
        // Logs the store name, key and full value before applying.
        DriverLogger.getInstance().infoDefault("SharedPreferencesStorage putString mName=" + storeName +
                 " key=" + key + " value=" + value);
        Editor editor = this.editor.putString(key, value);
        applyQuietly(editor);
    }

    @Override
    public void putObject(String key, Object value) {
        ByteArrayOutputStream outputStream = null;
        ObjectOutputStream objectOutputStream = null;
        // A null value goes to putString with null, which a SharedPreferences editor treats as
        // removing the key.
        if (value == null) {
            putString(key,null);
            return;
        }
        try {
            outputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(value);
            // flush moves ObjectOutputStream's buffered block data into outputStream before
            // toByteArray reads it; without it the encoded bytes could be cut short.
            objectOutputStream.flush();
            String object = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            putString(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    @Override
    public void remove(String key) {
        DriverLogger.getInstance().infoDefault("SharedPreferencesStorage remove() mName=" + storeName + " key=" + key);
        Editor editor = this.editor.remove(key);
        applyQuietly(editor);
    }

    @Override
    public Storage setBoolean(String key, boolean value) {
        // Stages only; nothing is stored until apply(callback) or an immediate put or remove on
        // this store.
        this.editor.putBoolean(key, value);
        return this;
    }

    @Override
    public Storage setInt(String key, int value) {
        this.editor.putInt(key, value);
        return this;
    }

    @Override
    public Storage setLong(String key, long value) {
        this.editor.putLong(key, value);
        return this;
    }

    @Override
    public Storage setString(String key, String value) {
        DriverLogger.getInstance().infoDefault("SharedPreferencesStorage setString mName=" + storeName +
                 " key=" + key + " value=" + value);
        this.editor.putString(key, value);
        return this;
    }

    /**
     * Staged counterpart of putObject: a null value stages a removal, and a serialization failure
     * is logged and returns this with nothing staged.
     */
    public Storage setObject(String key, Object value) {
        ByteArrayOutputStream outputStream = null;
        ObjectOutputStream objectOutputStream = null;
        if (value == null) {
            return setString(key,null);
        }
        try {
            outputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(value);
            objectOutputStream.flush();
            String object = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            return setString(key, object);
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(objectOutputStream);
        }
        return this;
    }
}
