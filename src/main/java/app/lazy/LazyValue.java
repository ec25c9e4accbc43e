/*
 * Caches a string that subclasses provide by calling setValue from inside loadValue. While the
 * value is still null, getValue calls loadValue again on each call.
 */
package app.lazy;

/**
 * 字符串懒惰加载,先加载在获取值
 */
@Deprecated
public abstract class LazyValue {

    private String value;

    public String getValue() {
        if (value == null) {
            loadValue();
        }

        return value;
    }

    protected abstract void loadValue();

    public void setValue(String value) {
        this.value = value;
    }
}
