package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.g_2;
import com.didi.unifylogin.base.net.pojo.entity.PromptPageData;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didi.unifylogin.country.CountryListActivity;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginAlertDialogFragment;
import com.didi.unifylogin.view.CPFInputFragment;
import com.didi.unifylogin.view.CancelFragment;
import com.didi.unifylogin.view.CertificationFragment;
import com.didi.unifylogin.view.ConfirmPhoneFragment;
import com.didi.unifylogin.view.ConfirmSnatchCellFragment;
import com.didi.unifylogin.view.DeleteAccountFailedFragment;
import com.didi.unifylogin.view.DeleteAccountFailedTextStyleFragment;
import com.didi.unifylogin.view.DeleteAccountManualFragment;
import com.didi.unifylogin.view.DeleteAccountReasonsFragment;
import com.didi.unifylogin.view.EmailActionFragment;
import com.didi.unifylogin.view.EmailLoginPasswordFragment;
import com.didi.unifylogin.view.ForgetCellFragment;
import com.didi.unifylogin.view.InputEmailFragment;
import com.didi.unifylogin.view.InputNewEmailFragment;
import com.didi.unifylogin.view.InputNewPhoneFragment;
import com.didi.unifylogin.view.LoginFlowActivity;
import com.didi.unifylogin.view.LoginPasswordFragment;
import com.didi.unifylogin.view.NameActionFragment;
import com.didi.unifylogin.view.PreCertificationFragment;
import com.didi.unifylogin.view.PreFaceFragment;
import com.didi.unifylogin.view.PreSetEmailFragment;
import com.didi.unifylogin.view.PreSetCellFragment;
import com.didi.unifylogin.view.PreSetPwdFragment;
import com.didi.unifylogin.view.R;
import com.didi.unifylogin.view.ResetPwdFragment;
import com.didi.unifylogin.view.SetCellErrorFragment;
import com.didi.unifylogin.view.SetPwdByEmailLoginFragment;
import com.didi.unifylogin.view.SetPwdFragment;
import com.didi.unifylogin.view.ThirdPartyPhoneFragment;
import com.didi.unifylogin.view.VerifyCodeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import app.login.LoginHub;
import app.loginflow.LoginActionQueue;
import app.loginflow.LoginStateNavigator;
import pagemodel.LoginRequest;
import app.loginstore.AppContexts;
import app.loginview.LoadingView2;
import experiment.ExperimentManager;

