/*
 * Base class for named SharedPreferences stores. Subclasses name the store through
 * getPreferenceName, and an empty name falls back to the class's simple name. The store and a
 * single Editor are created lazily and reused, so every write method works on one shared edit. The
 * put*2 methods and putObject apply immediately. The NoApply methods only stage values until
 * commit() or any later applying call writes them along. Objects are stored as Base64 text of Java
 * serialization and read back the same way.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class AbstractPreferences {
    private SharedPreferences preferences;
    private Editor editor;

    protected abstract String getPreferenceName();

    /**
     * Returns the same cached Editor on every call, so changes staged by NoApply methods stay in
     * it until the next apply.
     */
    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getPreferences().edit();
        }
        return editor;
    }

    /**
     * Opens the store once, in private mode, on the application context through ContextHookHelper.
     */
    private SharedPreferences getPreferences() {
        if (preferences == null) {
            String name = getPreferenceName();
            if (TextUtils.isEmpty(name)) {
                name = getClass().getSimpleName();
            }
            preferences = ContextHookHelper.getSharedPreferences(DriverApplication.getInstance(), name, Context.MODE_PRIVATE);
        }

        return preferences;
    }

    /**
     * Uses the shared editor, so values staged by NoApply methods are applied too.
     * SharedPreferences performs clear before the puts of the same edit, so those staged values
     * survive.
     */
    public void clearAll() {
        getEditor().clear();
        applyChanges();
    }

    /**
     * Returns null for a missing or empty key and for any decode or deserialization failure, which
     * is only printed. Both streams are closed in finally.
     */
    public Object getObject(String key) {
        ByteArrayInputStream inputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            String object = getString3(key, "");
            if (TextUtils.isEmpty(object)) {
                return null;
            }
            byte[] base64Bytes = Base64.decode(object, Base64.DEFAULT);
            if (base64Bytes == null) {
                return null;
            }
            inputStream = new ByteArrayInputStream(base64Bytes);
            objectInputStream = new ObjectInputStream(inputStream);
            return objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void putBoolean2(String key, boolean value) {
        getEditor().putBoolean(key, value);
        applyChanges();
    }

    public void putInt2(String key, int value) {
        getEditor().putInt(key, value);
        applyChanges();
    }

    public void putLong2(String key, long value) {
        getEditor().putLong(key, value);
        applyChanges();
    }

    /**
     * A null or empty value removes the key instead of storing empty text, so getString3 then
     * returns its default.
     */
    public void putString2(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            getEditor().putString(key, value);
        } else {
            getEditor().remove(key);
        }
        applyChanges();
    }

    /**
     * A null value removes the key. Only IOException is caught; serialization failures such as a
     * non-serializable object fall under it and store nothing.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            putString2(key, null);
            return;
        }

        ByteArrayOutputStream outputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(value);
            // Base64.DEFAULT here matches the flag getObject decodes with.
            String object = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            putString2(key, object);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Follows the same put-or-remove rule as putString2 but does not apply; commit() or any
     * applying call persists it.
     */
    public void putStringNoApply(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            getEditor().putString(key, value);
        } else {
            getEditor().remove(key);
        }
    }

    /**
     * apply updates memory at once and writes to disk asynchronously, without reporting errors.
     */
    private void applyChanges() {
        getEditor().apply();
    }

    /**
     * Writes everything staged on the shared editor, including NoApply values.
     */
    public void commit() {
        applyChanges();
    }

    public boolean getBoolean2(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public int getInt2(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public long getLong2(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public String getString3(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putBooleanNoApply(String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    public void putIntNoApply(String key, int value) {
        getEditor().putInt(key, value);
    }

    public void putLongNoApply(String key, long value) {
        getEditor().putLong(key, value);
    }
}
