/*
 * Opens the identity certification web page and checks the identity status. openCertification2
 * rejects empty URLs and ignores a repeat within 500 ms. It picks a two-letter language code and
 * launches the page with the login token and the messenger's cell. checkIdentityStatus asks the
 * server for the status, using the token as the ticket, and calls onRetry from ResumePresenter
 * when errno and status are both 0.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.login.callback.LoadingResponseCallback;
import app.login3.ResumePresenter;

import com.didi.unifylogin.base.net.pojo.request.SimpleParam;
import com.didi.unifylogin.base.net.pojo.response.IdentityStatusResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.login.contract.IdentityVerifyContract;
import app.loginstore.AppContexts;
import app.login.LocaleProvider;
import app.login.LoginHub;
import app.login.view.IdentityVerifyView;
import login.service.ServiceFactory;
import login.ui.LoginLog;
import login.ui.WebLauncher;

public class IdentityVerifyPresenter extends ResumePresenter<IdentityVerifyView> implements IdentityVerifyContract {

    /**
     * Time in milliseconds of the last accepted open, used to drop repeated calls; 0 means none
     * has been accepted yet.
     */
    private long lastOpenCertTime = 0;

    public IdentityVerifyPresenter(@NonNull IdentityVerifyView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void openCertification2(String url) {
        if (TextUtils.isEmpty(url)) {
            view.showToastRes(2131824204);
            LoginLog.log(tag + "openCertification() url is empty");
            return;
        }

        // Calls within 500 ms of the last accepted one return without opening. For example, an
        // open at 10000 ms followed by a repeat at 10300 ms gives 300 < 500, so the repeat is
        // ignored. A repeat at 10600 opens and updates the stamp.
        if (System.currentTimeMillis() - lastOpenCertTime < 500) {
            return;
        }
        lastOpenCertTime = System.currentTimeMillis();
        // Defaults to "zh" when no locale provider is registered. A provider value longer than two
        // characters is cut to its first two, so "en-US" becomes "en". An empty or null provider
        // value is passed on unchanged.
        String locale = "zh";
        LocaleProvider languageProvider = LoginHub.getLocaleProvider();
        if (languageProvider != null) {
            locale = languageProvider.getLanguage();
            if (!TextUtils.isEmpty(locale) && locale.length() > 2) {
                locale = locale.substring(0, 2);
            }
        }
        WebLauncher.openWithTicket(view.getActivity(), url, AppContexts.getInstance().getToken(), locale, messenger.getCell());
    }

    @Override
    public void checkIdentityStatus() {
        view.showLoading(null);
        SimpleParam param = new SimpleParam(context, getSceneNum2())
                .setTicket(AppContexts.getInstance().getToken());
        ServiceFactory.getService(context).getIdentityStatus(param, new LoadingResponseCallback<IdentityStatusResponse>(view) {
            @Override
            protected boolean handleResponse(IdentityStatusResponse response, int httpCode, String httpMsg) {
                // errno 0 counts as handled whatever the status, but only status 0 calls onRetry.
                if (response.errno == 0) {
                    if (response.status == 0) {
                        onRetry();
                    }
                    return true;
                }
                return false;
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {

            }
        });

    }
}
