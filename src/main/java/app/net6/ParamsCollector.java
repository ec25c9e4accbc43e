/*
 * Keeps one RequestParams instance for its whole lifetime. Each buildParams call lets the subclass
 * fill it through onFillParams and returns that same instance, so values from earlier calls stay
 * unless a key is overwritten.
 */
package app.net6;

/**
 * 如果有必要的请求公共参数可以写在此类中，
 * 请求API时可以统一填充这些参数
 *
 */
public abstract class ParamsCollector {

    private RequestParams params;

    public ParamsCollector() {
        params = new RequestParams();
    }

    /**
     * 子类实现此方法来补充请求参数
     * @param params 
     */
    public abstract void onFillParams(RequestParams params);

    RequestParams buildParams() {
        onFillParams(params);
        return params;
    }

}
