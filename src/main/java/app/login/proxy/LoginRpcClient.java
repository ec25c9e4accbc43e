package app.login.proxy;

import android.content.Context;

import com.didi.unifylogin.base.net.c_2;
import com.didi.unifylogin.base.net.g_2;
import com.didi.unifylogin.base.net.pojo.request.AuthParam;
import com.didi.unifylogin.base.net.pojo.request.BaseParam;
import com.didi.unifylogin.base.net.pojo.request.ChangeCellByIdCardParam;
import com.didi.unifylogin.base.net.pojo.request.CodeMtParam;
import com.didi.unifylogin.base.net.pojo.request.ComboJudgeParam;
import com.didi.unifylogin.base.net.pojo.request.CountryRequseParam;
import com.didi.unifylogin.base.net.pojo.request.DeleteAccountParam;
import com.didi.unifylogin.base.net.pojo.request.DeleteUserParam;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.GateKeeperParam;
import com.didi.unifylogin.base.net.pojo.request.GetCaptchaParam;
import com.didi.unifylogin.base.net.pojo.request.GetDeleteAccountManualParam;
import com.didi.unifylogin.base.net.pojo.request.GetIdentityParam;
import com.didi.unifylogin.base.net.pojo.request.ListDeleteAccountReasonsParam;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.request.LoginTypeParam;
import com.didi.unifylogin.base.net.pojo.request.NewUserAppealParam;
import com.didi.unifylogin.base.net.pojo.request.RegByKeyParam;
import com.didi.unifylogin.base.net.pojo.request.ResetEmailParam;
import com.didi.unifylogin.base.net.pojo.request.ResetPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.SetCellParam;
import com.didi.unifylogin.base.net.pojo.request.SetEmailParam;
import com.didi.unifylogin.base.net.pojo.request.SetPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.SetPasswordParamByEmail;
import com.didi.unifylogin.base.net.pojo.request.SignInByCodeParam;
import com.didi.unifylogin.base.net.pojo.request.SignInByFaceParam;
import com.didi.unifylogin.base.net.pojo.request.SignInByPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.SignInByWhatsAppKeyParam;
import com.didi.unifylogin.base.net.pojo.request.SignOffParam;
import com.didi.unifylogin.base.net.pojo.request.SimpleParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyBankAccountParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyCaptchaParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyCodeParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyInfoParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyPersonInfoParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.AuthListResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.ChangeCellResponse;
import com.didi.unifylogin.base.net.pojo.response.CheckPwdResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didi.unifylogin.base.net.pojo.response.GateKeeperResponse;
import com.didi.unifylogin.base.net.pojo.response.GetCaptchaResponse;
import com.didi.unifylogin.base.net.pojo.response.GetDeleteAccountManualResponse;
import com.didi.unifylogin.base.net.pojo.response.GetEmailInfoResponse;
import com.didi.unifylogin.base.net.pojo.response.GetWhatsAppKeyResponse;
import com.didi.unifylogin.base.net.pojo.response.IdentityStatusResponse;
import com.didi.unifylogin.base.net.pojo.response.JudgeResponse;
import com.didi.unifylogin.base.net.pojo.response.ListDeleteAccountReasonsResponse;
import com.didi.unifylogin.base.net.pojo.response.LoginTypeResponse;
import com.didi.unifylogin.base.net.pojo.response.NewUserAppealResponse;
import com.didi.unifylogin.base.net.pojo.response.SetCellResponse;
import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByCodeResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByFaceResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByPasswordResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyBankAccountResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyCodeResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyInfoResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyPersonInfoResponse;
import com.didi.unifylogin.base.net.pojo.response.WhatsAppLoginSuccessResponse;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * Forwards each c_2 call to the c_2 built in the constructor, passing most params through
 * applyCommonParams on the way.
 */
public class LoginRpcClient implements c_2 {

    private Context appContext;
    private c_2 delegate;

    public LoginRpcClient(Context context) {
        // The application context is kept instead of the caller's, so a short-lived context is not
        // retained.
        this.appContext = context.getApplicationContext();
        // The URL is read from g_2 once; later changes in g_2 do not reach this client.
        String rpcUrl = g_2.b().c();
        // The RPC proxy is built from the caller's context and bound to that URL.
        delegate = new RpcServiceFactory(context).d(c_2.class, rpcUrl);
    }

