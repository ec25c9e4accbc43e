/*
 * Holds a name and a value string, both fixed when the record is constructed.
 */
package app.model2;

public class PairRecord extends BaseRecord {

    private final String name;
    private final String value;

    public PairRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
