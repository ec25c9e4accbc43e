/*
 * Connects a login RPC call to a loading view. A network failure hides loading, shows a fixed
 * error and calls onRequestFailed. A success optionally hides loading, then gives the body, HTTP
 * status and the didi-header-rid header to handleResponse. If handleResponse returns false, the
 * server's error text is shown, or the fallback string.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import app.loginstore.AppContexts;

import util.HeaderUtils;

import app.loginview.LoadingView2;

public abstract class LoadingResponseCallback<T extends BaseResponse> extends RpcCallback<T> {

    private boolean hideLoadingOnSuccess = true;

    private LoadingView2 view;
    private Context context;

    public LoadingResponseCallback(@NonNull LoadingView2 view) {
        attachView(view, true);
    }

    public LoadingResponseCallback(LoadingView2 view, boolean hideLoadingOnSuccess) {
        attachView(view, hideLoadingOnSuccess);
    }

    public void attachView(LoadingView2 view, boolean hideLoadingOnSuccess) {
        this.view = view;
        this.hideLoadingOnSuccess = hideLoadingOnSuccess;

        // The host Activity may be null, so the context falls back to AppContexts; in both cases
        // only an application-level context is stored.
        Activity activity = view.getHostActivity();

        if (activity != null) {
            context = activity.getApplicationContext();
        } else {
            context = AppContexts.getAppContext();
        }
    }

    @Override
    public void onFailure(RpcRequest rpcRequest, IOException e) {
        super.onFailure(rpcRequest, e);
        // Loading is hidden here even when hideLoadingOnSuccess is false, because that flag only
        // controls the success path.
        view.hideLoading();
        // string resource: network failure message
        view.showError(2131824204);
        onRequestFailed(rpcRequest);
    }

    @Override
    public void onSuccess(RpcResponse<T> result) {
        super.onSuccess(result);

        if (hideLoadingOnSuccess) {
            view.hideLoading();
        }

        // A missing response or body skips handleResponse entirely and shows the same generic
        // error as a network failure.
        if (result == null || result.getContent() == null) {
            view.showError(2131824204);
        } else {
            T data = result.getContent();
            boolean handled = handleResponse(data, result.getStatus(), HeaderUtils.getHeader(result.getHeaders(), "didi-header-rid"));
            if (!handled) {
                // TextUtils.isEmpty treats null and "" alike, so both fall back to the resource
                // string; this is the only place context is read.
                String error = !TextUtils.isEmpty(data.error) ? data.error : context.getResources().getString(2131824204);
                view.showErrorMessage(error);
            }
        }
    }

    protected abstract void onRequestFailed(RpcRequest rpcRequest);

    /**
     * @return 不处理需要返回 false, 提示 toast
     */
    protected abstract boolean handleResponse(T response, int httpCode, String rid);
}
