/*
 * Holds a single mutable int that is set at construction and can be replaced through the setter.
 */
package app.model7;

public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value; // 获取值
    }

    public void setValue(int value) {
        this.value = value; // 设置值
    }
}
