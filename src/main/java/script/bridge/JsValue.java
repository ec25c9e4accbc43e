/*
 * Java-side handle on a JS value, with type checks and typed accessors for boolean, number and
 * string.
 */
package script.bridge;

/**
 * 一个JS的对象，将从Java主动引用它，用于Java主动持有这个JS对象
 */
public interface JsValue {

    void protect();
    void unprotect();

    boolean isBoolean();
    boolean isNumber();
    boolean isString();
    boolean isNull();
    boolean isFunction();

    String  stringValue();
    boolean booleanValue();
    double  doubleValue();
}
