package app.login.view;

import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;

import java.util.List;

import app.loginview.LoadingView2;

/**
 * A refused account deletion screen: why it was refused (title, hint and what stands in its way),
 * and the end of the flow.
 */
public interface IDeleteAccountFailedView extends LoadingView2 {

    void showMessage(String title);

    void showHint(String hint);

    void showContents(List<DeleteUserResponse.DeleteContent> contents);

    void showError(String message);

    void showToast(int messageRes);

    void setResult(int resultCode);

    void finish();
}
