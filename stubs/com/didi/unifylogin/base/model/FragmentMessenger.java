// Stand-in for the sign-in SDK's (com.didi.unifylogin) flow data: what one login screen hands on
// to the next (the scene, the account being signed in, the server session), kept for the flow
// that runs now.
package com.didi.unifylogin.base.model;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.entity.PromptPageData;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didi.unifylogin.utils.LoginState;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FragmentMessenger {

    private static volatile FragmentMessenger current;

    private final Deque<LoginScene> scenes = new ArrayDeque<>();
    private String cell;
    private String email;
    private String newEmail;
    private String newCell;
    private String code;
    private String countryLang;
    private String tip;
    private String sessionId;
    private String faceData;
    private PromptPageData promptPageData;
    private String loginType;
    private String password;
    private String captcha;
    private String captchaToken;
    private String pendingCell;
    private SwitchHint switchHint;
    private Map<String, Object> thirdPartyParam;
    private ThirdPartyData thirdPartyData;
    private boolean thirdPartyBind;
    private long lastSendCodeTime;
    private int codeLength;
    private int codeType;
    private String prompt;
    private boolean voiceSupport;
    private String name;
    private String idNumber;
    private int idType;
    private List<String> deleteReasons;
    private String deleteTitle;
    private String deleteSubtitle;
    private List<DeleteUserResponse.DeleteContent> deleteContents;
    private final Map<LoginState, ActionResponse.Action> actions = new EnumMap<>(LoginState.class);

    public FragmentMessenger(LoginScene scene) {
        scenes.push(scene);
    }

    /** The messenger of the flow that runs now, or null when none runs. */
    public static FragmentMessenger getCurrent() {
        return current;
    }

    public static void setCurrent(FragmentMessenger messenger) {
        current = messenger;
    }

    /** The scene of the flow that runs now; SCENE_LOGIN when none runs. */
    public static LoginScene getGlobalScene() {
        FragmentMessenger messenger = current;
        return messenger != null ? messenger.getScene() : LoginScene.SCENE_LOGIN;
    }

    public static LoginScene getCurrentScene() {
        return getGlobalScene();
    }

    public static LoginScene obtain() {
        return getGlobalScene();
    }

    public LoginScene getScene() {
        return scenes.peek();
    }

    /** The number by which requests name the current scene. */
    public int getSceneNum() {
        return getScene().getSceneNum();
    }

    /** Enters a scene; the scene before it comes back when this one is left. */
    public void setScene(LoginScene scene) {
        scenes.push(scene);
    }

    /** Makes scene the current one; entering it only when it is not current already. */
    public void setCurrentScene(LoginScene scene) {
        if (getScene() != scene) {
            setScene(scene);
        }
    }

    /** Starts over in the given scene, forgetting the scenes entered before. */
    public void resetScene(LoginScene scene) {
        scenes.clear();
        scenes.push(scene);
    }

    /** Leaves the current scene; the first scene of the flow is never left. */
    public void leaveScene() {
        if (scenes.size() > 1) {
            scenes.pop();
        }
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** The address entered as the account's new e-mail, kept for the steps after it. */
    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    /** The number entered as the account's new phone, kept for its code page. */
    public String getNewCell() {
        return newCell;
    }

    public void setNewCell(String newCell) {
        this.newCell = newCell;
    }

    public String getCode() {
        return code;
    }

    /** The code (or document number) that the user entered to prove the account. */
    public void setCode(String code) {
        this.code = code;
    }

    public String getCountryLang() {
        return countryLang;
    }

    /** The sign-in service's session of the flow, handed back with the next request. */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The face captured for a sign-in by face; null until one is captured. */
    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public PromptPageData getPromptPageData() {
        return promptPageData;
    }

    public void setPromptPageData(PromptPageData promptPageData) {
        this.promptPageData = promptPageData;
    }

    /** The settings that the sign-in service gave for a step, or null. */
    public ActionResponse.Action getAction(LoginState state) {
        return state != null ? actions.get(state) : null;
    }

    public void setAction(LoginState state, ActionResponse.Action action) {
        actions.put(state, action);
    }

    /** The account the flow signs in with: its phone, or its e-mail when it has no phone. */
    /** The reasons the user chose for deleting the account; empty when skipped. */
    public void setDeleteReasons(List<String> deleteReasons) {
        this.deleteReasons = deleteReasons;
    }

    public List<String> getDeleteReasons() {
        return deleteReasons;
    }

    /** Why the service refused the deletion: a title, a subtitle and what stands in its way. */
    public String getDeleteTitle() {
        return deleteTitle;
    }

    public void setDeleteTitle(String deleteTitle) {
        this.deleteTitle = deleteTitle;
    }

    public String getDeleteSubtitle() {
        return deleteSubtitle;
    }

    public void setDeleteSubtitle(String deleteSubtitle) {
        this.deleteSubtitle = deleteSubtitle;
    }

    public List<DeleteUserResponse.DeleteContent> getDeleteContents() {
        return deleteContents;
    }

    public void setDeleteContents(List<DeleteUserResponse.DeleteContent> deleteContents) {
        this.deleteContents = deleteContents;
    }

    public String getAccount() {
        return cell != null ? cell : email;
    }

    /** How the account signs in ("password", "code", ...). */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginType() {
        return loginType;
    }

    /** The password the account signs in with, as the password page entered it. */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /** The captcha the service asks for (errno 41002) and the token it goes with. */
    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    /**
     * The service's offer of another way in than the password, shown on the password page; none
     * here, since the sign-in service that gives it is not rebuilt.
     */
    public SwitchHint getSwitchHint() {
        return switchHint;
    }

    /** A text that offers another way in. */
    public static class SwitchHint {
        public String text;
    }

    /** A phone a code was sent to that the service holds back for now (errno 41002). */
    public void setPendingCell(String pendingCell) {
        this.pendingCell = pendingCell;
    }

    /** When the last code was sent, in uptime milliseconds. */
    public void setLastSendCodeTime(long lastSendCodeTime) {
        this.lastSendCodeTime = lastSendCodeTime;
    }

    /** What the service said of the code it sent: its length, type, prompt and voice call. */
    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getCodeType() {
        return codeType;
    }

    /** The holder's identity as the identity check entered it: name, ID number and its kind. */
    public FragmentMessenger setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public FragmentMessenger setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public FragmentMessenger setIdType(int idType) {
        this.idType = idType;
        return this;
    }

    public int getIdType() {
        return idType;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setVoiceSupport(boolean voiceSupport) {
        this.voiceSupport = voiceSupport;
    }

    /**
     * What a third-party sign-in channel handed the flow: its parameters and the account's data.
     * None here, since the SDK's third-party channels are not rebuilt.
     */
    public Map<String, Object> getThirdPartyParam() {
        return thirdPartyParam;
    }

    public ThirdPartyData getThirdPartyData() {
        return thirdPartyData;
    }

    /** Whether the flow binds a phone to a third-party account. */
    public void setThirdPartyBind(boolean thirdPartyBind) {
        this.thirdPartyBind = thirdPartyBind;
    }

    /** The account a third-party channel signed in, with the phone it gave. */
    public static class ThirdPartyData {
        public String phone;

        public String getPhone() {
            return phone;
        }
    }
}
