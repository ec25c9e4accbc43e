/*
 * Holds one process-wide string state in an eagerly created singleton, starting as the empty
 * string.
 */
package map.nav;

import android.text.TextUtils;

public class NavStateHolder {

    private static NavStateHolder instance = new NavStateHolder();

    private String value = "";

    private NavStateHolder() {
    }

    public void setValue(String state) {
        // An equal string leaves the field untouched; a null state is not equal to "" and so
        // replaces the value.
        if (TextUtils.equals(value, state)) {
            return;
        }
        this.value = state;
    }

    public static NavStateHolder getInstance() {
        return instance;
    }

    public String getValue() {
        return this.value;
    }
}
