/*
 * Holds a name and two untyped values that are set once in the constructor and exposed only
 * through getters, so callers must cast first and second.
 */
package common.pair;

/**
 * 带名称的一对值
 **/

public class LabeledValue {

    private String name;
    private Object first;
    private Object second;

    public LabeledValue(String name, Object first, Object second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {

        return second;
    }

    public String getName() {

        return name;
    }
}
