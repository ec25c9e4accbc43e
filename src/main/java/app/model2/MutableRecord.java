/*
 * Holds a key string and a value string set by the constructor, in fields that are not final.
 */
package app.model2;

public class MutableRecord extends BaseRecord {

    private String key;
    private String value;

    public MutableRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