    /**
     * Calls i() on the param and returns the same object, so the change is made in place and is
     * visible to the caller.
     */
    private static <T extends BaseParam> T applyCommonParams(T param) {
        param.i();
        return param;
    }

    @Override
    public void G(AuthParam authParam, RpcCallbacks.Callback<BaseResponse> callback) {
        // Each other call goes through applyCommonParams first, so i() always runs before the
        // request is sent.
        delegate.G(applyCommonParams(authParam), callback);
    }

    @Override
    public void I(SimpleParam simpleParam, RpcCallbacks.Callback<IdentityStatusResponse> callback) {
        delegate.I(applyCommonParams(simpleParam), callback);
    }

    @Override
    public void L0(LoginTypeParam loginTypeParam, RpcCallbacks.Callback<LoginTypeResponse> callback) {
        // Only this call skips applyCommonParams and sends the param exactly as given.
        delegate.L0(loginTypeParam, callback);
    }

    @Override
    public void K(BaseParam baseParam, RpcCallbacks.Callback<GetWhatsAppKeyResponse> callback) {
        delegate.K(applyCommonParams(baseParam), callback);
    }

    @Override
    public void N(AuthParam authParam, RpcCallbacks.Callback<AuthListResponse> callback) {
        delegate.N(applyCommonParams(authParam), callback);
    }

    @Override
    public void y(SignOffParam signOffParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.y(applyCommonParams(signOffParam), callback);
    }

    @Override
    public void Y(GetIdentityParam getIdentityParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.Y(applyCommonParams(getIdentityParam), callback);
    }

    @Override
    public void a0(SetEmailParam setEmailParam, RpcCallbacks.Callback<SetEmailResponse> callback) {
        delegate.a0(applyCommonParams(setEmailParam), callback);
    }

    @Override
    public void V0(SimpleParam simpleParam, RpcCallbacks.Callback<GetEmailInfoResponse> callback) {
        delegate.V0(applyCommonParams(simpleParam), callback);
    }

    @Override
    public void Q(VerifyInfoParam verifyInfoParam, RpcCallbacks.Callback<VerifyInfoResponse> callback) {
        delegate.Q(applyCommonParams(verifyInfoParam), callback);
    }

    @Override
    public void I0(GetCaptchaParam getCaptchaParam, RpcCallbacks.Callback<GetCaptchaResponse> callback) {
        delegate.I0(applyCommonParams(getCaptchaParam), callback);
    }

    @Override
    public void m0(VerifyCaptchaParam verifyCaptchaParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.m0(applyCommonParams(verifyCaptchaParam), callback);
    }

    @Override
    public void k0(SignInByCodeParam signInByCodeParam, RpcCallbacks.Callback<SignInByCodeResponse> callback) {
        delegate.k0(applyCommonParams(signInByCodeParam), callback);
    }

    @Override
    public void J0(DeleteUserParam deleteUserParam, RpcCallbacks.Callback<DeleteUserResponse> callback) {
        delegate.J0(applyCommonParams(deleteUserParam), callback);
    }

    @Override
    public void e(SimpleParam simpleParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.e(applyCommonParams(simpleParam), callback);
    }

    @Override
    public void D(ResetEmailParam resetEmailParam, RpcCallbacks.Callback<SetEmailResponse> callback) {
        delegate.D(applyCommonParams(resetEmailParam), callback);
    }

    @Override
    public void g0(SetCellParam setCellParam, RpcCallbacks.Callback<SetCellResponse> callback) {
        delegate.g0(applyCommonParams(setCellParam), callback);
    }

    @Override
    public void j0(VerifyBankAccountParam verifyBankAccountParam, RpcCallbacks.Callback<VerifyBankAccountResponse> callback) {
        delegate.j0(applyCommonParams(verifyBankAccountParam), callback);
    }

    @Override
    public void K0(SignInByWhatsAppKeyParam signInByWhatsAppKeyParam, RpcCallbacks.Callback<WhatsAppLoginSuccessResponse> callback) {
        delegate.K0(applyCommonParams(signInByWhatsAppKeyParam), callback);
    }

