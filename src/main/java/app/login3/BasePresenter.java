/*
 * Base presenter for login screens. It holds a view, the Context and the view's FragmentMessenger,
 * which carries the current LoginScene. handleState pulls the next LoginState from
 * LoginActionQueue and sends the view to it, finishing the view when the queue has none left.
 * After a login succeeds, handleLoginSuccess stores the response and may request follow-up actions
 * from the server. On a successful reply it loads those actions into the queue and calls
 * retryState, which restarts handleState. applyState performs the navigation that the state
 * methods choose.
 */
package app.login3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.loginflow.LoginActionQueue;
import app.loginflow.LoginStateNavigator;
import login.service.ServiceFactory;
import app.loginstore.AppContexts;
import app.loginview.LoadingView2;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.io.IOException;
import java.util.HashMap;

/**
 * 业务最基本模型，负责变换状态，通知UI刷新
 */
public class BasePresenter<V extends LoadingView2> implements LoginView {

    protected String tag = getClass().getSimpleName();

    protected V view;

    protected Context context;

    protected FragmentMessenger messenger;

    /**
     * Calls the overridable createMessenger from the constructor, so an override runs before any
     * subclass field initialisers.
     */
    public BasePresenter(@NonNull V mView, @NonNull Context mContext) {
        view = mView;
        context = mContext;
        messenger = createMessenger();
    }

    @Override
    public void switchScene(LoginScene scene) {
        // A null scene is ignored, and so is any scene when there is no messenger.
        if (scene == null) {
            return;
        }
        if (messenger != null) {
            messenger.setScene(scene);
        }
    }

    public FragmentMessenger createMessenger() {
        return view != null ? view.getMessenger() : null;
    }

    public LoginScene currentScene() {
        // Without a messenger the presenter reports SCENE_LOGIN, so getSceneNum2 then gives that
        // scene's number.
        return messenger != null ? messenger.getScene() : LoginScene.SCENE_LOGIN;
    }

    public void handleState(LoginState state) {
        // A non-null state comes from onRetry, and null from retryState; in either case the queue
        // decides the next step, and a null result means the flow has nothing left to show.
        LoginState newState = LoginActionQueue.nextState(state);

        if (newState != null) {
            // In the password-login scene, a queued STATE_SET_PWD is replaced with
            // STATE_PRE_SET_PWD. Either way, the scene is reset to the global scene before
            // navigating.
            if (messenger.getScene() == LoginScene.SCENE_PWD_LOGIN
                    && LoginState.STATE_SET_PWD == newState) {
                switchScene(FragmentMessenger.getGlobalScene());
                applyState(LoginState.STATE_PRE_SET_PWD);
            } else {
                switchScene(FragmentMessenger.getGlobalScene());
                applyState(newState);
            }

            // applyState has just cleared the changed flag. It is set again only when a state was
            // passed in or the scene is forget-password, so retryState from any other scene leaves
            // it false.
            if (state != null || messenger.getScene() == LoginScene.SCENE_FORGETPWD) {
                this.view.markStateChanged(true);
            }

        } else {
            this.view.finishWithResult(-1);
        }
    }


    /**
     * Country 86 triggers a tracking event that carries the phone number. A country found by id
     * becomes the current country, and an unknown id leaves the current one unchanged.
     */
    public void handleLoginSuccess(final BaseLoginSuccessResponse response) {
        CountryListResponse.CountryRule country = CountryManager.getInstance().findCountry(response.countryId);
        if (response.countryId == 86) {
            HashMap<String, Object> tipParams = new HashMap<>();
            tipParams.put("phone", response.cell);
            OmegaSDKAdapter.trackEvent("loginResponseIs86", tipParams);
        }
        if (country != null) {
            CountryManager.getInstance().setCurrentCountry(country);
        }

        // The response must be saved first, because the token and uid for the action request below
        // are read back from AppContexts.
        AppContexts.getInstance().saveLoginResponse(response, this.messenger);
        onLoginSuccess(response);

        if (!view.shouldRequestActions()) {
            this.view.finishWithResult(-1);
        } else {
            // The loading view stays up until one of the callbacks below finishes the view or
            // navigates.
            this.view.showLoading(null);
            LoginActionParam req = new LoginActionParam(context, getSceneNum2())
                    .setToken(AppContexts.getInstance().getToken());
            String country_lang = messenger.getCountryLang();

            // The country language is attached only when the messenger holds a non-empty one.
            if (!TextUtils.isEmpty(country_lang)) {
                req.setCountryLangEnabled(true).setCountryLang(country_lang);
            }

            req.setUid(AppContexts.getInstance().getUid());
            ServiceFactory.getService(context).loginAction(req, new RpcCallback<ActionResponse>() {
                @Override
                public void onFailure(RpcRequest request, IOException e) {
                    super.onFailure(request, e);
                    view.finishWithResult(-1);
                    e.printStackTrace();
                }

                @Override
                public void onSuccess(RpcResponse<ActionResponse> response) {
                    super.onSuccess(response);
                    ActionResponse json = response.getContent();
                    // Only errno 0 with a non-null body loads the returned actions. retryState
                    // then runs handleState(null) to go to the first queued state. Any other
                    // reply, or a network failure, finishes the view with -1.
                    if (json != null && json.errno == 0) {
                        LoginActionQueue.setActions(json.actions);
                        retryState();
                    } else {
                        view.finishWithResult(-1);
                    }
                }
            });


        }

    }

    /**
     * Like switchScene, but calls the messenger's resetScene. A null scene or a missing messenger
     * does nothing.
     */
    public void resetScene(LoginScene scene) {
        if (scene == null) {
            return;
        }
        if (messenger != null) {
            messenger.resetScene(scene);
        }
    }

    @Override
    public void applyState(LoginState state) {
        // Navigates from the state the view reports as current to the target, then marks the state
        // as unchanged. handleState may set it back to true afterwards.
        LoginStateNavigator.navigate(view.getCurrentState(), state, view);
        this.view.markStateChanged(false);
    }

    @Override
    public void onDetach() {

    }


    /** Gives the screen the title of its step; the base keeps the screen's own. */
    public void updateTitle() {
    }

    public int getSceneNum2() {
        return currentScene().getSceneNum();
    }

    /**
     * Passes null, so the next state comes from the queue alone and no current state is given.
     */
    public void retryState() {
        handleState(null);
    }


    /**
     * 子类选择性重写，做各自业务的处理
     */
    protected void onLoginSuccess(BaseLoginSuccessResponse response) {

    }
}
