/*
 * Single-method generic callback that receives one result value of type T.
 */
package app.callback3;

/**
 * 通用回调
 */
public interface Callback2<T> {
    void onResult(T t);
}
