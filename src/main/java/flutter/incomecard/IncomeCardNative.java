/*
 * Native operations behind the income card channels; switchHomeVersion answers asynchronously
 * through ValueCallback2.
 */
package flutter.incomecard;

public interface IncomeCardNative {

    interface ValueCallback2<T> {
        void success(T value);
    }


    void onPop();
    void changeFrame(double width, double height);
    void switchHomeVersion(ValueCallback2<String> callback);
    void complete();
    void push();
}
