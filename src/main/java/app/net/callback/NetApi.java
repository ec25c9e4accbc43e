/*
 * Declares calls for user info, form submit and update, and actions, each reporting through a
 * ResultCallback.
 */
package app.net.callback;

import com.garvidor.didi.tnet.NBaseResponse;

public interface NetApi {

    void getUserInfo(String userId, ResultCallback callback);

    void submitForm(String formId, int formType, ResultCallback callback);

    void requestAction(int action, ResultCallback<NBaseResponse> callback);

    void updateForm(String formId, int formType, ResultCallback callback);

}
