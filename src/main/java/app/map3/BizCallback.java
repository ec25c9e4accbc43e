/*
 * Declares a callback that computes an int from two inputs and receives two outputs.
 */
package app.map3;

/**
 * 基于业务的回调接口
 */
public interface BizCallback {

    int calculate(int input1, int input2);

    void notifyChange(int output1, int output2);
}
