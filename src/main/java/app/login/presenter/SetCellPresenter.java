/*
 * Binds a new phone number once the verification code has been entered. onStart sets the
 * bind-phone title; submit saves the code into the flow data, then builds a SetCellParam from the
 * token, account, region, new cell, that saved code and extra info, adding the current country's
 * id and calling code when CountryManager has one. Errno 0 sets an OK result. A network failure, a
 * null body or any other errno shows an error, and only a non-zero errno also shows retry.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.SetCellParam;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.net.pojo.response.SetCellResponse;
import com.didi.unifylogin.country.CountryManager;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import app.driver.proxy.AppInfo2;
import app.loginstore.AppContexts;
import app.login.view.IVerifyCodeView;
import login.service.ServiceFactory;

/**
 * 设置手机号
 */
public class SetCellPresenter extends BaseLoginPresenter {

    public SetCellPresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void onStart() {
        super.onStart();
        view.setTitle(context.getString(R.string.login_unify_bind_phone_title));
    }

    @Override
    public void submit() {
        view.showLoading(null);
        // The code is saved to the flow's data before the request is built from the kept values.
        messenger.setCode(view.getInputCode());
        // The country is read on each submit; when it is null the id and calling code are simply
        // left off the request.
        CountryListResponse.CountryRule cellCountry = CountryManager.getInstance().getCurrentCountry();
        SetCellParam param = new SetCellParam(context, getSceneNum2())
                .k(AppContexts.getInstance().getToken())
                .n(messenger.getAccount())
                .o(AppInfo2.getInstance().getRegion())
                .r(messenger.getNewCell())
                .s(messenger.getCode())
                .t(AppContexts.getInstance().getExtraInfo());

        if (cellCountry != null) {
            param.p(cellCountry.country_id).q(cellCountry.calling_code);
        }
        ServiceFactory.getService(context).setCell(param, new RpcCallback<SetCellResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showError(context.getResources().getString(R.string.login_unify_network_error));
            }

            @Override
            public void onSuccess(RpcResponse<SetCellResponse> rpcResponse) {
                super.onSuccess(rpcResponse);
                final SetCellResponse response = rpcResponse.getContent();
                view.hideLoading();
                // A null body shows the generic error without offering retry, unlike a non-zero
                // errno.
                if (response == null) {
                    view.showError(context.getResources().getString(R.string.login_unify_network_error));
                    return;
                }
                switch (response.errno) {
                    case 0: {
                        view.setResult(Activity.RESULT_OK);
                        break;
                    }
                    default: {
                        // The server's text is shown when present, otherwise the generic network
                        // error string.
                        view.showError(TextUtils.isEmpty(response.error) ? context.getResources().getString(R.string.login_unify_network_error) : response.error);
                        view.showRetry();
                        break;
                    }
                }
            }
        });
    }
}
