package script.bridge;

/**
 * Invokes the JS function with params as its arguments and returns the result of the call.
 */
public interface JsFunction {

    /**
     * 直接调用一个JS方法
     * @param params 参数
     */
    Object call(Object... params);
}
