/*
 * Pairs a label with a ValueHolder owner; both are fixed when the record is constructed.
 */
package app.model2;

import app.value.ValueHolder;

public class TypedRecord extends BaseRecord {

    private final String label;
    private final ValueHolder owner;

    public TypedRecord(String label, ValueHolder owner) {
        this.owner = owner;
        this.label = label;
    }
}