/**
 * The login flow: the follow-up steps asked of the sign-in service after a sign-in, and the
 * screens of the steps, each opened by the presenter in the flow's activity. The sign-in service
 * is not reachable, so no step that asks it goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FlowView view;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        FragmentMessenger messenger = new FragmentMessenger(LoginScene.SCENE_LOGIN);
        messenger.setCell("13800001234");
        FragmentMessenger.setCurrent(messenger);
        view = new FlowView(activity, messenger);
    }

    @After
    public void tearDown() {
        FragmentMessenger.setCurrent(null);
        CountryManager.getInstance().setCurrentCountry(null);
        LoginHub.setLauncher(null);
        LoginActionQueue.setActions(Collections.<LoginState>emptyList());
    }

    @Test
    public void followUpStepsAskedOfAnUnreachableServiceEndTheFlow() throws Exception {
        BaseLoginSuccessResponse response = new BaseLoginSuccessResponse();
        response.ticket = "t";
        response.uid = 7;
        new BasePresenter<>(view, activity).handleLoginSuccess(response);

        assertEquals("loading", view.shown);
        for (int i = 0; i < 250 && view.result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(-1), view.result);
    }

    @Test
    public void setPasswordStepOpensItsScreenWithTheMaskedNumber() {
        Fragment screen = openStep(LoginState.STATE_PRE_SET_PWD);

        assertTrue(screen instanceof PreSetPwdFragment);
        String text = ((TextView) screen.requireView().findViewById(R.id.title)).getText().toString();
        assertTrue(text, text.contains("138****1234"));
        screen.requireView().findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof SetPwdFragment);
    }

    @Test
    public void passwordIsCheckedThenSetByTheServiceWhichCannotBeReached() throws Exception {
        Fragment screen = openStep(LoginState.STATE_SET_PWD);
        assertTrue(screen instanceof SetPwdFragment);
        EditText password = screen.requireView().findViewById(R.id.login_set_pwd_edit);
        View next = screen.requireView().findViewById(R.id.login_set_pwd_next);
        assertFalse(next.isEnabled());

        password.setText("abc1");
        next.performClick();
        assertEquals(activity.getString(R.string.login_pwd_length_error, 8), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        password.setText("abcdefg1");
        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordSetByEmailShowsTheAddressAndMeetsTheUnreachableService() throws Exception {
        FragmentMessenger.getCurrent().setEmail("ana@example.com");
        FragmentMessenger.getCurrent().setScene(LoginScene.SCENE_FORGETPWD);
        Fragment screen = openStep(LoginState.STATE_SET_PWD_BY_EMAIL);
        assertTrue(screen instanceof SetPwdByEmailLoginFragment);
        assertEquals(activity.getString(R.string.login_set_pwd_by_email_subtitle, "ana@example.com"),
                ((TextView) screen.requireView().findViewById(R.id.login_set_pwd_subtitle)).getText().toString());

        ((EditText) screen.requireView().findViewById(R.id.login_set_pwd_edit)).setText("abcdefg1");
        screen.requireView().findViewById(R.id.login_set_pwd_next).performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setCellStepGoesOnToTheNewPhoneWhichMustDifferFromTheOldBeforeItsCode() throws Exception {
        FragmentMessenger.getCurrent().setAction(LoginState.STATE_NEW_PHONE,
                new ActionResponse.Action(new JSONObject().put("subtitle", "Codes will go to this number")));
        Fragment screen = openStep(LoginState.STATE_PRE_SET_CELL);

        assertTrue(screen instanceof PreSetCellFragment);
        String text = ((TextView) screen.requireView().findViewById(R.id.title)).getText().toString();
        assertTrue(text, text.contains("138****1234"));
        screen.requireView().findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment phone = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(phone instanceof InputNewPhoneFragment);
        assertEquals(activity.getString(R.string.login_new_phone_title),
                ((TextView) phone.requireView().findViewById(R.id.login_new_phone_title)).getText().toString());
        assertEquals("Codes will go to this number",
                ((TextView) phone.requireView().findViewById(R.id.login_new_phone_subtitle)).getText().toString());
        EditText number = phone.requireView().findViewById(R.id.login_new_phone_edit);
        number.setText("138 0000 1234");
        phone.requireView().findViewById(R.id.login_new_phone_next).performClick();
        assertEquals(activity.getString(R.string.login_new_phone_same_as_old), ShadowToast.getTextOfLatestToast());
        number.setText("139 0000 7777");
        phone.requireView().findViewById(R.id.login_new_phone_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof VerifyCodeFragment);
        assertEquals("13900007777", FragmentMessenger.getCurrent().getNewCell());
    }

    @Test
    public void forgetCellStepOpensItsNotice() {
        Fragment screen = openStep(LoginState.STATE_FORGET_CELL);

        assertTrue(screen instanceof ForgetCellFragment);
        assertTrue(screen.isResumed());
    }

    @Test
    public void snatchedCellPromptGoesOnToTheNewPhonesCodePageWhoseCodeTheServiceCannotTake() throws Exception {
        FragmentMessenger.getCurrent().setPromptPageData(new PromptPageData());
        FragmentMessenger.getCurrent().setNewCell("13900007777");
        Fragment screen = openStep(LoginState.STATE_CONFIRM_SNATCH);
        assertTrue(screen instanceof ConfirmSnatchCellFragment);
        screen.requireView().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment code = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(code instanceof VerifyCodeFragment);
        assertEquals(activity.getString(R.string.login_unify_bind_phone_title),
                ((TextView) code.requireView().findViewById(R.id.login_code_title)).getText().toString());
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) code.requireView().findViewById(R.id.login_code_edit)).setText("1357");
        code.requireView().findViewById(R.id.login_code_next).performClick();
        assertEquals("1357", FragmentMessenger.getCurrent().getCode());
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setCellErrorPromptReturnsToTheScreenBefore() {
        openStep(LoginState.STATE_FORGET_CELL);
        Fragment screen = openStep(LoginState.STATE_SETCELL_ERROR);
        assertTrue(screen instanceof SetCellErrorFragment);

        screen.requireView().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof ForgetCellFragment);
    }

    @Test
    public void confirmPhoneAsksTheServiceForTheIdentityAndShowsThatItCannotBeReached() throws Exception {
        Fragment screen = openStep(LoginState.STATE_CONFIRM_PHONE);
        assertTrue(screen instanceof ConfirmPhoneFragment);
        EditText phone = screen.requireView().findViewById(R.id.login_unify_phone_edit);
        phone.setText("138 0000 5678");
        View next = screen.requireView().findViewById(R.id.btn_login_next);
        assertTrue(next.isEnabled());

        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals("13800005678", FragmentMessenger.getCurrent().getCell());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void faceSignInIsNotGrantedByAnUnreachableService() throws Exception {
        Fragment screen = openStep(LoginState.STATE_PRE_FACE);
        assertTrue(screen instanceof PreFaceFragment);
        assertEquals("138****1234",
                ((TextView) screen.requireView().findViewById(R.id.face_desc)).getText().toString());
        View next = screen.requireView().findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());
        String ticketBefore = AppContexts.getInstance().getToken();

        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(ticketBefore, AppContexts.getInstance().getToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emailScreenShowsItsErrorViewWhenTheServiceCannotBeReached() throws Exception {
        Fragment screen = openStep(LoginState.STATE_PRE_SET_EMAIL);
        assertTrue(screen instanceof PreSetEmailFragment);

        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void newEmailIsCheckedThenSentToTheServiceWhichCannotBeReached() throws Exception {
        Fragment screen = openStep(LoginState.STATE_NEW_EMAIL);
        assertTrue(screen instanceof InputNewEmailFragment);
        EditText email = screen.requireView().findViewById(R.id.input_new_email);
        View next = screen.requireView().findViewById(R.id.btn_next);

        email.setText("driver.example.com");
        next.performClick();
        assertEquals(activity.getString(R.string.login_unify_email_input_format_error),
                ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        email.setText("driver@example.com");
        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals("driver@example.com", FragmentMessenger.getCurrent().getNewEmail());
    }

    @Test
    public void newEmailsCodePageSendsTheCodeToTheServiceWhichCannotBeReached() throws Exception {
        Fragment entry = openStep(LoginState.STATE_NEW_EMAIL);
        LoginStateNavigator.navigate(LoginState.STATE_NEW_EMAIL, LoginState.STATE_CODE, (LoadingView2) entry);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen instanceof VerifyCodeFragment);
        ShadowToast.reset();
        ((EditText) screen.requireView().findViewById(R.id.login_code_edit)).setText("2468");
        screen.requireView().findViewById(R.id.login_code_next).performClick();
        assertEquals("2468", FragmentMessenger.getCurrent().getCode());
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void emailToVerifyHasItsCodeAskedOnOpenAndARefusedCodeIsNotKept() throws Exception {
        FragmentMessenger.getCurrent().resetScene(LoginScene.SCENE_FORGETPWD);
        FragmentMessenger.getCurrent().setEmail("driver@example.com");
        Fragment screen = openStep(LoginState.STATE_VERIFY_EMAIL);
        assertTrue(screen instanceof VerifyCodeFragment);
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ((EditText) screen.requireView().findViewById(R.id.login_code_edit)).setText("8642");
        screen.requireView().findViewById(R.id.login_code_next).performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, FragmentMessenger.getCurrent().getCode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) == screen);
    }

    @Test
    public void passwordSignInKeepsThePasswordInItsSceneAndMeetsTheUnreachableService() throws Exception {
        FragmentMessenger.getCurrent().setEmail("ana@example.com");
        Fragment screen = openStep(LoginState.STATE_PASSWORD);
        assertTrue(screen instanceof EmailLoginPasswordFragment);
        assertEquals(activity.getString(R.string.login_email_password_hint),
                ((TextView) screen.requireView().findViewById(R.id.login_password_hint)).getText().toString());
        View next = screen.requireView().findViewById(R.id.login_password_next);
        assertFalse(next.isEnabled());

        ((EditText) screen.requireView().findViewById(R.id.login_password_edit)).setText("secret12");
        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals("secret12", FragmentMessenger.getCurrent().getPassword());
        assertEquals(LoginScene.SCENE_PWD_LOGIN, FragmentMessenger.getCurrent().getScene());
    }

    @Test
    public void passwordPagesForgotLinkOpensTheEmailCodePageWhichAsksForACode() throws Exception {
        FragmentMessenger.getCurrent().setEmail("ana@example.com");
        Fragment screen = openStep(LoginState.STATE_PASSWORD);
        screen.requireView().findViewById(R.id.login_password_forget).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment code = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(code instanceof VerifyCodeFragment);
        assertEquals(LoginState.STATE_EMAIL_REGISTER_CODE, ((VerifyCodeFragment) code).getLoginState());
        assertEquals(LoginScene.SCENE_FORGETPWD, FragmentMessenger.getCurrent().getScene());
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phonePasswordPageSignsInTheCellInThePasswordSceneAndItsForgotLinkOpensTheCodePage() throws Exception {
        Fragment screen = openStep(LoginState.STATE_PASSWORD);
        assertEquals(LoginPasswordFragment.class, screen.getClass());
        ((EditText) screen.requireView().findViewById(R.id.login_password_edit)).setText("secret12");
        screen.requireView().findViewById(R.id.login_password_next).performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals("secret12", FragmentMessenger.getCurrent().getPassword());
        assertEquals(LoginScene.SCENE_PWD_LOGIN, FragmentMessenger.getCurrent().getScene());

        screen.requireView().findViewById(R.id.login_password_forget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment code = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(LoginState.STATE_CODE, ((VerifyCodeFragment) code).getLoginState());
        assertEquals(LoginScene.SCENE_FORGETPWD, FragmentMessenger.getCurrent().getScene());
    }

    @Test
    public void phonePasswordPageOffersTheCodeSignInAndItsLinkMovesThere() {
        Object experiments = ReflectionHelpers.getStaticField(ExperimentManager.class, "appContext");
        ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", activity.getApplication());
        try {
            activity.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                    .putString("login_password_sms_hint", "{\"allow\": true}").commit();
            Fragment screen = openStep(LoginState.STATE_PASSWORD);
            TextView link = screen.requireView().findViewById(R.id.login_password_switch);
            assertEquals(activity.getString(app.R.string.signtone_tx_login_pw_miss_sms), link.getText().toString());

            link.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginScene.SCENE_CODE_LOGIN, FragmentMessenger.getCurrent().getScene());
        } finally {
            ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", experiments);
        }
    }

    @Test
    public void phonePasswordLockedOut41020EmptiesTheBoxAndItsDialogMovesToTheCodeSignIn() throws Exception {
        // The sign-in service's address is not set by the app; the test points it at this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/signin", exchange -> {
            byte[] body = "{\"errno\":41020,\"error\":\"Too many tries\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ReflectionHelpers.setField(g_2.b(), "serviceUrl", "http://localhost:" + server.getAddress().getPort() + "/signin");
        try {
            Fragment screen = openStep(LoginState.STATE_PASSWORD);
            EditText box = screen.requireView().findViewById(R.id.login_password_edit);
            box.setText("secret12");
            screen.requireView().findViewById(R.id.login_password_next).performClick();
            DialogFragment dialog = null;
            for (int i = 0; i < 250 && dialog == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("login_password_dialog");
            }
            assertEquals("", box.getText().toString());
            AlertDialog alert = (AlertDialog) dialog.requireDialog();
            assertEquals("Too many tries", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginScene.SCENE_CODE_LOGIN, FragmentMessenger.getCurrent().getScene());
        } finally {
            ReflectionHelpers.setField(g_2.b(), "serviceUrl", "");
            server.stop(0);
        }
    }

    @Test
    public void emailSignInNeedsAnAddressThenKeepsItAndMeetsTheUnreachableService() throws Exception {
        FragmentMessenger.getCurrent().setCode("8642");
        Fragment screen = openStep(LoginState.STATE_EMAIL_REGISTER_OR_LOGIN);
        assertTrue(screen instanceof InputEmailFragment);
        EditText email = screen.requireView().findViewById(R.id.login_email_edit);
        View next = screen.requireView().findViewById(R.id.login_email_next);

        email.setText("ana.example.com");
        next.performClick();
        assertEquals(activity.getString(R.string.login_unify_email_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, FragmentMessenger.getCurrent().getEmail());

        ShadowToast.reset();
        email.setText("ana@example.com");
        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals("ana@example.com", FragmentMessenger.getCurrent().getEmail());
    }

    @Test
    public void cpfIsFormattedCheckedThenSentToTheServiceWhichCannotBeReached() throws Exception {
        Fragment screen = openStep(LoginState.STATE_LOGIN_CHANGE_PHONE_INPUT_CPF);
        assertTrue(screen instanceof CPFInputFragment);
        EditText cpf = screen.requireView().findViewById(R.id.et_phone_input);
        View next = screen.requireView().findViewById(R.id.btn_next);

        cpf.setText("52998224726");
        assertFalse(next.isEnabled());
        cpf.setText("52998224725");
        assertEquals("529.982.247-25", cpf.getText().toString());
        assertTrue(next.isEnabled());

        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newPasswordIsCheckedThenSentToTheServiceWhichCannotBeReached() throws Exception {
        Fragment screen = openStep(LoginState.STATE_VERIFY_OLD_PWD);
        assertTrue(screen instanceof ResetPwdFragment);
        EditText oldPwd = screen.requireView().findViewById(R.id.old_password_edit);
        EditText newPwd = screen.requireView().findViewById(R.id.new_password_edit);
        View confirm = screen.requireView().findViewById(R.id.btn_confirm);

        oldPwd.setText("old12345");
        assertFalse(confirm.isEnabled());
        newPwd.setText("new1");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals(activity.getString(R.string.login_pwd_length_error, 8), ShadowToast.getTextOfLatestToast());
        newPwd.setText("newpassword");
        confirm.performClick();
        assertEquals(activity.getString(R.string.login_pwd_format_error), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        newPwd.setText("newpass123");
        confirm.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordOpensItsCodePageWhoseCodeTheServiceCannotTake() throws Exception {
        Fragment screen = openStep(LoginState.STATE_VERIFY_OLD_PWD);
        screen.requireView().findViewById(R.id.tv_forget_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen instanceof VerifyCodeFragment);
        assertEquals(LoginScene.SCENE_FORGETPWD, FragmentMessenger.getCurrent().getScene());
        ((EditText) screen.requireView().findViewById(R.id.login_code_edit)).setText("4321");
        screen.requireView().findViewById(R.id.login_code_next).performClick();
        assertEquals("4321", FragmentMessenger.getCurrent().getCode());
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void certificationNoticeOpensThePageAndAsksTheServiceOnReturn() throws Exception {
        JSONObject config = new JSONObject().put("title", "Verify your identity")
                .put("url", "https://cert.example/page")
                .put("content", new JSONArray().put(new JSONObject().put("tag", "1").put("msg", "Have your ID ready")));
        FragmentMessenger.getCurrent().setAction(LoginState.STATE_PRE_CERTIFICATION, new ActionResponse.Action(config));
        LoginRequest[] launched = new LoginRequest[1];
        LoginHub.setLauncher(request -> launched[0] = request);
        Fragment screen = openStep(LoginState.STATE_PRE_CERTIFICATION);
        assertTrue(screen instanceof PreCertificationFragment);
        assertEquals("Verify your identity",
                ((TextView) screen.requireView().findViewById(R.id.fragment_title_bar_title)).getText().toString());
        assertEquals(1, ((ListView) screen.requireView().findViewById(R.id.content_list)).getAdapter().getCount());

        screen.requireView().findViewById(R.id.next).performClick();
        String page = launched[0].getSceneName();
        assertTrue(page, page.startsWith("https://cert.example/page?") && page.contains("phone=13800001234"));

        // Back from the page, the service is asked whether the identity is certified.
        controller.pause().resume();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emailStepShowsItsSettingsAndGoesOnToTheNextStep() throws Exception {
        FragmentMessenger.getCurrent().setAction(LoginState.STATE_EMAIL_ACTION,
                new ActionResponse.Action(new JSONObject().put("title", "Add your e-mail")));
        LoginActionQueue.setActions(Arrays.asList(LoginState.STATE_EMAIL_ACTION, LoginState.STATE_PRE_SET_PWD));
        new BasePresenter<>(view, activity).retryState();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen instanceof EmailActionFragment);
        assertEquals("Add your e-mail",
                ((TextView) screen.requireView().findViewById(R.id.login_info_action_title)).getText().toString());
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.login_info_action_skip).getVisibility());

        screen.requireView().findViewById(R.id.login_info_action_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof PreSetPwdFragment);
    }

    @Test
    public void nameStepCannotBeSubmittedEmptyButCanBeSkipped() {
        Fragment screen = openStep(LoginState.STATE_NAME_ACTION);
        assertTrue(screen instanceof NameActionFragment);
        assertFalse(screen.requireView().findViewById(R.id.login_info_action_submit).isEnabled());
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.login_info_action_hint).getVisibility());

        // No step follows it here: skipping ends the flow.
        screen.requireView().findViewById(R.id.login_info_action_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thirdPartyPhoneStepOpensThePhoneEntryToLinkWithTheFlowsNumber() {
        Fragment screen = openStep(LoginState.STATE_BIND_THIRD_PHONE);

        assertTrue(screen instanceof ThirdPartyPhoneFragment);
        View page = screen.requireView();
        assertEquals(activity.getString(R.string.login_bind_third_phone_title),
                ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.login_bind_third_phone_subtitle),
                ((TextView) page.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("13800001234", ((EditText) page.findViewById(R.id.et_input_phone)).getText().toString());
    }

    @Test
    public void deleteGuideAsksForConfirmationThenTheUnreachableServiceCancelsTheDeletion() throws Exception {
        Fragment screen = openStep(LoginState.STATE_CANCEL);
        assertTrue(screen instanceof CancelFragment);

        screen.requireView().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                confirm = (DialogFragment) f;
            }
        }
        assertEquals(activity.getString(R.string.login_delete_confirm),
                ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(activity.isFinishing());

        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingTheDeleteGuideSendsNoDeletion() throws Exception {
        Fragment screen = openStep(LoginState.STATE_CANCEL);
        LoginView presenter = ReflectionHelpers.getField(screen, "presenter");

        presenter.onDetach();
        awaitToast();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void manualDeletionNeedsTheTickBeforeItGoesOn() throws Exception {
        Fragment screen = openStep(LoginState.STATE_DELETE_ACCOUNT_MANUAL);
        assertTrue(screen instanceof DeleteAccountManualFragment);
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        ShadowToast.reset();
        View next = screen.requireView().findViewById(R.id.btn_login_next);
        next.performClick();
        assertEquals(activity.getString(R.string.login_delete_manual_agree_required),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        screen.requireView().findViewById(R.id.delete_manual_agree_layout).performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof VerifyCodeFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingTheManualDeletionGoesToTheCodePageWhoseCodeTheServiceCannotTake() throws Exception {
        openStep(LoginState.STATE_DELETE_ACCOUNT_MANUAL);
        awaitToast();
        ShadowToast.reset();

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                exit = (DialogFragment) f;
            }
        }
        exit.getDialog().findViewById(R.id.login_dialog_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen instanceof VerifyCodeFragment);
        View next = screen.requireView().findViewById(R.id.login_code_next);
        assertFalse(next.isEnabled());
        ((EditText) screen.requireView().findViewById(R.id.login_code_edit)).setText("123456");
        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAlertRebuiltAfterTheScreenTurnsClosesWithoutItsBuilder() {
        new LoginAlertDialogFragment.Builder(activity).setTitle("Leave?").build()
                .show(activity.getSupportFragmentManager(), "alert");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("alert"));
    }

    @Test
    public void reasonsPageMeetsTheUnreachableServiceAndItsSubmitGoesToTheCodePage() throws Exception {
        Fragment screen = openStep(LoginState.STATE_DELETE_ACCOUNT_REASON);
        assertTrue(screen instanceof DeleteAccountReasonsFragment);
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        screen.requireView().findViewById(R.id.login_delete_reasons_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof VerifyCodeFragment);
        assertEquals(Collections.emptyList(), FragmentMessenger.getCurrent().getDeleteReasons());
    }

    @Test
    public void identityCheckNeedsEveryShownFieldThenMeetsTheUnreachableService() throws Exception {
        Fragment screen = openStep(LoginState.STATE_CERTIFICATION);
        assertTrue(screen instanceof CertificationFragment);
        View next = screen.requireView().findViewById(R.id.btn_next);
        ((EditText) screen.requireView().findViewById(R.id.et_certification_name)).setText("Ana Souza");
        ((EditText) screen.requireView().findViewById(R.id.et_certification_id_number)).setText("12345678");
        assertFalse(next.isEnabled());
        ((EditText) screen.requireView().findViewById(R.id.et_certification_cardNumber)).setText("4321");
        assertTrue(next.isEnabled());

        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordIdentityCheckInChinaAsksNoCardAndKeepsTheIdentity() throws Exception {
        CountryListResponse.CountryRule china = new CountryListResponse.CountryRule();
        china.country_id = 156;
        CountryManager.getInstance().setCurrentCountry(china);
        FragmentMessenger.getCurrent().setScene(LoginScene.SCENE_FORGETPWD);
        Fragment screen = openStep(LoginState.STATE_CERTIFICATION);
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.et_certification_cardNumber).getVisibility());
        assertEquals(activity.getString(R.string.login_certification_id_card_number),
                ((TextView) screen.requireView().findViewById(R.id.label_right)).getText().toString());

        ((EditText) screen.requireView().findViewById(R.id.et_certification_name)).setText("Li Lei");
        ((EditText) screen.requireView().findViewById(R.id.et_certification_id_number)).setText("110101199001011234");
        View next = screen.requireView().findViewById(R.id.btn_next);
        assertTrue(next.isEnabled());
        next.performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals("110101199001011234", FragmentMessenger.getCurrent().getIdNumber());
        assertEquals(156, FragmentMessenger.getCurrent().getIdType());
    }

    @Test
    public void refusedDeletionShowsWhyAndItsRetryAsksTheServiceAgain() throws Exception {
        FragmentMessenger.getCurrent().setDeleteTitle("Balance left");
        FragmentMessenger.getCurrent().setDeleteContents(Arrays.asList(refusal("Pending payout")));
        Fragment screen = openStep(LoginState.STATE_DELETE_ACCOUNT_FAILED);
        assertTrue(screen instanceof DeleteAccountFailedFragment);
        assertEquals("Balance left",
                ((TextView) screen.requireView().findViewById(R.id.login_fix_title)).getText().toString());
        assertEquals(1, ((RecyclerView) screen.requireView().findViewById(R.id.account_delete_contents))
                .getAdapter().getItemCount());

        screen.requireView().findViewById(R.id.btn_login_next).performClick();
        awaitToast();
        assertEquals(activity.getString(R.string.login_unify_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedDeletionInTextStyleListsWhatStandsInTheWay() {
        FragmentMessenger.getCurrent().setDeleteContents(
                Arrays.asList(refusal("Pending payout"), refusal("Open trip")));
        Fragment screen = openStep(LoginState.STATE_DELETE_ACCOUNT_FAILED_TEXT_STYLE);
        assertTrue(screen instanceof DeleteAccountFailedTextStyleFragment);
        assertEquals(2, ((RecyclerView) screen.requireView().findViewById(R.id.account_delete_contents))
                .getAdapter().getItemCount());
    }

    @Test
    public void signInFlowOpensOnThePhoneEntryWhoseClearEmptiesTheNumberAndWhoseCodePicksTheCountry() {
        loginsdk.DriverSession.getRegistry().setPageInterceptor(null);
        loginsdk.DriverSession.getAccountManager().startLoginFlow(activity.getApplication());
        android.content.Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        FragmentActivity host = Robolectric.buildActivity(LoginFlowActivity.class, started).setup().get();
        View page = host.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();

        assertEquals(CountryManager.getInstance().getCurrentCountry().calling_code,
                ((TextView) page.findViewById(R.id.calling_input_phone)).getText().toString());
        EditText phone = page.findViewById(R.id.et_input_phone);
        phone.setText("11987654321");
        View clear = page.findViewById(R.id.iv_phone_edit_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        page.findViewById(R.id.calling_input_phone).performClick();
        assertEquals(CountryListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.iv_input_phone_back).performClick();
        assertTrue(host.isFinishing());
    }

    private static DeleteUserResponse.DeleteContent refusal(String text) {
        DeleteUserResponse.DeleteContent content = new DeleteUserResponse.DeleteContent();
        content.content = text;
        return content;
    }

    private static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment openStep(LoginState step) {
        LoginActionQueue.setActions(Arrays.asList(step));
        new BasePresenter<>(view, activity).retryState();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A screen of the flow as its presenter sees it, recording what it is told. */
    private static final class FlowView implements LoadingView2 {
        private final Activity activity;
        private final FragmentMessenger messenger;
        String shown;
        Integer result;

        FlowView(Activity activity, FragmentMessenger messenger) {
            this.activity = activity;
            this.messenger = messenger;
        }

        @Override
        public LoginState getCurrentState() {
            return null;
        }

        @Override
        public FragmentMessenger getMessenger() {
            return messenger;
        }

        @Override
        public void markStateChanged(boolean changed) {
        }

        @Override
        public boolean shouldRequestActions() {
            return true;
        }

        @Override
        public void finishWithResult(int resultCode) {
            result = resultCode;
        }

        @Override
        public Activity getHostActivity() {
            return activity;
        }

        @Override
        public void showLoading(String message) {
            shown = "loading";
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(int messageRes) {
        }

        @Override
        public void showErrorMessage(String message) {
        }
    }
}
