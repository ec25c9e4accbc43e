/*
 * Supplies a list of Item entries, each a public key and value string pair.
 */
package app.sdk.callbacks;

import java.util.List;

public interface ItemProvider {
    class Item {
        public String key;
        public String value;
    }

    List<Item> getItems();

}
