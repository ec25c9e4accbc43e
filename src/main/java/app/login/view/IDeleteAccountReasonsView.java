package app.login.view;

import com.didi.unifylogin.view.adpter.DeleteAccountReasonsAdapter;

import java.util.List;

import app.loginview.LoadingView2;

/**
 * The account deletion's reasons page: the reasons the service lists, the ones the user picked,
 * and the end of the flow.
 */
public interface IDeleteAccountReasonsView extends LoadingView2 {

    void setTitle(String title);

    void setReasonList(List<DeleteAccountReasonsAdapter.b_2> reasons);

    void setReasonDescription(String description);

    List<String> getSelectedReasons();

    void showError(String message);

    void showToast(int messageRes);

    void setResult(int resultCode);

    void finish();
}
