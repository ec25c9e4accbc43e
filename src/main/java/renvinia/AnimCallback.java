/*
 * Single-method callback interface that takes no arguments and returns no value.
 */
package renvinia;

public interface AnimCallback {

    /**
     * 当动画被取消时回调
     */
    void onCancel();
}
