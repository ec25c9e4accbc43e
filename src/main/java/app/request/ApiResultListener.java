/*
 * Base RPC callback that unpacks a NewBaseResult envelope. An apiCode of 200 with non-null data is
 * checked against the success codes from filterCodes, which default to 100000. A match goes to
 * onData and any other code goes to onBusinessError. Subclasses may widen the codes or handle
 * business errors themselves.
 */
package app.request;

import androidx.annotation.NonNull;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ApiResultListener<T extends NewBaseResult<? extends Serializable>, R extends Serializable>
        implements RpcCallbacks.ResponseCallback<NewBaseResult<R>> {
    /**
     * filterCodes receives this same list object on every response, so additions made to it in
     * place persist.
     */
    private final List<Integer> successCodes = new ArrayList<>(Arrays.asList(100000));

    /**
     * 请求失败
     */
    protected abstract void onError(int type, String message);

    /**
     * 过滤成功Code
     */
    @NonNull
    protected List<Integer> filterCodes(List<Integer> successCodes) {
        return successCodes;
    }

    /**
     * 业务失败回调，可能有部分场景需要重写
     */
    protected void onBusinessError(int code, String message) {
        onError(code, message);
    }

    /**
     * 获取数据成功回调
     */
    protected abstract void onData(R result, int code, String message);

    @Override
    public void onSuccess(NewBaseResult<R> baseResult) {
        if (baseResult != null && baseResult.apiCode == 200 && baseResult.data != null) {
            List<Integer> newCodes = filterCodes(successCodes);
            if (newCodes.contains(baseResult.data.code)) {
                try {
                    onData(baseResult.data.result, baseResult.data.code, baseResult.data.message);
                } catch (Exception e) {
                    // An exception thrown by onData is reported as type 1. For example, a bare
                    // NullPointerException arrives as onError(1,
                    // "java.lang.NullPointerException"), because IOException(cause) takes the
                    // cause's toString as its message.
                    onFailure(new IOException(e));
                }
            } else {
                onBusinessError(baseResult.data.code, baseResult.data.message);
            }
        } else {
            // 结果为空为4，其他服务端错误为2
            int code = baseResult == null ? 4 : 2;
            onError(code, "server error");
        }
    }

    @Override
    public void onFailure(IOException e) {
        onError(1, e.getMessage());
    }
}
