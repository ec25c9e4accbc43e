/*
 * HTTP callback that parses the whole response body into NewBaseResult of the subclass's type
 * argument. Parsing runs on the thread that calls onResponse, and every handler call is posted
 * through UserManager.runOnUiThread. Error types are 1 for a transport failure and 2 for an
 * unsuccessful response or an envelope without apiCode 200 and data. Type 4 means parsing gave
 * null, and any other data.code goes to handleServerError.
 */
package app.request;

import com.didichuxing.dfbasesdk.data.BaseInnerResult;
import com.didichuxing.dfbasesdk.data.NewBaseResult;

import didihttp.Call;
import didihttp.Callback;
import didihttp.Response;

import common.JsonUtils;
import common.UserManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// 响应解析为 NewBaseResult<T>：apiCode 为 200 且 data.code 为 100000 时视为成功
public abstract class ResultCallback<T extends BaseInnerResult> implements Callback {

    public abstract void onError(final int type, String message);

    public abstract void onSuccessData(T result);

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {

            // The body is read fully into a string and parsed against the NewBaseResult<T> type
            // that createParameterizedType builds.
            final NewBaseResult<T> baseResult = (NewBaseResult<T>) JsonUtils.fromJson(response.body().string(),
                    createParameterizedType(NewBaseResult.class, getResultType()));

            UserManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (baseResult != null && baseResult.apiCode == 200 && baseResult.data != null) {
                        if (baseResult.data.code == 100000) {
                            onSuccessData(baseResult.data.result);
                        } else {
                            handleServerError(baseResult.data.code, baseResult.data.message);
                        }

                    } else {
                        final int code = baseResult == null ? 4 : 2;
                        onError(code, "server error");
                    }
                }
            });

        } else {
            UserManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onError(2, "server error");
                }
            });
        }
    }

    /**
     * Overridable hook for business codes; by default the code and message go straight to onError.
     */
    public void handleServerError(int code, String msg) {
        onError(code, msg);
    }

    /**
     * ParameterizedType with one type argument and no owner, enough to describe NewBaseResult<T>
     * to JsonUtils.
     */
    private Type createParameterizedType(final Class<?> rawType, final Type elementType) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{elementType};
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        UserManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onError(1, e.getMessage());
            }
        });
    }

    /**
     * Reads T from the direct generic superclass, so the concrete class must extend
     * ResultCallback<SomeResult> itself, as in new ResultCallback<SomeResult>() {}. A raw subclass
     * makes the cast throw ClassCastException.
     */
    public Type getResultType() {
        Type superclass = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
        return types[0];
    }
}
