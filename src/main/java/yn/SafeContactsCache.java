package yn;

import com.didi.safetoolkit.model.SfContactsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts held for the safety toolkit's contact entry while it is open; it clears them when
 * it closes.
 */
public final class SafeContactsCache {

    private static final List<SfContactsModel> CONTACTS = new ArrayList<>();

    private SafeContactsCache() {
    }

    public static synchronized void clear() {
        CONTACTS.clear();
    }
}