    @Override
    public void S0(GetDeleteAccountManualParam getDeleteAccountManualParam, RpcCallbacks.Callback<GetDeleteAccountManualResponse> callback) {
        delegate.S0(applyCommonParams(getDeleteAccountManualParam), callback);
    }

    @Override
    public void N0(SignInByPasswordParam signInByPasswordParam, RpcCallbacks.Callback<SignInByPasswordResponse> callback) {
        delegate.N0(applyCommonParams(signInByPasswordParam), callback);
    }

    @Override
    public void s(SetPasswordParamByEmail setPasswordParamByEmail, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.s(applyCommonParams(setPasswordParamByEmail), callback);
    }

    @Override
    public void c(ResetPasswordParam resetPasswordParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.c(applyCommonParams(resetPasswordParam), callback);
    }

    @Override
    public void W(CountryRequseParam countryRequseParam, RpcCallbacks.Callback<CountryListResponse> callback) {
        delegate.W(applyCommonParams(countryRequseParam), callback);
    }

    @Override
    public void r0(ComboJudgeParam comboJudgeParam, RpcCallbacks.Callback<JudgeResponse> callback) {
        delegate.r0(applyCommonParams(comboJudgeParam), callback);
    }

    @Override
    public void x0(SimpleParam simpleParam, RpcCallbacks.Callback<CheckPwdResponse> callback) {
        delegate.x0(applyCommonParams(simpleParam), callback);
    }

    @Override
    public void l0(LoginActionParam loginActionParam, RpcCallbacks.Callback<ActionResponse> callback) {
        delegate.l0(applyCommonParams(loginActionParam), callback);
    }

    @Override
    public void k(GateKeeperParam gateKeeperParam, RpcCallbacks.Callback<GateKeeperResponse> callback) {
        delegate.k(applyCommonParams(gateKeeperParam), callback);
    }

    @Override
    public void W0(ForgetPasswordParam forgetPasswordParam, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback) {
        delegate.W0(applyCommonParams(forgetPasswordParam), callback);
    }

    @Override
    public void r(CodeMtParam codeMtParam, RpcCallbacks.Callback<CodeMtResponse> callback) {
        delegate.r(applyCommonParams(codeMtParam), callback);
    }

    @Override
    public void U(ChangeCellByIdCardParam changeCellByIdCardParam, RpcCallbacks.Callback<ChangeCellResponse> callback) {
        delegate.U(applyCommonParams(changeCellByIdCardParam), callback);
    }

    @Override
    public void i0(SignInByFaceParam signInByFaceParam, RpcCallbacks.Callback<SignInByFaceResponse> callback) {
        delegate.i0(applyCommonParams(signInByFaceParam), callback);
    }

    @Override
    public void f0(DeleteAccountParam deleteAccountParam, RpcCallbacks.Callback<DeleteAccountResponse> callback) {
        delegate.f0(applyCommonParams(deleteAccountParam), callback);
    }

    @Override
    public void b0(NewUserAppealParam newUserAppealParam, RpcCallbacks.Callback<NewUserAppealResponse> callback) {
        delegate.b0(applyCommonParams(newUserAppealParam), callback);
    }

    @Override
    public void e0(ListDeleteAccountReasonsParam listDeleteAccountReasonsParam, RpcCallbacks.Callback<ListDeleteAccountReasonsResponse> callback) {
        delegate.e0(applyCommonParams(listDeleteAccountReasonsParam), callback);
    }

    @Override
    public void w(VerifyPersonInfoParam verifyPersonInfoParam, RpcCallbacks.Callback<VerifyPersonInfoResponse> callback) {
        delegate.w(applyCommonParams(verifyPersonInfoParam), callback);
    }

    @Override
    public void u(VerifyCodeParam verifyCodeParam, RpcCallbacks.Callback<VerifyCodeResponse> callback) {
        delegate.u(applyCommonParams(verifyCodeParam), callback);
    }

    @Override
    public void g(RegByKeyParam regByKeyParam, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback) {
        delegate.g(applyCommonParams(regByKeyParam), callback);
    }

    @Override
    public void B(SetPasswordParam setPasswordParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.B(applyCommonParams(setPasswordParam), callback);
    }
}
