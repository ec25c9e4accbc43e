/*
 * Pairs a string name with an int value, both set only by the constructor and read through
 * getters.
 */
package app.push.model;

public class NameValue {
    private int value;
    private String name;

    public NameValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
