package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.CodeMtParam;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.login.view.IVerifyCodeView;
import app.login3.BasePresenter;
import login.service.ServiceFactory;
import utils.MenuHelper;

/**
 * The base of the presenters behind a code entry screen: the flow's presenter, whose submit sends
 * the entered code on.
 */
public abstract class BaseLoginPresenter extends BasePresenter<IVerifyCodeView> {

    public BaseLoginPresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    /** The screen's menu, as a presenter builds it; null until then. */
    protected List<MenuHelper.MenuItem> menuItems;

    /** Sends the code that the user entered. */
    public abstract void submit();

    /** The type of the code that the service sent, as the flow keeps it. */
    public int getCodeType() {
        return messenger.getCodeType();
    }

    public void setCodeType(int codeType) {
        messenger.setCodeType(codeType);
    }

    /** The length of the code that the service sent, as the flow keeps it. */
    public int getCodeLength() {
        return messenger.getCodeLength();
    }

    /** The phone the code goes to: the new number while one is being set, else the account's. */
    public String getPhone() {
        return messenger.getNewCell() != null ? messenger.getNewCell() : messenger.getCell();
    }

    /** Asks the service to send a code of the given type to the phone. */
    public void sendCode(int codeType) {
        view.showLoading(null);
        CodeMtParam param = new CodeMtParam(context, getSceneNum2()).setCell(getPhone()).setCodeType(codeType);
        ServiceFactory.getService(context).codeMt(param, new RpcCallback<CodeMtResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                view.hideLoading();
                view.showError(2131824204);
            }

            @Override
            public void onSuccess(RpcResponse<CodeMtResponse> response) {
                CodeMtResponse content = response.getContent();
                view.hideLoading();
                if (content == null || content.errno != 0) {
                    view.showError(content == null || content.error == null
                            ? context.getString(2131824204) : content.error);
                    return;
                }
                setCodeType(content.code_type);
                if (content.pattern != null) {
                    messenger.setCodeLength(content.pattern.codeLen);
                }
                view.startCountDown();
            }
        });
    }

    /** The items of the screen's menu; the base offers none. */
    public List<MenuHelper.MenuItem> getMenuItems() {
        return new ArrayList<>();
    }
}
