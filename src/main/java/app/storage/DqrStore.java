/*
 * Provides a singleton key-value store named "DQR-Store" on top of StoreBase, with typed reads.
 * getInstance uses double-checked locking on a volatile field. Before creating the instance, it
 * registers a NameProvider that returns the previous provider's names plus "DQR-Store". getString
 * decodes stored byte[] or String values, and getInt parses that string.
 */
package app.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import store.StoreBase;
import storenames.NameProvider;
import storenames.ProviderRegistry;

public class DqrStore extends StoreBase {

    private static volatile DqrStore instance;

    private DqrStore() {
        super("DQR-Store");
    }

    public static DqrStore getInstance() {
        if (instance == null) {
            synchronized (DqrStore.class) {
                if (instance == null) {
                    // The previous provider's names are copied into the list once, here, so names
                    // it gains later are not seen by the new provider.
                    final NameProvider prevProvoder = ProviderRegistry.getInstance().getProvider();
                    final ArrayList<String> names = new ArrayList<>();
                    if (prevProvoder != null) {
                        Collections.addAll(names, ProviderRegistry.getInstance().getProvider().getNames());
                    }
                    names.add("DQR-Store");
                    ProviderRegistry.getInstance().register(new NameProvider() {
                        @Override
                        public String[] getNames() {
                            String[] nameArray = new String[names.size()];
                            nameArray = names.toArray(nameArray);
                            return nameArray;
                        }
                    });
                    instance = new DqrStore();
                }
            }
        }
        return instance;
    }

    public int getInt(Context ctx, String key, int defVal) {
        int ret = defVal;
        // The default is passed as a string so that a missing key parses back to defVal. With
        // defVal 5, a stored "12" gives 12, while a stored "abc" gives 5 because the parse
        // exception is swallowed.
        String value = getString(ctx, key, defVal + "");
        try {
            ret = Integer.valueOf(value);
        } catch (Exception e) {
        }
        return ret;
    }

    public String getString(Context ctx, String key, String defVal) {
        String ret = defVal;
        Object obj = read(ctx, key);
        if (obj instanceof byte[]) {
            // Bytes are decoded with the platform default charset. Any other type, including null,
            // leaves defVal.
            ret = new String((byte[]) obj);
        } else if (obj instanceof String) {
            ret = (String) obj;
        }

        return ret;
    }

}
