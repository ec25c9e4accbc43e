package com.didi.payment.kycservice.kyc;

/**
 * The scenes of the sign-up page: the "scene" extra of the kyc_common route and of SignUpActivity
 * names one of them by its tag.
 */
public enum SignUpPageScene {
    GUIDE("guide"),
    RESULT("result"),
    CHOOSE_KEY_TYPE("chooseKeyType"),
    FULL_KYC_EXTRA("fullKycExtra"),
    SIGN_UP_99PAY("signUp99Pay");

    private final String sceneTag;

    SignUpPageScene(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public String getSceneTag() {
        return sceneTag;
    }
}
